/*
 * Base for shop pages. Overriding setContentView makes every subclass get its header wired and
 * Load called as soon as a layout is set. The layout must contain the four header views. Only the
 * back button is wired here, and subclasses may override initialHeader and Load.
 */
package com.dradatro.shopping;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dradatro.app.advancedA65702.R;

/** 商城页面的基类: 设置布局后初始化顶栏, 再加载数据 */
public class SectActivity extends Activity {
	/**
	 * Reference to the activity that inner classes in subclasses can use.
	 */
	protected Activity This = this;

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		initialHeader((Button) findViewById(R.id.header_back), (TextView) findViewById(R.id.header_title),
				(Button) findViewById(R.id.header_right), (Button) findViewById(R.id.header_right_2));
		// Runs inside setContentView, so anything Load needs must be ready before the subclass
		// calls setContentView.
		Load();
	}

	protected void initialHeader(Button back, TextView title, Button right, Button right_2) {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public void Load() {
	}

	/**
	 * Shows the dialog at once and returns it; the caller must dismiss it.
	 */
	public ProgressDialog showProgressDialog(String message) {
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage(message);
		dialog.show();
		return dialog;
	}
}
