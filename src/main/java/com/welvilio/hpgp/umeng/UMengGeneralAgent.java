/*
 * Shared, lazily created object that passes activity lifecycle events to Umeng game analytics and
 * can start an update check.
 */
package com.welvilio.hpgp.umeng;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.update.UmengUpdateAgent;

/*
 * 都通用的操作
 */
public class UMengGeneralAgent {
	private static UMengGeneralAgent _inst;
	public static UMengGeneralAgent inst() {
		if(_inst == null) {
			_inst = new UMengGeneralAgent();
		}
		return _inst;
	}
	
	/**
	 * Turns on debug mode, initializes the game agent and refreshes the online config that
	 * UMengAutoUpdateAgent reads through getConfigParams.
	 */
	public void onActivityCreate(Activity act) {
		UMGameAgent.setDebugMode(true);		
		UMGameAgent.init(act);
		MobclickAgent.updateOnlineConfig(act);
	}
	public void onActivityResume(Activity act) {
		UMGameAgent.onResume(act);
	}
	public void onActivityPause(Activity act) {
		UMGameAgent.onPause(act);
	}
	public void onCheckUpdate(Activity act) {
		// Allows the check on any network before starting it.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(act);
	}
	
	
	public void s() {
	}
}
