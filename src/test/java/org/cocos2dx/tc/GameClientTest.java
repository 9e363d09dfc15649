/*
 * Checks what the game screen sets up and what native calls reach. After gameclient is set up, the
 * UC agent carries charge code 10001 and the self-SDK params. The UC SDK is initialised, and UMeng
 * sees init, an update check and the lifecycle calls. Results are read from log lines under the
 * "UCSDK" and "UMeng" tags. The exit dialog and an SDK logout are checked through the process-kill
 * flag.
 */
package org.cocos2dx.tc;

import static org.cocos2dx.tc.GameTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import cn.uc.gamesdk.UCGameSDK;

import com.elberel.game.agent.GameAgent;
import com.elberel.game.agent.SdkAgentAdapter;
import com.elberel.game.agent.cplus.YWAgent;
import com.welvilio.hpgp.channel.R;
import com.welvilio.hpgp.extparams.ParamsUC;
import com.welvilio.hpgp.sdkagent.ISdkAgentConst;
import com.welvilio.hpgp.sdkagent.impl.uc.UCSdkAgentImpl;
import com.welvilio.hpgp.selfsdk.SelfSdkBaseSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class GameClientTest {
	/**
	 * Fails with an index error when nothing has been logged under tag.
	 */
	private static String lastLine(String tag) {
		return log(tag).get(log(tag).size() - 1);
	}

	@Test
	public void gameScreenStartSetsUpAgentAndAnalytics() throws Exception {
		ActivityController<gameclient> c = Robolectric.buildActivity(gameclient.class);
		// Started before setup, so the platform is reachable when onCreate runs.
		platform.PlatformServer.start();
		c.setup();
		UCSdkAgentImpl agent = (UCSdkAgentImpl) ((SdkAgentAdapter) GameAgent.inst()).getSdkAgent();
		assertEquals("10001", agent.getChargeCode());
		assertTrue(log("UCSDK").contains("initSDK cpId=" + ParamsUC.cpId + " gameId=" + ParamsUC.gameId
				+ " serverId=" + ParamsUC.sdkserverId + " debug=false"));
		assertEquals("123456789", SelfSdkBaseSupport.inst().getParams().getString("service_qq"));
		assertEquals("01000000000", SelfSdkBaseSupport.inst().getParams().getString("service_phone"));
		assertEquals("10元宝", SelfSdkBaseSupport.inst().getParams().getString("payrate_onermb"));
		// Role info marks the floating account centre as on ("1") and names its drawable id as a
		// string.
		assertEquals("1", agent.getRoleInfo().getString(ISdkAgentConst.EXTEND_DATA_KEY_TYPE_floatAccountCenter));
		assertEquals("" + R.drawable.hahaflow,
				agent.getRoleInfo().getString(ISdkAgentConst.EXTEND_DATA_KEY_TYPE_floatAccountCenterResid));
		assertSame(c.get(), agent.getActivity());
		assertTrue(log("UMeng").contains("init"));
		assertTrue(log("UMeng").contains("update offered=null"));
		// The last UMeng line follows the lifecycle: onResume after setup, then onPause after
		// pause.
		assertEquals("onResume gameclient", lastLine("UMeng"));
		c.pause();
		assertEquals("onPause gameclient", lastLine("UMeng"));
	}

	@Test
	public void analyticsReachUMeng() throws Exception {
		startGame();
		YWAgent.onEventCnt("enter_shop", "click");
		assertEquals("onEvent enter_shop click", lastLine("UMeng"));
		YWAgent.onEventSum("buy", "item", "sword", 3);
		// onEventSum logs the value under the key __ct__ next to the attribute.
		assertEquals("onEvent buy {__ct__=3, item=sword}", lastLine("UMeng"));
		YWAgent.startLevel("1-1");
		assertEquals("startLevel 1-1", lastLine("UMeng"));
		YWAgent.failLevel("1-2");
		assertEquals("failLevel 1-2", lastLine("UMeng"));
		YWAgent.finishLevel("1-3");
		assertEquals("finishLevel 1-3", lastLine("UMeng"));
	}

	@Test
	public void showFloatHidesAndShowsUCFloatButton() throws Exception {
		startGame();
		YWAgent.login();
		waitGameLine();
		YWAgent.showFloat(false);
		assertEquals("showFloatButton false", lastLine("UCSDK"));
		YWAgent.showFloat(true);
		assertEquals("showFloatButton true", lastLine("UCSDK"));
	}

	@Test
	public void exitDialogCancelGoesOnConfirmExits() throws Exception {
		startGame();
		XJniHelper.showDialog("退出游戏", "确定要退出吗？");
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出游戏", shadowOf(dialog).getTitle());
		assertEquals("确定要退出吗？", shadowOf(dialog).getMessage());
		// Cancel closes the dialog without exiting the SDK or killing the process.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(log("UCSDK").contains("exitSDK"));
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));

		XJniHelper.showDialog("退出游戏", "确定要退出吗？");
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirm exits the UC SDK first, and the process kill follows on the looper.
		assertEquals("exitSDK", lastLine("UCSDK"));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void sdkLogoutRelaunchesFromLauncher() throws Exception {
		gameclient game = startGame();
		UCGameSDK.defaultSDK().userLogout();
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
		// CLEAR_TOP is set on the relaunch intent for the splash.
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// The kill is posted, so it is only seen after the looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
