/*
 * A single lazily created instance that turns login results into native calls. On success it
 * passes the user id and verification string; on failure it passes no details.
 */
package com.elberel.game.agent.cplus;

import com.elberel.game.agent.ILoginCallback;
import com.elberel.game.agent.YWUser;

public class LoginCallbackDelegate implements ILoginCallback {
	private static LoginCallbackDelegate _inst = null;
	public static ILoginCallback inst(){
		if(_inst == null){
			_inst = new LoginCallbackDelegate();
		}
		return _inst;
	}
	@Override
	public void onSuccess(YWUser user) {
		JniCallback.nativeLoginSuc(user.getHpgpUserId(), user.getLoginVerifyCallBack());
	}

	@Override
	public void onFail(String failDesc) {
		JniCallback.nativeLoginFail();
	}

	@Override
	public void onNo3rdLoginProvided() {
		// A missing third-party login reaches native code as an ordinary login failure.
		JniCallback.nativeLoginFail();
	}
	
}
