/*
 * Receives the exit code that the adapter passes through unchanged from the SDK.
 */
package com.elberel.game.agent;

public interface IProgramExitCallback {
	public void onComplete(int ecode);
}
