/*
 * Stores the floating account-centre position as two ints in one private SharedPreferences file.
 * loadFlowViewPosition returns a Point only when both coordinates are present.
 */
package com.welvilio.hpgp.selfsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

/**
 * 自有SDK的本地保存项：浮动帐号中心的位置
 */
public class SelfSdkPreference {
	private static final String PREFERENCES_SELFSDK = "pref_hpgp_selfsdk";
	private static final String ITEM_FlowViewX = "FlowViewX";
	private static final String ITEM_FlowViewY = "FlowViewY";

	/**
	 * null when no position has been saved.
	 */
	public static Point loadFlowViewPosition(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFERENCES_SELFSDK, Context.MODE_PRIVATE);
		// A file holding only one of the two keys counts as unsaved, so the 0 defaults below are
		// never used.
		if (!sp.contains(ITEM_FlowViewX) || !sp.contains(ITEM_FlowViewY)) {
			return null;
		}
		return new Point(sp.getInt(ITEM_FlowViewX, 0), sp.getInt(ITEM_FlowViewY, 0));
	}

	public static void saveFlowViewPosition(Context context, int x, int y) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_SELFSDK, Context.MODE_PRIVATE).edit();
		editor.putInt(ITEM_FlowViewX, x);
		editor.putInt(ITEM_FlowViewY, y);
		// commit writes synchronously, so a load straight afterwards sees the new position.
		editor.commit();
	}
}
