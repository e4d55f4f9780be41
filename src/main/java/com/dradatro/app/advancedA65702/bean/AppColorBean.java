/*
 * Interface colours sent by the server. Gson fills each field with text such as "[255,255,255]",
 * and UtilsTool.change2RGB turns it into a colour. LeftFragment uses left_text for the menu titles
 * and left_line for the dividers.
 */
package com.dradatro.app.advancedA65702.bean;

/** 界面颜色, 每项形如 [r,g,b] */
public class AppColorBean extends BaseEntity {
	private String mod_top_bg;
	private String mod_name;
	private String mod_class_bg;
	private String left_bg;
	private String left_text;
	/**
	 * Must hold three comma-separated integers, or change2RGB throws.
	 */
	private String left_line;
	private String right_bg;
	private String right_text;
	private String right_line;

	public String getMod_top_bg() {
		return mod_top_bg;
	}

	public String getMod_name() {
		return mod_name;
	}

	public String getMod_class_bg() {
		return mod_class_bg;
	}

	public String getLeft_bg() {
		return left_bg;
	}

	public String getLeft_text() {
		return left_text;
	}

	public String getLeft_line() {
		return left_line;
	}

	public String getRight_bg() {
		return right_bg;
	}

	public String getRight_text() {
		return right_text;
	}

	public String getRight_line() {
		return right_line;
	}
}
