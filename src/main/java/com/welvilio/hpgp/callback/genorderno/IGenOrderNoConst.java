/*
 * Four JSON key strings for two user ids, a charge code and callback info.
 */
package com.welvilio.hpgp.callback.genorderno;

public interface IGenOrderNoConst {
	public final static String jo_sdk_user_id="sdk_user_id";
	public final static String jo_hpgp_user_id="hpgp_user_id";
	public final static String jo_charge_code = "charge_code";
	public final static String jo_callback_info = "callback_info";
}
