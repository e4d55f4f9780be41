/*
 * Lists the comments posted by the logged-in user. On each resume it reads the "isLogin" flag in
 * "person_info". If the flag is set, it builds a CommentParser from the stored userId and runs it
 * through NetTool, whose `back` callback binds the resulting EntityComments list; if not, a dialog
 * offers LoginActivity or closes the screen. The comments field is shared between the callback and
 * ListAdapter, which reads it on every call and keeps each row's views in a ViewHolder tag.
 */
package com.dradatro.app.advancedA65702;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.BeeFramework.Utils.TimeUtil;
import com.dradatro.app.advancedA65702.bean.BaseEntity;
import com.dradatro.app.advancedA65702.bean.EntityAddComment;
import com.dradatro.app.advancedA65702.bean.EntityComment;
import com.dradatro.app.advancedA65702.bean.EntityComments;
import com.dradatro.app.advancedA65702.net.NetTaskResultInterface;
import com.dradatro.app.advancedA65702.net.NetTool;
import com.dradatro.app.advancedA65702.parser.CommentParser;
import com.dradatro.app.advancedA65702.view.MyProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MyCommentActivity extends Activity {
	private TextView titletv;
	private MyProgressDialog myProgressDialog;
	private ListView mListView = null;
	private ListAdapter mListAdapter = null;
	private List<EntityComment> comments = null;
	private SharedPreferences sp;
	private CommentParser comment;

	/**
	 * Add-comment result handler. On ret "1" it toasts success and clears the loaded list; any
	 * other ret toasts failure; a null entity only closes the dialog.
	 */
	public NetTaskResultInterface commentBack = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity myBaseEntity) {
			myProgressDialog.closeProgressDialog();
			if (null != myBaseEntity) {
				EntityAddComment entityAddComment = (EntityAddComment) myBaseEntity;
				if (entityAddComment.getRet().equals("1")) {
					Toast.makeText(MyCommentActivity.this, R.string.comment_yes, Toast.LENGTH_SHORT).show();
					if (null != comments) {
						comments.clear();
					}
				} else {
					Toast.makeText(MyCommentActivity.this, R.string.comment_no, Toast.LENGTH_SHORT).show();
				}

			}
		}
	};

	public NetTaskResultInterface back = new NetTaskResultInterface() {

		public void netTaskResultInterface(BaseEntity myBaseEntity) {

			// A null entity leaves the current list as it is, but the progress dialog is still
			// closed.
			if (null != myBaseEntity) {
				initGentieListView((EntityComments) myBaseEntity);
			}
			myProgressDialog.closeProgressDialog();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shares the my_comment layout, including the comment_list_view list, with the message
		// screen.
		setContentView(R.layout.my_comment);
		myProgressDialog = new MyProgressDialog(this, getString(R.string.loading));
		initMainView();
	}

	private void initMainView() {
		TextView btnBack = (TextView) findViewById(R.id.news_detail_back);
		btnBack.setBackgroundResource(R.drawable.icon_64_6);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back only finishes this screen.
				finish();
			}
		});

		titletv = (TextView) findViewById(R.id.titlestr);
		titletv.setText(getString(R.string.my_comment));
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Refetches on every resume, so a login made in LoginActivity takes effect when this
		// screen returns.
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

	public boolean isLogin() {
		// Assigns sp, which getCommentData then reads for userId.
		sp = getSharedPreferences("person_info", Context.MODE_PRIVATE);
		return sp.getBoolean("isLogin", false);
	}

	private void getCommentData() {
		// An empty userId is passed when none is stored.
		String userId = sp.getString("userId", "");
		comment = new CommentParser(userId);
		NetTool.netWork(back, comment, myProgressDialog, this);
	}

	private void initGentieListView(EntityComments entityComments) {
		// The adapter is built once, on the first non-null list; later calls just notify it so it
		// re-reads the replaced field.
		comments = entityComments.getComments();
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
				// Starts LoginActivity only if the user is still logged out when the button is
				// tapped.
				if (!isLogin()) {
					dialog.cancel();
					login();
				}

			}
		}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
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
	 * Caches a row's three TextViews as the row's tag so reused rows skip the findViewById
	 * lookups.
	 */
	class ViewHolder {
		TextView title;
		TextView content;
		TextView date;
	}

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
			ViewHolder holder = null;
			// Position 0 always gets a new row and holder. Other positions take the holder from
			// the recycled view's tag, which is set whenever a row is inflated here.
			if (convertView == null || position == 0) {
				holder = new ViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.my_comm_list_item, null);
				holder.title = (TextView) convertView.findViewById(R.id.comm_title);
				holder.date = (TextView) convertView.findViewById(R.id.comm_date);
				holder.content = (TextView) convertView.findViewById(R.id.comm_content);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.content.setText(comments.get(position).getContent());
			holder.title.setText(comments.get(position).getTitle());
			// The reply time is shown as relative text through TimeUtil.timeAgo.
			holder.date.setText(TimeUtil.timeAgo(comments.get(position).getReplyTime()));
			return convertView;
		}

	}

	public void showInputPassWordDialog() {

		Intent it = new Intent(this, null);
		startActivity(it);

	}

}
