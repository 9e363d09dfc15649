/*
 * Performs blocking HTTP GETs with 10-second connect and read timeouts and returns the body as
 * text. getResponse4Params builds a query string from name/value pairs and then calls getResponse.
 * getResponse4ParamsInTask runs that call in an AsyncTask and passes the result to a callback.
 * Every failure becomes null, so a caller cannot tell a network error from a non-200 answer.
 */
package com.welvilio.common.android.httpclient;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * HTTP GET helpers; every failure gives null.
 */
public class DirectHttpUtil {
	public static interface DirectHttpCallback {
		public void onResp(String resp);
	}

	/**
	 * The body as UTF-8 text, or null when the request fails or the answer is not 200.
	 */
	public static String getResponse(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// Any status other than 200 (including 204 or a redirect that is not followed) gives
			// null before the body is read.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int cnt;
			// Copies in 1 KB chunks until read returns -1, so the whole body is held in memory.
			while ((cnt = in.read(buf)) > 0) {
				out.write(buf, 0, cnt);
			}
			in.close();
			// Decodes as UTF-8 whatever charset the response declares.
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Runs on every exit, including the early non-200 return and the exception path.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * @param nameValues
	 *            name, value, name, value ...; each URL-encoded into the query
	 */
	public static String getResponse4Params(String url, String... nameValues) {
		StringBuilder sb = new StringBuilder(url);
		try {
			// Walks the arguments in pairs. An odd count drops the last name: ("a","1","b") gives
			// "?a=1".
			for (int i = 0; i + 1 < nameValues.length; i += 2) {
				// The first pair always opens with '?', so url must not already carry a query.
				sb.append(i == 0 ? '?' : '&');
				sb.append(URLEncoder.encode(nameValues[i], "UTF-8")).append('=')
						.append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return getResponse(sb.toString());
	}

	/**
	 * The request runs in an AsyncTask; callback gets the answer on the main thread.
	 */
	public static void getResponse4ParamsInTask(final String url, final DirectHttpCallback callback,
			final String... nameValues) {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				return getResponse4Params(url, nameValues);
			}

			@Override
			protected void onPostExecute(String result) {
				// With a null callback the result is simply discarded.
				if (callback != null) {
					callback.onResp(result);
				}
			}
		}.execute();
	}
}
