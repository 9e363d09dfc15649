/*
 * Key names written by CBILoginVerify_v1.encode, plus get_login_callback, which that encoder
 * doesn't read.
 */
package com.welvilio.hpgp.callback.loginverify;

public interface ICBILoginVerifyConst {
	public final static String get_login_callback="hpgp_callback";
	public final static String jo_chargeCode="chargeCode";
	public final static String jo_hpgpUserId="hpgpUserId";
	public final static String jo_remainData="remainData";
	public final static String jo_sdkUserId="sdkUserId";
	public final static String jo_token="token";
	public final static String jo_ver="ver";
}
