/*
 * Register reply: ret code and server message.
 */
package com.dradatro.app.advancedA65702.bean;

/** 注册结果 */
public class RegisterBean extends BaseEntity {
	private String ret;
	private String msg;

	public String getRet() {
		return ret;
	}

	public String getMsg() {
		return msg;
	}
}
