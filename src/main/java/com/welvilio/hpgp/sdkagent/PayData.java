/*
 * Serializable bean holding one payment's user and role ids, amount, ratio, callback info and
 * order-number state. Being Serializable lets it travel whole in one Intent extra;
 * SelfSdkBaseSupportTest reads it back with getSerializableExtra under
 * ISelfSdkConst.PARAM_pay_data. getEncodedCallbackString hands this object to
 * SdkAgentUtil.genPayCallBack, so the string reflects whatever fields are set at call time.
 * Getters and setters copy references only and check nothing.
 */
package com.welvilio.hpgp.sdkagent;

import java.io.Serializable;

/**
 * 一次支付的数据，在支付流程及充值额度选择界面之间传递
 */
public class PayData implements Serializable {
	private String chargeCode;
	private String serverId;
	private String roleId;
	private String sdkUserId;
	private String hpgpUserId;
	/**
	 * subjectName, productName and ratio have setters but no getters in this class.
	 */
	private String subjectName;
	private String productName;
	/**
	 * Amount as a float. In the test, choosing the second spinner entry yields 30f.
	 */
	private float money;
	private int ratio;
	private String callbackInfo;
	private boolean needGenOrderid;
	/**
	 * Receives the order number; in the tests it starts with "ORD" once the order has been
	 * created.
	 */
	private String selfOrderid;

	/**
	 * 支付回调信息，见 SdkAgentUtil.genPayCallBack
	 */
	public String getEncodedCallbackString() {
		return SdkAgentUtil.genPayCallBack(this);
	}

	public String getChargeCode() {
		return chargeCode;
	}

	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getSdkUserId() {
		return sdkUserId;
	}

	public void setSdkUserId(String sdkUserId) {
		this.sdkUserId = sdkUserId;
	}

	public String getHpgpUserId() {
		return hpgpUserId;
	}

	public void setHpgpUserId(String hpgpUserId) {
		this.hpgpUserId = hpgpUserId;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public float getMoney() {
		return money;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}

	public String getCallbackInfo() {
		return callbackInfo;
	}

	public void setCallbackInfo(String callbackInfo) {
		this.callbackInfo = callbackInfo;
	}

	public boolean isNeedGenOrderid() {
		return needGenOrderid;
	}

	public void setNeedGenOrderid(boolean needGenOrderid) {
		this.needGenOrderid = needGenOrderid;
	}

	public String getSelfOrderid() {
		return selfOrderid;
	}

	public void setSelfOrderid(String selfOrderid) {
		this.selfOrderid = selfOrderid;
	}
}
