/*
 * Holds the fields of a login-verify callback and turns them into Base64 text of a JSON object.
 * Callers fill the fields with setters, then call encode, which writes ver plus five string fields
 * under the key names from ICBILoginVerifyConst, passing each string through StrUtils.fix4null
 * first. appKey is stored and readable but is not written by encode. If building the JSON throws,
 * the error is printed and encode returns an empty string.
 */
package com.welvilio.hpgp.callback.loginverify;

import com.welvilio.common.coding.Base64Util;
import com.welvilio.common.utils.StrUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CBILoginVerify_v1 implements ICBILoginVerify,ICBILoginVerifyConst
{
	/**
	 * Not included in encode's output.
	 */
	private String appKey;

	@Override
	public String encode()
	{
		// Stays empty if a JSONException stops the build, so callers can't tell failure from an
		// empty payload.
		String s = "";

		try
		{
			JSONObject jo = new JSONObject();
			jo.put(jo_ver, ver);
			jo.put(jo_chargeCode, StrUtils.fix4null(chargeCode));
			jo.put(jo_hpgpUserId, StrUtils.fix4null(hpgpUserId));
			jo.put(jo_sdkUserId, StrUtils.fix4null(sdkUserId));
			jo.put(jo_token, StrUtils.fix4null(token));
			jo.put(jo_remainData, StrUtils.fix4null(remainData));
			// The JSON text is Base64-encoded as a whole, unlike CBIPayment_v1, which returns
			// plain JSON.
			s = Base64Util.encode(jo.toString());
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return s;
	}

	public String getAppKey()
	{
		return appKey;
	}

	@Override
	public String getChargeCode()
	{
		return chargeCode;
	}

	@Override
	public String getRemainData()
	{
		return remainData;
	}

	@Override
	public String getSdkUserId()
	{
		return sdkUserId;
	}

	@Override
	public String getToken()
	{
		return token;
	}

	public int getVer()
	{
		return ver;
	}

	public void setAppKey(String appKey)
	{
		this.appKey = appKey;
	}

	public void setChargeCode(String chargeCode)
	{
		this.chargeCode = chargeCode;
	}

	public void setRemainData(String remainData)
	{
		this.remainData = remainData;
	}

	public void setSdkUserId(String sdkUserId)
	{
		this.sdkUserId = sdkUserId;
	}

	public void setToken(String token)
	{
		this.token = token;
	}

	/**
	 * Fields start as empty strings, so unset values encode as "" rather than being left out.
	 */
	private String remainData = "";
	private String hpgpUserId = "";
	private String sdkUserId = "";
	private String token = "";
	private String chargeCode = "";
	/**
	 * Public and mutable; whatever it holds is written under the "ver" key, 1 by default.
	 */
	public int ver = 1;

	public String getHpgpUserId()
	{
		return hpgpUserId;
	}

	public void setHpgpUserId(String hpgpUserId)
	{
		this.hpgpUserId = hpgpUserId;
	}
}
