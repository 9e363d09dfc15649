/*
 * Checks when UMengAutoUpdateAgent.update shows an update dialog. The offered version is compared
 * with the remote LastVersion and LastForceVersion settings and with a skipped version stored in
 * preferences. dialogFor offers one version and idles the main looper. It reports whether a
 * showing dialog appeared. The remote settings and the offer are reset after each test.
 */
package com.welvilio.hpgp.umeng;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UMengAutoUpdateAgentTest {
	@After
	public void noUpdate() {
		UmengUpdateAgent.setOfferedUpdate(null);
		MobclickAgent.setConfigParam(UMengAgentConfig.REMOTE_KEY_LastVersion, null);
		MobclickAgent.setConfigParam(UMengAgentConfig.REMOTE_KEY_LastForceVersion, null);
	}

	/** Offers version to UMengAutoUpdateAgent.update; tells whether an update dialog showed. */
	private static boolean dialogFor(Activity act, String version) {
		// Forgets earlier dialogs so a stale one is not counted as shown.
		ShadowDialog.reset();
		if (version != null) {
			UpdateResponse offered = new UpdateResponse();
			offered.version = version;
			UmengUpdateAgent.setOfferedUpdate(offered);
		}
		UMengAutoUpdateAgent.update(act);
		shadowOf(Looper.getMainLooper()).idle();
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing();
	}

	@Test
	public void updateDialogFollowsVersionRules() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		// With nothing offered, no dialog appears.
		assertFalse(dialogFor(act, null));

		// the app is 1.0.0
		MobclickAgent.setConfigParam(UMengAgentConfig.REMOTE_KEY_LastVersion, "1.2.0");
		MobclickAgent.setConfigParam(UMengAgentConfig.REMOTE_KEY_LastForceVersion, "1.0.0");
		// An offer above LastVersion (1.3.0 over 1.2.0) is not shown.
		assertFalse("above LastVersion", dialogFor(act, "1.3.0"));
		assertTrue(dialogFor(act, "1.2.0"));

		act.getSharedPreferences(UMengAgentConfig.PREFERENCES_UMENGAGENT, 0).edit()
				.putString(UMengAgentConfig.PREFERENCES_UMENGAGENT_ITEM_SkipVersion, "1.2.0").commit();
		// A version stored as skipped is not offered again, but a different one still is.
		assertFalse("skipped", dialogFor(act, "1.2.0"));
		assertTrue("another than skipped", dialogFor(act, "1.1.0"));

		MobclickAgent.setConfigParam(UMengAgentConfig.REMOTE_KEY_LastForceVersion, "1.1.0");
		// The skip is ignored once the forced version (1.1.0) is above the app's 1.0.0.
		assertTrue("forced though skipped", dialogFor(act, "1.2.0"));

		// versions compare part by part as numbers
		MobclickAgent.setConfigParam(UMengAgentConfig.REMOTE_KEY_LastVersion, "1.10.0");
		// Parts compare as numbers: 9 is below 10, whereas a text comparison would put "1.9.0"
		// above "1.10.0".
		assertTrue("1.9.0 within 1.10.0", dialogFor(act, "1.9.0"));
	}
}
