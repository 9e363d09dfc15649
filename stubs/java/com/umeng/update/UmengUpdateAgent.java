package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for UMeng update (not served here): no update is offered unless a test sets one;
 * update tells the listener Yes or No;
 * showUpdateDialog shows a plain dialog.
 */
public class UmengUpdateAgent {
	private static UpdateResponse offeredUpdate;
	private static UmengUpdateListener updateListener;

	/** Test call: the update offered by the next checks, or null for none. */
	public static void setOfferedUpdate(UpdateResponse update) {
		offeredUpdate = update;
	}

	public static void setUpdateAutoPopup(boolean popup) {
		Log.i("UMeng", "setUpdateAutoPopup " + popup);
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		Log.i("UMeng", "setUpdateOnlyWifi " + onlyWifi);
	}

	public static void update(Context context) {
		Log.i("UMeng", "update offered=" + (offeredUpdate == null ? null : offeredUpdate.version));
		if (updateListener != null) {
			updateListener.onUpdateReturned(offeredUpdate == null ? UpdateStatus.No : UpdateStatus.Yes,
					offeredUpdate);
		}
	}

	public static void showUpdateDialog(Context context, UpdateResponse update) {
		new AlertDialog.Builder(context).setTitle("Update").setMessage(update.version)
				.setPositiveButton("OK", null).show();
	}
}
