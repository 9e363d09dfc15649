/*
 * Parses a date string with a pattern the caller supplies, returning null instead of throwing when
 * the text doesn't match.
 */
package com.welvilio.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
	public static Date parseDateTime(String dateValue,String format)
	{
		// An invalid pattern throws IllegalArgumentException here, outside the try, so it reaches
		// the caller.
		SimpleDateFormat s  = new SimpleDateFormat(format);
		Date d=null;
		try{ 
			d = s.parse(dateValue);
		} 
		catch(Exception e) { 
			e.printStackTrace();
		} 
		return d;
	}
}
