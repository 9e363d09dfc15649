/*
 * Called when the SDK reports a user logout, through the adapter's wrapper.
 */
package com.elberel.game.agent;

public interface IUserLogoutCallBack {
	public void onUserLogout();
}
