/*
 * Fills exactly readlen bytes of buf from startindex, looping because a single InputStream.read
 * may return fewer bytes than asked.
 */
package com.welvilio.common.utils;

import java.io.IOException;
import java.io.InputStream;

public class IOUtils {
	public static void read(InputStream in,byte[] buf,int startindex,int readlen)throws IOException
	{
		int index=startindex;
		int len=readlen;
		while (true)
		{
			int cnt = in.read(buf, index, len);
			// End of stream before the range is full throws, so callers never get a half-filled
			// buffer silently.
			if (cnt<0)
				throw new IOException();
			if (cnt==len)
				break;
			index += cnt;
			len -= cnt;
		}
	}
}
