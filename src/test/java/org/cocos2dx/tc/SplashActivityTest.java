package org.cocos2dx.tc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;

import com.elberel.mobostars.hhsg.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	private static int background(SplashActivity a) {
		return ((ColorDrawable) a.findViewById(R.id.rl_splash).getBackground()).getColor();
	}

	private static int logoPixel(SplashActivity a) {
		ImageView iv = (ImageView) a.findViewById(R.id.iv_logo);
		return ((BitmapDrawable) iv.getDrawable()).getBitmap().getPixel(32, 40);
	}

	private static void assertHandedOver(SplashActivity a) {
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(gameclient.class.getName(), next.getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void logosFromManifestShowInOrderThenGameStarts() {
		// App read splash_logos from the manifest at start
		ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).create();
		SplashActivity a = c.get();
		long start = SystemClock.uptimeMillis();
		assertEquals(Color.WHITE, background(a));
		assertEquals(Color.rgb(230, 120, 20), logoPixel(a));
		assertNull(shadowOf(a).getNextStartedActivity());

		// the fades run as the screen shows: 2 s each, the second logo last
		c.start().resume().visible();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(SystemClock.uptimeMillis() - start >= 4000);
		assertEquals(Color.rgb(0x20, 0x20, 0x20), background(a));
		assertEquals(Color.rgb(30, 160, 70), logoPixel(a));
		assertHandedOver(a);
	}

	@Test
	public void noLogosBadColourOrMissingFileGoStraightOn() {
		for (String logos : new String[] { "", "logo_game.png,notacolour", "missing.png,#000000" }) {
			CommData.inst().setSplashLogos(logos);
			assertHandedOver(Robolectric.buildActivity(SplashActivity.class).setup().get());
		}
	}

	@Test
	public void splashLogosParsing() {
		CommData.inst().setSplashLogos("a.png,");
		assertEquals(1, CommData.inst().getAlSplashLogos().size());
		assertEquals("a.png", CommData.inst().getAlSplashLogos().get(0).getFileName());
		assertEquals("", CommData.inst().getAlSplashLogos().get(0).getBackgroundColor());

		CommData.inst().setSplashLogos("a.png,#111111,b.png");
		assertEquals(1, CommData.inst().getAlSplashLogos().size());

		CommData.inst().setSplashLogos("a.png,#111111,b.png,#222222");
		assertEquals(2, CommData.inst().getAlSplashLogos().size());
		assertEquals("b.png", CommData.inst().getAlSplashLogos().get(1).getFileName());
		assertEquals("#222222", CommData.inst().getAlSplashLogos().get(1).getBackgroundColor());
	}
}
