/*
 * Drives YWAgent as the native game does and checks what reaches the UC SDK, the platform server
 * and the game's log line. Each test starts the game through GameTestSupport. It then reads
 * results from tagged log lines ("game" through waitGameLine, "UCSDK" through log) and from
 * PlatformServer.lastOrderQuery. login() clears the log after success, so later assertions see
 * only what follows. The failure tests call onSdkLoginFinish and dopay on the agent's support
 * object directly. This lets them inject malformed users and overlapping requests.
 */
package com.elberel.game.agent.cplus;

import static org.cocos2dx.tc.GameTestSupport.*;
import static org.junit.Assert.*;

import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import cn.uc.gamesdk.UCGameSDK;

import com.elberel.game.agent.GameAgent;
import com.elberel.game.agent.SdkAgentAdapter;
import com.welvilio.hpgp.sdkagent.BaseSdkAgentImpl;
import com.welvilio.hpgp.sdkagent.BaseUser;
import com.welvilio.hpgp.sdkagent.ISdkLoginCallback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class YWAgentTest {
	/**
	 * The UC flags live in a shared default instance, so they are reset after every test.
	 */
	@After
	public void resetUC() {
		UCGameSDK.defaultSDK().setLoginRefused(false);
		UCGameSDK.defaultSDK().setPaid(false);
	}

	private static BaseSdkAgentImpl agent() {
		return (BaseSdkAgentImpl) ((SdkAgentAdapter) GameAgent.inst()).getSdkAgent();
	}

	/** Logs in as the game does; returns the native game's line. */
	private static String login() throws Exception {
		startGame();
		YWAgent.login();
		String line = waitGameLine();
		ShadowLog.clear();
		return line;
	}

	/**
	 * Returns the JSON after the first UCSDK line starting "submitExtendData <type> ", or null
	 * when no such line was logged.
	 */
	private static JSONObject extendData(String type) throws Exception {
		for (String line : log("UCSDK")) {
			if (line.startsWith("submitExtendData " + type + " ")) {
				return new JSONObject(line.substring(("submitExtendData " + type + " ").length()));
			}
		}
		return null;
	}

	@Test
	public void loginAndReloginReachGame() throws Exception {
		// The native line reads "nativeLoginSuc <hpgpUserId> <Base64 JSON>", split on spaces.
		String[] suc = login().split(" ");
		assertEquals("nativeLoginSuc", suc[0]);
		JSONObject verify = new JSONObject(new String(Base64.decode(suc[2], Base64.DEFAULT), "UTF-8"));
		assertEquals(1, verify.getInt("ver"));
		assertEquals("10001", verify.getString("chargeCode"));
		assertEquals(suc[1], verify.getString("hpgpUserId"));
		assertEquals(suc[1], agent().getUser().getHpgpUserId());
		// The token is a comma pair whose second part is the sid, and sdkUserId is "uc_" plus that
		// sid.
		String sid = verify.getString("token").split(",")[1];
		assertEquals("2594," + sid, verify.getString("token"));
		assertEquals("uc_" + sid, verify.getString("sdkUserId"));

		// A relogin reaches the game again, and the UC float button is created and shown.
		YWAgent.relogin();
		assertTrue(waitGameLine().startsWith("nativeLoginSuc "));
		assertTrue(log("UCSDK").contains("createFloatButton"));
		assertTrue(log("UCSDK").contains("showFloatButton true"));
	}

	@Test
	public void roleDataReachesUCAndPayData() throws Exception {
		login();
		YWAgent.submitExtendData4CreateGameRole("r1", "关羽", 7, "七区");
		JSONObject created = extendData("createGameRole");
		assertEquals("r1", created.getString("roleId"));
		assertEquals("关羽", created.getString("roleName"));
		// The int zone 7 arrives in the extend data as the string "7".
		assertEquals("7", created.getString("zoneId"));
		assertEquals("七区", created.getString("zoneName"));
		YWAgent.submitExtendData4LoginGameRole("r2", "张飞", "12", 8, "八区");
		JSONObject loggedIn = extendData("loginGameRole");
		assertEquals("r2", loggedIn.getString("roleId"));
		assertEquals("12", loggedIn.getString("roleLevel"));
		assertEquals("8", loggedIn.getString("zoneId"));

		// callback_info carries the role last submitted: the login role r2, whose zone 8 becomes
		// serverId.
		YWAgent.pay("");
		waitGameLine();
		JSONObject callbackInfo = new JSONObject(PlatformServer.lastOrderQuery.get("callback_info"));
		assertEquals("r2", callbackInfo.getString("roleId"));
		assertEquals("8", callbackInfo.getString("serverId"));
		assertEquals("10001", callbackInfo.getString("chargeCode"));
		assertEquals(agent().getUser().getHpgpUserId(), callbackInfo.getString("hpgpUserId"));
		assertEquals(agent().getUser().getSdkUserId(), PlatformServer.lastOrderQuery.get("sdk_user_id"));
	}

	@Test
	public void payPaidAndNotPaid() throws Exception {
		login();
		YWAgent.submitExtendData4CreateGameRole("r1", "关羽", 7, "七区");
		UCGameSDK.defaultSDK().setPaid(true);
		YWAgent.pay("");
		assertEquals("nativePaySuc", waitGameLine());
		// UC pay carries the order number from create_order_no
		assertTrue(log("UCSDK").get(log("UCSDK").size() - 1).matches("pay customInfo=ORD\\S+ amount=0.0 paid=true"));

		ShadowLog.clear();
		UCGameSDK.defaultSDK().setPaid(false);
		YWAgent.pay("");
		assertEquals("nativePayFail", waitGameLine());
	}

	@Test
	public void loginFailures() throws Exception {
		startGame();
		// A refused UC login ends in nativeLoginFail.
		UCGameSDK.defaultSDK().setLoginRefused(true);
		YWAgent.login();
		assertEquals("nativeLoginFail", waitGameLine());

		// get_userid answers a non-zero ecode for a malformed token
		final int[] failed = { 0 };
		BaseUser user = new BaseUser();
		user.setChargeCode("10001");
		user.setToken("no-sid");
		// A token with no comma-separated sid makes get_userid answer a non-zero ecode. onFail
		// runs once, and sdkUserId stays unset.
		agent().getSap().onSdkLoginFinish(0, "", new ISdkLoginCallback() {
			public void onSuccess(BaseUser u) {
			}

			public void onFail(int ecode, String emsg) {
				failed[0]++;
			}

			public void onLoginFinish(BaseUser u) {
			}

			public void onRegisterFinish(BaseUser u) {
			}
		}, user, true);
		waitUntil(() -> failed[0] == 1);
		assertNull(user.getSdkUserId());

		// a login that finishes while another's userid_gen runs fails; the first still succeeds
		final int[] first = { 0 }, second = { 0 };
		agent().getSap().onSdkLoginFinish(0, "", loginCounter(first), sdkUser());
		agent().getSap().onSdkLoginFinish(0, "", loginCounter(second), sdkUser());
		// Both logins start before either finishes: the first succeeds (+1), the overlapping
		// second fails (-1).
		waitUntil(() -> first[0] == 1 && second[0] == -1);
	}

	private static BaseUser sdkUser() {
		BaseUser user = new BaseUser();
		user.setChargeCode("10001");
		user.setSdkUserId("uc_concurrent");
		user.setHpgpUserId("100001");
		return user;
	}

	/** Adds 1 to count[0] on success, -1 on failure. */
	private static ISdkLoginCallback loginCounter(final int[] count) {
		return new ISdkLoginCallback() {
			public void onSuccess(BaseUser u) {
				count[0]++;
			}

			public void onFail(int ecode, String emsg) {
				count[0]--;
			}

			public void onLoginFinish(BaseUser u) {
			}

			public void onRegisterFinish(BaseUser u) {
			}
		};
	}

	@Test
	public void payFailures() throws Exception {
		login();
		// before login: no user
		agent().setUser(null);
		YWAgent.pay("");
		assertEquals("nativePayFail", waitGameLine());

		// create_order_no refuses a request without user ids: no order, no UC pay
		ShadowLog.clear();
		UCGameSDK.defaultSDK().setPaid(true);
		BaseUser noIds = new BaseUser();
		noIds.setHpgpUserId("");
		noIds.setSdkUserId("");
		agent().setUser(noIds);
		YWAgent.pay("");
		assertEquals("nativePayFail", waitGameLine());
		// No UCSDK line at all shows UC pay was never called.
		assertTrue(log("UCSDK").isEmpty());

		// a pay started while another's order number is on its way fails; the first gets its own result
		final List<Integer> first = new ArrayList<Integer>(), second = new ArrayList<Integer>();
		// Both pays start at once. The first gets code 0 and the overlapping second gets -1.
		agent().getSap().dopay(null, sdkUser(), "10001", "1", "r1", "s", "p", 6, 10, "", (c, m) -> first.add(c), true);
		agent().getSap().dopay(null, sdkUser(), "10001", "1", "r1", "s", "p", 6, 10, "", (c, m) -> second.add(c), true);
		waitUntil(() -> first.size() == 1 && second.size() == 1);
		assertEquals(Integer.valueOf(0), first.get(0));
		assertEquals(Integer.valueOf(-1), second.get(0));
	}
}
