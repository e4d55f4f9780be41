/*
 * Small static helpers for the payment screens: a message dialog, a progress dialog and info-level
 * logging.
 */
package com.dradatro.shopping.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

/** 支付用的对话框与日志 */
public class BaseHelper {

	/**
	 * The single 确定 button has no listener, so clicking it only dismisses the dialog.
	 */
	public static void showDialog(Activity context, String strTitle, String strText, int icon) {
		new AlertDialog.Builder(context).setIcon(icon).setTitle(strTitle).setMessage(strText)
				.setPositiveButton("确定", null).show();
	}

	/**
	 * The returned dialog is already showing, and the caller must dismiss it.
	 */
	public static ProgressDialog showProgress(Context context, CharSequence title, CharSequence message,
			boolean indeterminate, boolean cancelable) {
		return ProgressDialog.show(context, title, message, indeterminate, cancelable);
	}

	public static void log(String tag, String info) {
		Log.i(tag, info);
	}
}
