package com.umeng.update;

/**
 * Stand-in for UMeng update (not served here): an offered update.
 */
public class UpdateResponse {
	public String version;
}
