/*
 * Registration request sending the five form fields to the register path, parsed into
 * RegisterBean. A null argument is simply not sent.
 */
package com.dradatro.app.advancedA65702.parser;

import com.dradatro.app.advancedA65702.bean.RegisterBean;

/** 注册 */
public class RegisterParser extends BaseParser {

	public RegisterParser(String appId, String mobile, String password, String email, String nickname) {
		super("register", RegisterBean.class);
		put("appId", appId);
		put("mobile", mobile);
		put("password", password);
		put("email", email);
		put("nickname", nickname);
	}
}
