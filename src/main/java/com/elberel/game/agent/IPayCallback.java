/*
 * Receives a payment outcome; the adapter passes an empty string on success.
 */
package com.elberel.game.agent;

public interface IPayCallback {
	public void onSuccess(String s);

	public void onFail(String s);
}
