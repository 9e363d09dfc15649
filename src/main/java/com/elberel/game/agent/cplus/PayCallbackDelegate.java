/*
 * A single lazily created instance that forwards payment outcomes to native code. The result
 * strings are discarded because the native calls take no arguments.
 */
package com.elberel.game.agent.cplus;

import com.elberel.game.agent.IPayCallback;

public class PayCallbackDelegate implements IPayCallback {
	private static PayCallbackDelegate _inst = null;
	public static IPayCallback inst(){
		if(_inst == null){
			_inst = new PayCallbackDelegate();
		}
		return _inst;
	}

	@Override
	public void onSuccess(String suc_info) {
		JniCallback.nativePaySuc();
	}

	@Override
	public void onFail(String fail_info) {
		JniCallback.nativePayFail();
	}
	
}
