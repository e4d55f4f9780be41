/*
 * One left menu row. LeftFragment shows menu as the title and loads icon from assets/images/.
 */
package com.dradatro.app.advancedA65702.bean;

/** 左菜单项 */
public class LeftAppInfoBean extends BaseEntity {
	private String appId;
	private String menuId;
	private String menu;
	private String icon;

	public String getAppId() {
		return appId;
	}

	public String getMenuId() {
		return menuId;
	}

	public String getMenu() {
		return menu;
	}

	public String getIcon() {
		return icon;
	}
}
