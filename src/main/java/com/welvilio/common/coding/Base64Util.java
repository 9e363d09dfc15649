/*
 * Encodes a string's UTF-8 bytes as Base64 with NO_WRAP, so no line breaks appear.
 */
package com.welvilio.common.coding;

import android.util.Base64;

import java.nio.charset.Charset;

public class Base64Util {
	/**
	 * Base64 of the UTF-8 bytes, on one line.
	 */
	public static String encode(String s)
	{
		return Base64.encodeToString(s.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
	}
}
