package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Stand-in for UMeng analytics (not served here): online params are empty unless a test sets
 * them; calls are written to the log (tag "UMeng").
 */
public class MobclickAgent {
	private static HashMap<String, String> configParams = new HashMap<String, String>();

	/** Test call: sets an online param. */
	public static void setConfigParam(String key, String value) {
		configParams.put(key, value);
	}

	public static void updateOnlineConfig(Context context) {
		Log.i("UMeng", "updateOnlineConfig");
	}

	public static String getConfigParams(Context context, String key) {
		String value = configParams.get(key);
		return value == null ? "" : value;
	}
}
