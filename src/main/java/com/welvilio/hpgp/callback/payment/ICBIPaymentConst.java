/*
 * JSON key names for payment callbacks; CBIPayment_v1.encode writes the first seven, while money
 * and orderNo go unused there.
 */
package com.welvilio.hpgp.callback.payment;

public interface ICBIPaymentConst {
	public final static String jo_chargeCode="chargeCode";
	public final static String jo_serverId="serverId";
	public final static String jo_roleId="roleId";
	public final static String jo_hpgpUserId="hpgpUserId";
	public final static String jo_sdkUserId="sdkUserId";
	public final static String jo_callBackInfo="callBackInfo";
	public final static String jo_ver="ver";
	public final static String jo_money="money";
	public final static String jo_order_no="orderNo";
	
	/**
	 * A response value to compare against, not a JSON key name.
	 */
	public final static String resp_suc="success";
}
