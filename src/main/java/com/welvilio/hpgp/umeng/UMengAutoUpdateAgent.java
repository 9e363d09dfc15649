/*
 * Checks for app updates with the automatic popup of the Umeng update SDK turned off, then decides
 * itself whether to show the update dialog. update registers a listener and starts the check, and
 * only a Yes status reaches _doHasUpdate. That method weighs the offered version against the
 * LastVersion and LastForceVersion online config values, the installed version name and a locally
 * stored skip version. saveSkipVersion and _loadSkipVersion share the preferences entry named in
 * UMengAgentConfig.
 */
package com.welvilio.hpgp.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;
import com.welvilio.common.android.PackageUtil;

import java.math.BigInteger;

public class UMengAutoUpdateAgent {
	public static void update(final Activity act) {
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

            @Override  
            public void onUpdateReturned(int updateStatus,  
                    UpdateResponse updateInfo) {  
                switch (updateStatus) {  
                case UpdateStatus.Yes: // has update  
            		_doHasUpdate(act, updateInfo);
                    break;  
                case UpdateStatus.No: // has no update  
                    break;  
                case UpdateStatus.NoneWifi: // none wifi  
                    break;  
                }  
            }  
        });  
        UmengUpdateAgent.update(act);
	}
	protected static void _doHasUpdate(Activity act, UpdateResponse updateInfo) {
		try {
			String skipVersion = _loadSkipVersion(act);
			String lastVersion = MobclickAgent.getConfigParams(act, UMengAgentConfig.REMOTE_KEY_LastVersion);
			String lastForceVersion = MobclickAgent.getConfigParams(act, UMengAgentConfig.REMOTE_KEY_LastForceVersion);
			
			PackageInfo pi = PackageUtil.getPackageInfo(act);
			// An offer above LastVersion is never shown. Otherwise an installed version below
			// LastForceVersion shows the dialog even if that version was skipped; for example
			// offered 1.3, LastVersion 1.3, installed 1.1 and LastForceVersion 1.2 shows it. In
			// every other case the dialog shows unless the offered string exactly equals the
			// skipped one.
			if(_compareVersion(updateInfo.version, lastVersion) <= 0) {
				// update as default.
				if(_compareVersion(pi.versionName, lastForceVersion) < 0) {
					// force user to update to lastVersion.
					_doShowUpdateDialog(act, updateInfo);
				} else if(updateInfo.version.compareTo(skipVersion) == 0) {
					// user has skip this version.
				} else {
					// user can choose skip this version.
					_doShowUpdateDialog(act, updateInfo);
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			// When package info is missing, no dialog is shown.
			e.printStackTrace();
		}
	}
	/** Compares dotted versions part by part, numeric parts as numbers, so 1.10 is above 1.9. */
	private static int _compareVersion(String v1, String v2) {
		String[] p1 = v1.split("\\.");
		String[] p2 = v2.split("\\.");
		// A missing part counts as "0", so 1.2 equals 1.2.0; parts that are not both all digits
		// compare as strings, so "1.a" against "1.10" compares "a" with "10" lexically. BigInteger
		// keeps long digit runs from overflowing.
		for(int i = 0; i < Math.max(p1.length, p2.length); i++) {
			String s1 = i < p1.length ? p1[i] : "0";
			String s2 = i < p2.length ? p2[i] : "0";
			int c = s1.matches("\\d+") && s2.matches("\\d+") ? new BigInteger(s1).compareTo(new BigInteger(s2)) : s1.compareTo(s2);
			if(c != 0) {
				return c;
			}
		}
		return 0;
	}
	private static void _doShowUpdateDialog(Activity act, UpdateResponse updateInfo) {
		UmengUpdateAgent.showUpdateDialog(act, updateInfo);
	}
	
	protected static void saveSkipVersion(final Activity act, final String version) {
		if(version != null) {
			// The write is posted 60000 ms later on the calling thread's Looper; a null version
			// stores nothing.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					SharedPreferences sharedPreferences = act.getSharedPreferences(UMengAgentConfig.PREFERENCES_UMENGAGENT, Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putString(UMengAgentConfig.PREFERENCES_UMENGAGENT_ITEM_SkipVersion, version);
					editor.commit();
				}
			}, 60000);
		}
	}
	private static String _loadSkipVersion(Activity act) {
		SharedPreferences sharedPreferences = act.getSharedPreferences(UMengAgentConfig.PREFERENCES_UMENGAGENT, Context.MODE_PRIVATE);
		// Falls back to an empty string when no version has been skipped.
		return sharedPreferences.getString(UMengAgentConfig.PREFERENCES_UMENGAGENT_ITEM_SkipVersion, "");
	}
	
	public static void setUpdateOnlyWifi(boolean bonlyWifi) {
		UmengUpdateAgent.setUpdateOnlyWifi(bonlyWifi);
	}
}
