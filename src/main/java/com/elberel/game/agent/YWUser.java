/*
 * Wraps an SDK BaseUser in a Serializable object and exposes its user id and login verification
 * string to the game.
 */
package com.elberel.game.agent;

import com.welvilio.hpgp.sdkagent.BaseUser;

import java.io.Serializable;

public class YWUser implements Serializable {
	private BaseUser baseUser;
	public YWUser(BaseUser user){
		baseUser = user;
	}
	
	public String getLoginVerifyCallBack() {
		return baseUser.getLoginVerifyCallBack();
	}
	
	public String getHpgpUserId() {
		return baseUser.getHpgpUserId();
	}
	
}
