package org.cocos2dx.tc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import platform.PlatformServer;

/**
 * Test helper: brings up the platform server stand-in and the game screen as Android does, and
 * waits on the main looper for what the AsyncTasks hand back.
 */
public class GameTestSupport {
	public static gameclient startGame() throws Exception {
		PlatformServer.start();
		ShadowLog.clear();
		return Robolectric.buildActivity(gameclient.class).setup().get();
	}

	/** The messages logged under tag, in order. */
	public static List<String> log(String tag) {
		List<String> msgs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		return msgs;
	}

	/** Runs the main looper until cond holds; fails after 10 s. */
	public static void waitUntil(Callable<Boolean> cond) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(5);
		}
	}

	/** Waits for the native game's next log line. */
	public static String waitGameLine() throws Exception {
		waitUntil(() -> !log("game").isEmpty());
		return log("game").get(0);
	}
}
