/*
 * Login reply. LoginActivity treats only ret "1" as success and then shows msg otherwise. It saves
 * userId, groupId, group, mobile and profile_image_url to preferences.
 */
package com.dradatro.app.advancedA65702.bean;

/** 登录结果 */
public class LoginBean extends BaseEntity {
	private String ret;
	private String msg;
	private String userId;
	private String groupId;
	private String group;
	private String mobile;
	private String profile_image_url;

	public String getRet() {
		return ret;
	}

	public String getMsg() {
		return msg;
	}

	public String getUserId() {
		return userId;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGroup() {
		return group;
	}

	public String getMobile() {
		return mobile;
	}

	public String getProfile_image_url() {
		return profile_image_url;
	}
}
