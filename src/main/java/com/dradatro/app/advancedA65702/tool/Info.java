/*
 * Process-wide static values shared between screens. Any class may write them, the latest write
 * wins, and nothing persists them, so they reset if the process restarts.
 */
package com.dradatro.app.advancedA65702.tool;

import com.dradatro.app.advancedA65702.bean.LeftAppInfoList;

/** 全局共享的数据 */
public class Info {
	public static LeftAppInfoList mLeftAppInfoList;
	public static int widthPixels;
	public static int heightPixels;
	public static String app_id;
	public static int shopping_position;
	/**
	 * Set to true by LoginActivity after a successful login.
	 */
	public static boolean islogin;
	/** 公司位置, 供地图页显示 */
	public static String memberDetailLat;
	public static String memberDetailLng;
	public static String companyName;
}
