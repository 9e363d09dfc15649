/*
 * Native methods that deliver login and payment outcomes from Java to native code.
 */
package com.elberel.game.agent.cplus;

public class JniCallback {
	public native static void nativeLoginSuc(String hpgpUserId, String loginVerifyStr);
	public native static void nativeLoginFail();
	public native static void nativePaySuc();
	public native static void nativePayFail();
}
