/*
 * Login screen. The button checks that both fields are non-empty, then sends a LoginParser request
 * through NetTool while the progress dialog is showing. The back callback closes the dialog and
 * reads the LoginBean. On success it saves the user to the person_info preferences, sets
 * Info.islogin, refreshes the right panel's static views and finishes. Umeng analytics gets resume
 * and pause events.
 */
package com.dradatro.app.advancedA65702;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dradatro.app.advancedA65702.bean.BaseEntity;
import com.dradatro.app.advancedA65702.bean.LoginBean;
import com.dradatro.app.advancedA65702.net.NetTaskResultInterface;
import com.dradatro.app.advancedA65702.net.NetTool;
import com.dradatro.app.advancedA65702.parser.LoginParser;
import com.dradatro.app.advancedA65702.tool.Info;
import com.dradatro.app.advancedA65702.tool.UtilsTool;
import com.dradatro.app.advancedA65702.view.MyProgressDialog;
import com.umeng.analytics.MobclickAgent;

/** 登录: 成功后保存用户信息并刷新右侧面板 */
public class LoginActivity extends Activity {
	private EditText et_login_mobile;
	private EditText et_login_password;
	private MyProgressDialog myProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		UtilsTool.initTitle(this, "登录");
		myProgressDialog = new MyProgressDialog(this, getString(R.string.loading));
		et_login_mobile = (EditText) findViewById(R.id.et_login_mobile);
		et_login_password = (EditText) findViewById(R.id.et_login_password);
		findViewById(R.id.bt_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String mobile = et_login_mobile.getText().toString().trim();
				String password = et_login_password.getText().toString().trim();
				// Both values are trimmed first, so input made only of spaces counts as empty and
				// sends no request.
				if (TextUtils.isEmpty(mobile)) {
					Toast.makeText(LoginActivity.this, "用户名不能为空", Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(password)) {
					Toast.makeText(LoginActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
				} else {
					LoginParser parser = new LoginParser(getString(R.string.app_id), mobile, password);
					NetTool.netWork(back, parser, myProgressDialog, LoginActivity.this);
				}
			}
		});
		findViewById(R.id.bt_to_register).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(LoginActivity.this, RegisterAcitivity.class));
			}
		});
	}

	/**
	 * NetTool runs this on the main thread, so it can update views directly.
	 */
	public NetTaskResultInterface back = new NetTaskResultInterface() {
		@Override
		public void netTaskResultInterface(BaseEntity myBaseEntity) {
			// The dialog is closed before any check, so it also closes on a failed request.
			myProgressDialog.closeProgressDialog();
			// Null means the request or the JSON parsing failed; nothing is shown and the screen
			// stays open.
			if (myBaseEntity == null) {
				return;
			}
			LoginBean bean = (LoginBean) myBaseEntity;
			// Only ret "1" counts as success. Any other value, null included, shows the server's
			// msg and keeps the screen open.
			if (!"1".equals(bean.getRet())) {
				Toast.makeText(LoginActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
				return;
			}
			// commit writes synchronously. These keys are stored in the person_info file for other
			// screens to read.
			SharedPreferences.Editor editor = getSharedPreferences("person_info", MODE_PRIVATE).edit();
			editor.putBoolean("isLogin", true);
			editor.putString("userId", bean.getUserId());
			editor.putString("groupId", bean.getGroupId());
			editor.putString("group", bean.getGroup());
			editor.putString("mobile", bean.getMobile());
			editor.putString("profile_image_url", bean.getProfile_image_url());
			editor.commit();
			Info.islogin = true;
			// The right panel's views are static and are set only when that panel has been built;
			// otherwise only the saved preferences record the login.
			if (RightFragment.mine_tv_name != null) {
				String group = bean.getGroup();
				// A group name must be longer than one character to be shown. For example, "A" or
				// null shows the ordinary-user label.
				RightFragment.mine_tv_name.setText(group != null && group.length() > 1 ? group : "普通用户");
				RightFragment.mine_tv_ph.setText("用户名:" + bean.getMobile());
				RightFragment.mine_img_top.setImageWithURL(LoginActivity.this, bean.getProfile_image_url(),
						R.drawable.profile_no_avarta_icon);
			}
			finish();
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// Umeng needs paired onResume and onPause calls to track the time spent on this screen.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
