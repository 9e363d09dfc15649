/*
 * Turns a null string into the empty string; other values pass through.
 */
package com.welvilio.common.utils;

public class StrUtils {
	/**
	 * null becomes "".
	 */
	public static String fix4null(String s)
	{
		return s == null ? "" : s;
	}
}
