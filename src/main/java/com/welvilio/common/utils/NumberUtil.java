/*
 * Converts a hex string, with an optional 0x prefix and either letter case, to an int by shifting
 * in four bits per digit.
 */
package com.welvilio.common.utils;

public class NumberUtil {
	public static int hex2Int(String s)
	{
		s = s.toUpperCase();
		if (s.startsWith("0X"))
			s = s.substring(2);
		char[] c = s.toCharArray();
		int res = 0;
		for (int i=0;i<c.length;i++)
		{
			int d;
			if (c[i]>='0' && c[i]<='9')
			{
				d = c[i]-'0';
			}
			else if (c[i]>='A' && c[i]<='F')
			{
				d = c[i]-'A'+10;
			}
			else
				throw new NumberFormatException();
			// Example "1F": res goes 0 to 1, then (1<<4)|15 = 31; an empty string gives 0, and
			// digits past eight push high bits out.
			res = (res<<4) | d;
		}
		return res;
	}
}
