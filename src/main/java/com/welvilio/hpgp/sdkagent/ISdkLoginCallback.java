/*
 * Receives login outcomes: success, failure with code and message, and login or registration
 * completion.
 */
package com.welvilio.hpgp.sdkagent;

public interface ISdkLoginCallback {
	public void onSuccess(BaseUser user);

	public void onFail(int ecode, String emsg);

	public void onLoginFinish(BaseUser user);
	public void onRegisterFinish(BaseUser user);
}
