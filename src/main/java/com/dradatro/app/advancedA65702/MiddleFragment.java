/*
 * Builds the top bar shared by every centre module. onCreateView inflates the bar and stores its
 * bar, title and tab strip in static fields. It wires the left and right buttons to open the
 * host's drawers. Once the menu data in Info is loaded, it sets the title from the menu entry at
 * position and colours the bar, title and tabs. Subclasses pass their menu position to the
 * constructor and may build on the returned view.
 */
package com.dradatro.app.advancedA65702;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA65702.bean.AppColorBean;
import com.dradatro.app.advancedA65702.define.view.PagerSlidingTabStrip;
import com.dradatro.app.advancedA65702.tool.Info;
import com.dradatro.app.advancedA65702.tool.UtilsTool;

/** 中间模块: 顶栏(左右键打开两侧抽屉), 标题为所在菜单的名称 */
public class MiddleFragment extends Fragment {
	/**
	 * Static, so each onCreateView overwrites them; they point at the views of the most recently
	 * created instance, which the tests read.
	 */
	public static LinearLayout liner;
	public static TextView tv_title;
	public static PagerSlidingTabStrip tabs;
	/** 所在菜单的位置, -1 时不设标题 */
	protected int position = -1;

	/**
	 * Used when the fragment manager re-creates the fragment after the activity is rebuilt;
	 * position then stays -1, so no title is set.
	 */
	public MiddleFragment() {
	}

	public MiddleFragment(int position) {
		this.position = position;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.middle, null);
		liner = (LinearLayout) view.findViewById(R.id.liner);
		tv_title = (TextView) view.findViewById(R.id.conn_tv_title);
		tabs = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
		((Button) view.findViewById(R.id.img_left)).setText("菜单");
		view.findViewById(R.id.img_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openDrawer(Gravity.START);
			}
		});
		view.findViewById(R.id.img_right).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openDrawer(Gravity.END);
			}
		});
		if (Info.mLeftAppInfoList != null) {
			AppColorBean mAppColorBean = Info.mLeftAppInfoList.getColorBean();
			// With 5 menu entries, positions 0 to 4 set a title, while -1 or 5 leave the title
			// untouched.
			if (position >= 0 && position < Info.mLeftAppInfoList.getList().size()) {
				tv_title.setText(Info.mLeftAppInfoList.getList().get(position).getMenu());
			}
			liner.setBackgroundColor(UtilsTool.change2RGB(mAppColorBean.getMod_top_bg()));
			tv_title.setTextColor(UtilsTool.change2RGB(mAppColorBean.getMod_name()));
			tabs.setBackgroundColor(UtilsTool.change2RGB(mAppColorBean.getMod_class_bg()));
		}
		return view;
	}

	/**
	 * Needs the host activity's layout to contain a DrawerLayout with id drawer_layout.
	 */
	private void openDrawer(int gravity) {
		((DrawerLayout) getActivity().findViewById(R.id.drawer_layout)).openDrawer(gravity);
	}
}
