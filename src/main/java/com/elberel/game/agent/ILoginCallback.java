/*
 * Receives login outcomes, and LoginCallbackDelegate forwards them to native code.
 */
package com.elberel.game.agent;

public interface ILoginCallback {
	public void onSuccess(YWUser user);
	public void onFail(String emsg);
	public void onNo3rdLoginProvided();
}
