/*
 * Covers two SelfSdkBaseSupport paths. In the first, a pay with amount 0 opens
 * PayValueSelActivity. The chosen amount comes back as a PayData result, an order is created on
 * PlatformServer, and the agent's doSdkPay receives it. In the second, the floating account view
 * is built in a window, dragged, clicked, hidden, destroyed and rebuilt at its saved position.
 * Touches are dispatched straight to the window view, and window contents come from
 * ShadowWindowManagerImpl.
 */
package com.welvilio.hpgp.selfsdk;

import static org.cocos2dx.tc.GameTestSupport.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.welvilio.hpgp.channel.R;
import com.welvilio.hpgp.sdkagent.BaseSdkAgentImpl;
import com.welvilio.hpgp.sdkagent.BaseUser;
import com.welvilio.hpgp.sdkagent.ISdkPayCallback;
import com.welvilio.hpgp.sdkagent.PayData;
import com.welvilio.hpgp.selfsdk.activity.PayValueSelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.List;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class SelfSdkBaseSupportTest {
	@Test
	public void payWithoutAmountGoesThroughPayValueScreen() throws Exception {
		// a fresh support, so no other test's agent is among its message handlers
		Field inst = SelfSdkBaseSupport.class.getDeclaredField("_inst");
		inst.setAccessible(true);
		inst.set(null, null);
		PlatformServer.start();
		final PayData[] sdkPay = new PayData[1];
		// doSdkPay is overridden to capture the PayData instead of calling a real SDK.
		BaseSdkAgentImpl agent = new BaseSdkAgentImpl() {
			@Override
			public void doSdkPay(PayData pd, ISdkPayCallback sdkcallback) {
				sdkPay[0] = pd;
			}
		};
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		agent.init(game, "10001");
		agent.onActivityCreate(game);
		BaseUser user = new BaseUser();
		user.setHpgpUserId("100001");
		user.setSdkUserId("uc_1");
		agent.setUser(user);
		// These three parameters feed the service and pay-rate hint texts checked below.
		SelfSdkBaseSupport.inst().setParam(ISelfSdkConst.PARAM_service_qq, "123456789");
		SelfSdkBaseSupport.inst().setParam(ISelfSdkConst.PARAM_service_phone, "01000000000");
		SelfSdkBaseSupport.inst().setParam(ISelfSdkConst.PARAM_payrate_onermb, "10元宝");

		// Amount 0 means the user must choose, so the pay starts the amount-selection screen
		// instead of paying.
		agent.pay(game, "subject", "元宝", 0, 10, "", null);
		Intent intent = shadowOf(game).getNextStartedActivity();
		PayValueSelActivity sel = Robolectric.buildActivity(PayValueSelActivity.class, intent).setup().get();
		assertEquals("客服QQ：123456789　客服电话：01000000000",
				((TextView) sel.findViewById(R.id.service_hint)).getText().toString());
		assertEquals("充值比例：1元 = 10元宝", ((TextView) sel.findViewById(R.id.tv_payrate_hint)).getText().toString());
		assertEquals("充值", ((TextView) sel.findViewById(R.id.titleView)).getText().toString());
		Spinner spinner = (Spinner) sel.findViewById(R.id.pay_spinner);
		// The spinner offers four amounts; index 1 is 30.
		assertEquals(4, spinner.getCount());
		spinner.setSelection(1);
		sel.findViewById(R.id.pay_btn).performClick();

		assertEquals(Activity.RESULT_OK, shadowOf(sel).getResultCode());
		PayData result = (PayData) shadowOf(sel).getResultIntent().getSerializableExtra(ISelfSdkConst.PARAM_pay_data);
		assertEquals(30f, result.getMoney(), 0);
		assertTrue(sel.isFinishing());
		// doSdkPay runs only after the order number arrives, which happens asynchronously.
		waitUntil(() -> sdkPay[0] != null);
		assertEquals(30f, sdkPay[0].getMoney(), 0);
		assertTrue(sdkPay[0].getSelfOrderid().startsWith("ORD"));
		assertEquals("100001", PlatformServer.lastOrderQuery.get("hpgp_user_id"));

		// A second screen built from the same intent checks that the title bar's left button
		// closes it.
		PayValueSelActivity back = Robolectric.buildActivity(PayValueSelActivity.class, intent).setup().get();
		back.findViewById(R.id.titlebar_leftbtn).performClick();
		assertTrue(back.isFinishing());
	}

	private static List<View> windowViews(Context context) {
		ShadowWindowManagerImpl wm = Shadow.extract(context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));
		return wm.getViews();
	}

	private static void touch(View v, int action, float x, float y) {
		// Coordinates are window-relative; downTime 0 does not matter to the view's handler.
		v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	@Test
	public void flowViewDragsSavesPlaceAndClicks() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		SelfSdkBaseSupport support = SelfSdkBaseSupport.inst();
		final int[] clicks = { 0 };
		support.registerFlowViewAccountOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clicks[0]++;
			}
		});
		// With -1 coordinates and nothing saved, the view opens at (100,100).
		support.createFlowView(act, -1, -1, R.drawable.hahaflow);
		View view = windowViews(act).get(windowViews(act).size() - 1);
		WindowManager.LayoutParams lp = (WindowManager.LayoutParams) view.getLayoutParams();
		assertEquals(100, lp.x);
		assertEquals(100, lp.y);

		// Down and up at the same point count as a click.
		touch(view, MotionEvent.ACTION_DOWN, 10, 10);
		touch(view, MotionEvent.ACTION_UP, 10, 10);
		assertEquals(1, clicks[0]);

		touch(view, MotionEvent.ACTION_DOWN, 10, 10);
		// A move of (+100,+50) from the down point is a drag: no click, and x goes from 100 to
		// 200.
		touch(view, MotionEvent.ACTION_MOVE, 110, 60);
		touch(view, MotionEvent.ACTION_UP, 110, 60);
		assertEquals(1, clicks[0]);
		assertEquals(200, ((WindowManager.LayoutParams) view.getLayoutParams()).x);

		support.showFlowView(false);
		// Hiding uses INVISIBLE, not GONE, so the window keeps its size.
		assertEquals(View.INVISIBLE, view.getVisibility());
		support.showFlowView(true);
		assertEquals(View.VISIBLE, view.getVisibility());
		support.destroyFlowView(act);
		assertFalse(windowViews(act).contains(view));

		// The dragged position (200,150) was saved and wins over the 5,5 passed here.
		support.createFlowView(act, 5, 5, R.drawable.hahaflow);
		View again = windowViews(act).get(windowViews(act).size() - 1);
		assertEquals(200, ((WindowManager.LayoutParams) again.getLayoutParams()).x);
		assertEquals(150, ((WindowManager.LayoutParams) again.getLayoutParams()).y);
		support.destroyFlowView(act);
	}
}
