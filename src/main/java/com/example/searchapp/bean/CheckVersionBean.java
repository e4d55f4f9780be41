/*
 * Carries version-check data: a version string, a message and a URL. It has only getters, and no
 * field is assigned here.
 */
package com.example.searchapp.bean;

import com.dradatro.app.advancedA65702.bean.BaseEntity;

/** 版本信息 */
public class CheckVersionBean extends BaseEntity {
	private String verSion;
	private String msg;
	private String url;

	public String getVerSion() {
		return verSion;
	}

	public String getMsg() {
		return msg;
	}

	public String getUrl() {
		return url;
	}
}
