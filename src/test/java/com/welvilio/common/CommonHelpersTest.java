/*
 * Checks the small helpers' edge rules: hex parsing with and without "0x", date parsing returning
 * null on bad input, IOUtils.read's loop over short reads, and PackageUtil's manifest lookups,
 * including defaults for missing keys.
 */
package com.welvilio.common;

import static org.junit.Assert.*;

import android.content.Context;

import com.welvilio.common.android.PackageUtil;
import com.welvilio.common.utils.DateUtils;
import com.welvilio.common.utils.IOUtils;
import com.welvilio.common.utils.NumberUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class CommonHelpersTest {
	/** Hands out at most two bytes a read. */
	private static InputStream shortReads(byte[] data) {
		return new FilterInputStream(new ByteArrayInputStream(data)) {
			@Override
			public int read(byte[] b, int off, int len) throws IOException {
				return super.read(b, off, Math.min(len, 2));
			}
		};
	}

	@Test
	public void helpersRules() throws Exception {
		assertEquals(31, NumberUtil.hex2Int("0x1F"));
		assertEquals(255, NumberUtil.hex2Int("ff"));
		try {
			NumberUtil.hex2Int("1G");
			fail();
		} catch (NumberFormatException expected) {
		}

		assertNull(DateUtils.parseDateTime("not a date", "yyyy-MM-dd HH:mm:ss"));
		// A leap day parses, so the pattern parse accepts real calendar dates.
		assertNotNull(DateUtils.parseDateTime("2024-02-29 12:00:00", "yyyy-MM-dd HH:mm:ss"));

		byte[] buf = new byte[6];
		// Five bytes at offset 1 arrive as reads of 2, 2 and 1; byte 0 stays 0.
		IOUtils.read(shortReads(new byte[] { 1, 2, 3, 4, 5 }), buf, 1, 5);
		assertArrayEquals(new byte[] { 0, 1, 2, 3, 4, 5 }, buf);
		try {
			// Only 3 of the 5 requested bytes exist, so the stream ends early and read throws.
			IOUtils.read(shortReads(new byte[] { 1, 2, 3 }), buf, 0, 5);
			fail();
		} catch (IOException expected) {
		}

		Context context = RuntimeEnvironment.getApplication();
		assertEquals("1.0.0", PackageUtil.getPackageInfo(context).versionName);
		assertEquals(10001, PackageUtil.getMetaInt(context, "hpgp_charge_code"));
		assertEquals("logo_studio.png,#FFFFFF,logo_game.png,#202020", PackageUtil.getMetaString(context, "splash_logos"));
		// A missing key gives null as a string and 0 as an int.
		assertNull(PackageUtil.getMetaString(context, "missing_key"));
		assertEquals(0, PackageUtil.getMetaInt(context, "missing_key"));
	}
}
