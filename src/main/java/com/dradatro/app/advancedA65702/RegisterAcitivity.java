/*
 * Registration screen. The button handler trims and checks the phone-number user name and the
 * password locally. Only when every check passes does it build a RegisterParser with the first app
 * id from SlidingActivity.list and send it through NetTool. The callback shows success and closes
 * the screen when ret is "1", or shows the server's message otherwise, and it closes the progress
 * dialog in every case.
 */
package com.dradatro.app.advancedA65702;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dradatro.app.advancedA65702.bean.BaseEntity;
import com.dradatro.app.advancedA65702.bean.RegisterBean;
import com.dradatro.app.advancedA65702.net.NetTaskResultInterface;
import com.dradatro.app.advancedA65702.net.NetTool;
import com.dradatro.app.advancedA65702.parser.RegisterParser;
import com.dradatro.app.advancedA65702.view.MyProgressDialog;
import com.umeng.analytics.MobclickAgent;

public class RegisterAcitivity extends Activity {
	private TextView tv_title;
	private EditText et_register_password;
	private EditText et_resiger_name;
	private Button bt_register;
	private String str_register_password;
	private String str_resiger_name;
	private MyProgressDialog myProgressDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		Button backBtn = (Button) this.findViewById(R.id.img_left);
		Button rightBtn = (Button) this.findViewById(R.id.img_right);
		rightBtn.setVisibility(View.INVISIBLE);
		tv_title = (TextView) this.findViewById(R.id.conn_tv_title);
		tv_title.setText("注册");

		backBtn.setBackgroundResource(R.drawable.icon_64_6);
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		myProgressDialog = new MyProgressDialog(this, this.getString(R.string.loading));
		et_register_password = (EditText) findViewById(R.id.et_register_password);
		et_resiger_name = (EditText) findViewById(R.id.et_resiger_name);
		bt_register = (Button) findViewById(R.id.bt_register);
		bt_register.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Trimmed before checking, so input of only spaces counts as empty and surrounding
				// spaces are never sent.
				str_register_password = et_register_password.getText().toString().trim();
				str_resiger_name = et_resiger_name.getText().toString().trim();
				// The checks run in order and stop at the first failure, so only one toast
				// appears. Example: "1381234567" (ten digits) fails the format check; an
				// eleven-digit name with a five-character password fails the length check.
				if (TextUtils.isEmpty(str_resiger_name)) {
					Toast.makeText(RegisterAcitivity.this, "用户名不能为空", Toast.LENGTH_SHORT).show();
				} else if (!str_resiger_name.matches("[0-9]{11}")) {
					Toast.makeText(RegisterAcitivity.this, "用户名由11位手机号码组成", Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(str_register_password)) {
					Toast.makeText(RegisterAcitivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
				} else if (str_register_password.length() < 6) {
					Toast.makeText(RegisterAcitivity.this, "密码至少需要6位", Toast.LENGTH_SHORT).show();
				} else {
					// Requires SlidingActivity.list to be set and to hold at least one entry. The
					// two trailing nulls are passed through as they are.
					RegisterParser parser = new RegisterParser(
							SlidingActivity.list.getList().get(0).getAppId(),
							str_resiger_name, str_register_password, null, null);
					NetTool.netWork(newsNetTaskResultInterface, parser, myProgressDialog, RegisterAcitivity.this);
				}

			}
		});
	}

	public NetTaskResultInterface newsNetTaskResultInterface = new NetTaskResultInterface() {

		@Override
		public void netTaskResultInterface(BaseEntity myBaseEntity) {
			if (myBaseEntity != null) {
				// Results of any other type are ignored, apart from closing the dialog below.
				if (myBaseEntity instanceof RegisterBean) {
					RegisterBean bean = (RegisterBean) myBaseEntity;
					// ret is compared as the string "1"; with "1" as the receiver, a null ret
					// counts as failure instead of throwing.
					if ("1".equals(bean.getRet())) {
						Toast.makeText(RegisterAcitivity.this, "注册成功", Toast.LENGTH_SHORT).show();
						finish();
					} else {
						Toast.makeText(RegisterAcitivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
					}
				}
			}
			// Also runs for null and non-RegisterBean results, so the dialog never stays open.
			myProgressDialog.closeProgressDialog();

		}
	};

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the Umeng session that onResume started.
		MobclickAgent.onPause(this);
	}
}
