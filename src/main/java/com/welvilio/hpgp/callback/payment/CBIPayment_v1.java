/*
 * Holds payment callback fields and encodes them as plain JSON text, with ver and six strings
 * under ICBIPaymentConst keys. Callers set fields, then call encode. Unlike the login encoder,
 * values are put in unchanged and the result is not Base64-encoded.
 */
package com.welvilio.hpgp.callback.payment;

import org.json.JSONException;
import org.json.JSONObject;

public class CBIPayment_v1 implements ICBIPayment,ICBIPaymentConst{
	private String serverId="";
	private String roleId="";
	private String hpgpUserId="";
	private String sdkUserId="";
	private String chargeCode="";
	private String callBackInfo="";
	/**
	 * Private with no setter, so every encoded payload carries ver 1.
	 */
	private int ver=1;
	@Override
	public String getServerId() {
		return serverId;
	}
	public String getRoleId() {
		return roleId;
	}
	
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	@Override
	public String encode() {
		// Returned empty if a JSONException stops the build.
		String s="";
		try {
			JSONObject jo = new JSONObject();
			jo.put(jo_ver, ver);
			// Fields default to "", but one set to null makes org.json drop that key from the
			// output.
			jo.put(jo_chargeCode,chargeCode);
			jo.put(jo_serverId, serverId);
			jo.put(jo_roleId, roleId);
			jo.put(jo_hpgpUserId, hpgpUserId);
			jo.put(jo_sdkUserId,sdkUserId);
			jo.put(jo_callBackInfo, callBackInfo);
			s=jo.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return s;
	}
	@Override
	public String getCallBackInfo() {
		return callBackInfo;
	}
	@Override
	public String getChargeCode() {
		return chargeCode;
	}
	@Override
	public String getHpgpUserId() {
		return hpgpUserId;
	}
	@Override
	public String getSdkUserId() {
		return sdkUserId;
	}
	public int getVer() {
		return ver;
	}
	public void setCallBackInfo(String callBackInfo) {
		this.callBackInfo = callBackInfo;
	}
	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
	}
	public void setHpgpUserId(String hpgpUserId) {
		this.hpgpUserId = hpgpUserId;
	}
	public void setSdkUserId(String sdkUserId) {
		this.sdkUserId = sdkUserId;
	}
}
