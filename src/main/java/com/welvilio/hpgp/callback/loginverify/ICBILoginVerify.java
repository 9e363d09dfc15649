/*
 * Read side of a login-verify callback: its encoded form plus charge code, remain data, SDK user
 * id and token.
 */
package com.welvilio.hpgp.callback.loginverify;

public interface ICBILoginVerify{
		public String encode();
		
		public String getChargeCode();
		
		public String getRemainData();

		public String getSdkUserId();

		public String getToken();

}
