/*
 * Reports a payment outcome as a code and message; zero means success.
 */
package com.welvilio.hpgp.sdkagent;

public interface ISdkPayCallback {
	public void onFinish(int reqcode, String reqinfo);
}
