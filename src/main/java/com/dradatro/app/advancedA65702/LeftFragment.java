/*
 * Builds the left slide menu from the menu settings sent by the server. onCreateView inflates the
 * layout and keeps the list view. The host then passes a LeftAppInfoList to getAdapter, which
 * stores its menu items and colours and binds LeftAdapter to the list. Tapping a row tells the
 * host activity, which must implement IChangeFragment, to switch to the module at that index.
 */
package com.dradatro.app.advancedA65702;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA65702.bean.AppColorBean;
import com.dradatro.app.advancedA65702.bean.LeftAppInfoBean;
import com.dradatro.app.advancedA65702.bean.LeftAppInfoList;
import com.dradatro.app.advancedA65702.tool.UtilsTool;

import java.util.List;

/** 左侧菜单, 点击切换中间模块 */
public class LeftFragment extends Fragment {
	/**
	 * Static, so other classes can reach the menu's root layout; it points at the view from the
	 * most recent onCreateView.
	 */
	public static RelativeLayout left;
	private ListView left_lv;
	private List<LeftAppInfoBean> list;
	private AppColorBean mAppColorBean;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.left, null);
		left = (RelativeLayout) view.findViewById(R.id.left);
		left_lv = (ListView) view.findViewById(R.id.left_lv);
		return view;
	}

	/**
	 * Must run after onCreateView, because it uses left_lv. Each call replaces the stored list and
	 * colours and sets a new adapter and click listener.
	 */
	public LeftAdapter getAdapter(LeftAppInfoList list1) {
		list = list1.getList();
		mAppColorBean = list1.getColorBean();
		LeftAdapter adapter = new LeftAdapter();
		left_lv.setAdapter(adapter);
		left_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				((IChangeFragment) getActivity()).changeFragment(position);
			}
		});
		return adapter;
	}

	class LeftAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Returns 0 until getAdapter has supplied a list, so the ListView never calls getItem
			// or getView on a null list.
			return list != null ? list.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated for every call, and convertView is not used.
			View view = View.inflate(getActivity(), R.layout.left_listview_item, null);
			TextView title = (TextView) view.findViewById(R.id.title);
			title.setText(list.get(position).getMenu());
			// Colours come as "[r,g,b]" text. For example, "[51, 51, 51]" becomes Color.rgb(51,
			// 51, 51).
			title.setTextColor(UtilsTool.change2RGB(mAppColorBean.getLeft_text()));
			view.findViewById(R.id.divide).setBackgroundColor(UtilsTool.change2RGB(mAppColorBean.getLeft_line()));
			// The icon is read from assets/images/ under the name the server sent. If the file is
			// missing or cannot be decoded, the error is only printed and the row has no icon.
			try {
				((ImageView) view.findViewById(R.id.img)).setBackgroundDrawable(new BitmapDrawable(
						BitmapFactory.decodeStream(getActivity().getAssets().open("images/" + list.get(position).getIcon()))));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return view;
		}
	}
}
