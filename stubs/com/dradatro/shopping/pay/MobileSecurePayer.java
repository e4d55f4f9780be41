package com.dradatro.shopping.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * Stand-in for Alipay's secure-payment app (a payment service, not rebuilt): every payment
 * answers unpaid (6001, cancelled by the user). Only a test may set another answer.
 */
public class MobileSecurePayer {
	public static final String UNPAID = "resultStatus={6001};memo={操作已经取消。};result={}";
	public static String answer = UNPAID;

	public boolean pay(String strOrderInfo, Handler callback, int what, Activity activity) {
		Message msg = callback.obtainMessage(what, answer);
		callback.sendMessage(msg);
		return true;
	}
}
