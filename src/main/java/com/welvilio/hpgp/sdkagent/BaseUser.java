/*
 * Carries one user's HPGP and SDK user ids, charge code, token and server-verify flag behind plain
 * accessors, and can encode the login-verify data.
 */
package com.welvilio.hpgp.sdkagent;

import com.welvilio.hpgp.callback.loginverify.CBILoginVerify_v1;

/**
 * SDK跟服务器交互登录系统中需要的用户信息<br/>
 */
public class BaseUser {

	/**
	 * SDK分发到游戏CP的用户ID
	 */
	private String hpgpUserId;

	/**
	 * 计费代码
	 */
	private String chargeCode;

	/**
	 * SDK用户登录后返回的验证凭证
	 */
	private String token;

	/**
	 * 生成登录验证用的编码参数
	 */
	public String getLoginVerifyCallBack() {
		// Copies the charge code, SDK user id, HPGP user id and token into a CBILoginVerify_v1 and
		// returns its encoding. The server-verify flag is left out, and fields not yet set go in
		// as null.
		CBILoginVerify_v1 cc = new CBILoginVerify_v1();
		cc.setChargeCode(this.getChargeCode());
		cc.setSdkUserId(this.getSdkUserId());
		cc.setHpgpUserId(this.getHpgpUserId());
		cc.setToken(this.getToken());
		return cc.encode();
	}

	/**
	 * 是否需要服务器登录验证
	 */
	private boolean needServerVerify;

	/**
	 * 用来在支付时进行用户帐户的标识
	 */
	private String sdkUserId;

	public String getHpgpUserId() {
		return hpgpUserId;
	}

	public void setHpgpUserId(String hpgpUserId) {
		this.hpgpUserId = hpgpUserId;
	}

	public String getChargeCode() {
		return chargeCode;
	}

	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public boolean isNeedServerVerify() {
		return needServerVerify;
	}

	public void setNeedServerVerify(boolean needServerVerify) {
		this.needServerVerify = needServerVerify;
	}

	public String getSdkUserId() {
		return sdkUserId;
	}

	public void setSdkUserId(String sdkUserId) {
		this.sdkUserId = sdkUserId;
	}

}
