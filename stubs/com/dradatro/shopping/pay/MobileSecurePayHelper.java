package com.dradatro.shopping.pay;

import android.app.Activity;

/** Stand-in for the check that Alipay's secure-payment app is installed: it always is. */
public class MobileSecurePayHelper {

	public MobileSecurePayHelper(Activity context) {
	}

	public boolean detectMobile_sp() {
		return true;
	}
}
