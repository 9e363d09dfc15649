/*
 * Drives the whole app the way the native game would, as one JUnit run under Robolectric. It
 * resolves the launcher intent, builds SplashActivity and advances the main looper until the
 * splash starts its successor. It then builds gameclient from that intent and makes the YWAgent
 * and XJniHelper calls in the game's order. Each call that reports back asynchronously is followed
 * by a wait on the "game" log tag.
 */
package org.cocos2dx.tc;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.elberel.game.agent.cplus.YWAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

import platform.PlatformServer;

/**
 * The start: plays the native game's part and no more. Launches the app from its launcher as
 * Android does, lets the splash run on to the game screen, then makes the native game's calls.
 * The Android log (stand-ins and the native game's lines) is printed as it goes.
 * Run: mvn -B test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	@Test
	public void start() throws Exception {
		// Routes every Robolectric log line to stdout, so the printed trace interleaves with the
		// "==" markers.
		ShadowLog.stream = System.out;
		// Started before any activity is built, so it is already listening when the game screen's
		// setup runs.
		PlatformServer.start();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		System.out.println("== launcher: " + launch.getComponent().getClassName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		Intent next = null;
		// There is no upper bound: the loop ends only once the splash has started another
		// activity, checked after every 500 ms of fake time.
		while (next == null) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			next = shadowOf(splash).getNextStartedActivity();
		}
		System.out.println("== splash finished: " + splash.isFinishing() + ", next: " + next.getComponent().getClassName());
		// Built from the splash's own intent, so the game screen receives whatever extras the
		// splash put on it.
		Robolectric.buildActivity(gameclient.class, next).setup();

		System.out.println("== YWAgent.login()");
		YWAgent.login();
		// Role data and pay are sent only after the login result has reached the native side as
		// its first "game" line.
		GameTestSupport.waitUntil(() -> !GameTestSupport.log("game").isEmpty());
		System.out.println("== YWAgent.submitExtendData4CreateGameRole(...)");
		YWAgent.submitExtendData4CreateGameRole("10086", "关羽", 1, "一区");
		System.out.println("== YWAgent.pay(...)");
		YWAgent.pay("");
		// A second "game" line is the pay result.
		GameTestSupport.waitUntil(() -> GameTestSupport.log("game").size() > 1);
		System.out.println("== YWAgent.onEventCnt(...)");
		YWAgent.onEventCnt("enter_shop", "click");
		System.out.println("== YWAgent.showFloat(false)");
		YWAgent.showFloat(false);
		// Runs the main-looper work that showFloat posted, so its log lines appear before the
		// dialog step.
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("== XJniHelper.showDialog(...)");
		XJniHelper.showDialog("退出游戏", "确定要退出游戏吗？");
		// showDialog only sends a Handler message; idling delivers it and the dialog is shown.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("== dialog shown: " + dialog.isShowing() + ", title: "
				+ shadowOf(dialog).getTitle() + ", text: " + shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The positive button's work reaches the process kill only after the looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== 确定: process ended: " + ShadowProcess.wasKilled(Process.myPid()));
	}
}
