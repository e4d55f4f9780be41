package com.baidu.android.pushservice;

import android.content.Context;

import java.util.List;

/** Stand-in for Baidu's push service (not served): it keeps what the app asked for in memory. */
public class PushManager {
	public static boolean working;
	public static String apiKey;
	public static List<String> tags;

	public static void startWork(Context context, int loginType, String key) {
		working = true;
		apiKey = key;
	}

	public static void setTags(Context context, List<String> tagList) {
		tags = tagList;
	}

	public static void stopWork(Context context) {
		working = false;
	}
}
