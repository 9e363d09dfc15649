package com.umeng.update;

/**
 * Stand-in for UMeng update (not served here).
 */
public class UpdateStatus {
	public static final int Yes = 0;
	public static final int No = 1;
	public static final int NoneWifi = 2;
}
