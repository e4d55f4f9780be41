/*
 * Shows the logged-in user's message list. Each resume checks the "isLogin" flag in the
 * "person_info" preferences. If it is set, the screen requests messages through NetTool with a
 * MyMsgParser built from the app id and the stored groupId; if not, it shows a dialog that leads
 * to LoginActivity. The `back` callback passes the parsed MsgBean to initGentieListView, which
 * points the shared comments field at its list and binds or refreshes ListAdapter, which reads
 * that same field. The global Info.mLeftAppInfoList is saved to and restored from the instance
 * state so the header colour can still be read after the activity is recreated.
 */
package com.dradatro.app.advancedA65702;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.BeeFramework.Utils.TimeUtil;
import com.dradatro.app.advancedA65702.bean.AppColorBean;
import com.dradatro.app.advancedA65702.bean.BaseEntity;
import com.dradatro.app.advancedA65702.bean.EntityAddComment;
import com.dradatro.app.advancedA65702.bean.LeftAppInfoList;
import com.dradatro.app.advancedA65702.bean.MsgBean;
import com.dradatro.app.advancedA65702.bean.MsgListBean;
import com.dradatro.app.advancedA65702.net.NetTaskResultInterface;
import com.dradatro.app.advancedA65702.net.NetTool;
import com.dradatro.app.advancedA65702.parser.MyMsgParser;
import com.dradatro.app.advancedA65702.tool.Info;
import com.dradatro.app.advancedA65702.tool.UtilsTool;
import com.dradatro.app.advancedA65702.view.MyProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MsgPushActivity extends Activity {
	private TextView titletv;
	private MyProgressDialog myProgressDialog;
	private ListView mListView = null;
	private ListAdapter mListAdapter = null;
	private List<MsgListBean> comments = null;
	private SharedPreferences sp;
	private AppColorBean mAppColorBean;

	/**
	 * Result handler for an add-comment request. It closes the progress dialog first, then toasts
	 * success and empties the loaded list when ret equals "1", and toasts failure otherwise. A
	 * null entity only closes the dialog.
	 */
	public NetTaskResultInterface commentBack = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity myBaseEntity) {
			myProgressDialog.closeProgressDialog();
			if (null != myBaseEntity) {
				EntityAddComment entityAddComment = (EntityAddComment) myBaseEntity;
				if (entityAddComment.getRet().equals("1")) {
					Toast.makeText(MsgPushActivity.this, R.string.comment_yes, Toast.LENGTH_SHORT).show();
					if (null != comments) {
						comments.clear();
					}
				} else {
					Toast.makeText(MsgPushActivity.this, R.string.comment_no, Toast.LENGTH_SHORT).show();
				}

			}
		}
	};

	/**
	 * Result handler for the message fetch. The dialog is closed after the list is bound, and also
	 * when the entity is null.
	 */
	public NetTaskResultInterface back = new NetTaskResultInterface() {

		public void netTaskResultInterface(BaseEntity myBaseEntity) {
			if (null != myBaseEntity) {
				initGentieListView((MsgBean) myBaseEntity);
			}
			myProgressDialog.closeProgressDialog();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the shared app info before initMainView reads it for the header colour; the
		// "MainBean" key must match the one used in onSaveInstanceState.
		if (savedInstanceState != null) {
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState.getSerializable("MainBean");
		}
		setContentView(R.layout.my_comment);
		myProgressDialog = new MyProgressDialog(this, getString(R.string.loading));
		initMainView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
	}

	private void initMainView() {
		LinearLayout liner_top = (LinearLayout) findViewById(R.id.top);
		// Without app info the header falls back to red and mAppColorBean stays null.
		if (null != Info.mLeftAppInfoList) {
			mAppColorBean = Info.mLeftAppInfoList.getColorBean();
			liner_top.setBackgroundColor(UtilsTool.change2RGB(mAppColorBean.getMod_top_bg()));
		} else {
			mAppColorBean = null;
			liner_top.setBackgroundColor(Color.RED);
		}

		TextView btnBack = (TextView) findViewById(R.id.news_detail_back);
		btnBack.setBackgroundResource(R.drawable.icon_64_6);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back finishes this screen and also starts SlidingActivity instead of only
				// returning to the previous screen.
				finish();
				Intent intent = new Intent(MsgPushActivity.this, SlidingActivity.class);
				startActivity(intent);
			}
		});

		titletv = (TextView) findViewById(R.id.titlestr);
		titletv.setText("消息中心");
	}

	/**
	 * Runs on every resume, so coming back from LoginActivity after a successful login triggers
	 * the fetch without recreating this activity.
	 */
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		if (isLogin()) {
			getCommentData();
		} else {
			showLoginTipDialog();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Also assigns sp, which getCommentData reads, so isLogin must run before getCommentData.
	 */
	public boolean isLogin() {
		sp = getSharedPreferences("person_info", Context.MODE_PRIVATE);
		return sp.getBoolean("isLogin", false);
	}

	private void getCommentData() {
		// An empty groupId is sent when none is stored.
		String groupId = sp.getString("groupId", "");
		MyMsgParser parser = new MyMsgParser(getResources().getString(R.string.app_id), groupId);
		NetTool.netWork(back, parser, myProgressDialog, this);
	}

	private void initGentieListView(MsgBean entityComments) {
		// Each response replaces comments, and the adapter reads this field directly. The adapter
		// is created once, on the first response with a non-null list; later responses only call
		// notifyDataSetChanged.
		comments = entityComments.getMsglistBean();
		if (mListView == null) {
			mListView = (ListView) findViewById(R.id.comment_list_view);
		}
		if (mListAdapter == null && null != comments) {
			mListAdapter = new ListAdapter();
			mListView.setAdapter(mListAdapter);
		}
		if (null != mListAdapter) {
			mListAdapter.notifyDataSetChanged();
		}
	}

	public void showLoginTipDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(R.string.dialogtip);
		dialog.setMessage(R.string.pleaselogin).setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Opens LoginActivity only if the user is still logged out when the button is
				// tapped.
				if (!isLogin()) {
					dialog.cancel();
					login();
				}

			}
		}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Declining to log in closes the screen, because the list is only fetched for a
				// logged-in user.
				dialog.cancel();
				finish();
			}
		}).show();
	}

	private void login() {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
	}

	/**
	 * Adapter over the activity's comments field, using each row's position as its id.
	 */
	private class ListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return comments.size();
		}

		@Override
		public Object getItem(int position) {
			return comments.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Row 0 is always inflated anew, even when a recycled view is passed. Other rows reuse
			// convertView and overwrite all three texts.
			if (convertView == null || position == 0) {
				convertView = getLayoutInflater().inflate(R.layout.my_comm_list_item, null);
			}
			TextView content = (TextView) convertView.findViewById(R.id.comm_content);
			content.setText(comments.get(position).getContent());
			TextView title = (TextView) convertView.findViewById(R.id.comm_title);
			title.setText(comments.get(position).getTitle());
			TextView t = (TextView) convertView.findViewById(R.id.comm_date);
			// The message date is shown as relative text through TimeUtil.timeAgo.
			t.setText(TimeUtil.timeAgo(comments.get(position).getMsgDate()));
			return convertView;
		}

	}

}
