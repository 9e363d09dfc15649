/*
 * Read side of a payment callback: its encoded form, server id, callback info, charge code and
 * both user ids.
 */
package com.welvilio.hpgp.callback.payment;

public interface ICBIPayment {
	public String encode();
	
	public String getServerId();	
	
	public String getCallBackInfo();

	public String getChargeCode();
	
	public String getHpgpUserId();
	
	public String getSdkUserId();
}
