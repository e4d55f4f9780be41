package com.BeeFramework.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Stand-in for BeeFramework's TimeUtil (the library is not served): how long ago a time was. */
public class TimeUtil {
	private static final long MINUTE = 60 * 1000L;
	private static final long HOUR = 60 * MINUTE;
	private static final long DAY = 24 * HOUR;

	/** "yyyy-MM-dd HH:mm:ss" → 刚刚 / N分钟前 / N小时前 / N天前, a month or more → the date */
	public static String timeAgo(String time) {
		Date date;
		try {
			date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
		} catch (Exception e) {
			return time;
		}
		long ago = System.currentTimeMillis() - date.getTime();
		if (ago < MINUTE) {
			return "刚刚";
		} else if (ago < HOUR) {
			return ago / MINUTE + "分钟前";
		} else if (ago < DAY) {
			return ago / HOUR + "小时前";
		} else if (ago < 30 * DAY) {
			return ago / DAY + "天前";
		}
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}
}
