/*
 * Login request sending appId, mobile and password to the login path, parsed into LoginBean.
 */
package com.dradatro.app.advancedA65702.parser;

import com.dradatro.app.advancedA65702.bean.LoginBean;

/** 登录 */
public class LoginParser extends BaseParser {

	public LoginParser(String appId, String mobile, String password) {
		super("login", LoginBean.class);
		put("appId", appId);
		put("mobile", mobile);
		put("password", password);
	}
}
