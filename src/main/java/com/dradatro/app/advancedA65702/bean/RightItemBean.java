/*
 * One right panel entry: its label, flag value and icon name.
 */
package com.dradatro.app.advancedA65702.bean;

/** 右面板项 */
public class RightItemBean extends BaseEntity {
	private String menu;
	private String flag;
	private String icon;

	public String getMenu() {
		return menu;
	}

	public String getFlag() {
		return flag;
	}

	public String getIcon() {
		return icon;
	}
}
