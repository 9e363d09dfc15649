/*
 * Notified from doUserLogout when the user logs out of the agent.
 */
package com.welvilio.hpgp.sdkagent;

public interface ISdkUserLogoutCallback {

	public void onUserLogout();

}
