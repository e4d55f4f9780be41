/*
 * Progress dialog given its message at creation, with a close method that dismisses it only while
 * it is showing.
 */
package com.dradatro.app.advancedA65702.view;

import android.app.ProgressDialog;
import android.content.Context;

/** 网络请求时显示的进度对话框 */
public class MyProgressDialog extends ProgressDialog {

	public MyProgressDialog(Context context, String message) {
		super(context);
		setMessage(message);
	}

	public void closeProgressDialog() {
		// The check lets callers close it more than once, or when it was never shown.
		if (isShowing()) {
			dismiss();
		}
	}
}
