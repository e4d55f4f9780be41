/*
 * Holds contact details: a name, a mobile number, and latitude and longitude kept as strings. It
 * has only getters, so nothing in this class assigns the fields.
 */
package com.example.searchapp.bean;

import com.dradatro.app.advancedA65702.bean.BaseEntity;

/** 关于我们 */
public class AboutUsBean extends BaseEntity {
	private String name;
	private String mobile;
	private String lat;
	private String lng;

	public String getName() {
		return name;
	}

	public String getMobile() {
		return mobile;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}
}
