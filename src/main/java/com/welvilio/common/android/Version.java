/*
 * Holds this library's version as a fixed string constant.
 */
package com.welvilio.common.android;

public class Version {
	public final static String version = "1.0.0";
}
