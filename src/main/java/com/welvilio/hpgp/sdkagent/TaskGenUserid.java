/*
 * Asks the server on a background thread to generate an hpgp user id from the charge code and SDK
 * user id. On success it stores the id on the user and reports the error code to onfinish.
 */
package com.welvilio.hpgp.sdkagent;

import android.os.AsyncTask;

import com.welvilio.common.android.httpclient.DirectHttpUtil;

import java.net.URLEncoder;

import org.json.JSONObject;

public class TaskGenUserid extends AsyncTask<BaseUser, Integer, String> {
	private static final String URL_GEN_USERID = "http://login.sdk-platform.example:28001/login/userid_gen";

	/**
	 * Set before execution: the result is written to this field and it is passed to onfinish,
	 * while doInBackground reads params[0] instead.
	 */
	public BaseUser user;
	public SdkAgentUtil.OnGenUseridFinish onfinish;
	
    @Override
	protected String doInBackground(BaseUser... params) {
    	BaseUser tuser=params[0];
		// URLEncoder.encode with one argument uses the platform's default charset.
		return		DirectHttpUtil.getResponse(URL_GEN_USERID	 + "?charge_code=" + URLEncoder.encode(tuser.getChargeCode()) 
				+ "&sdk_userid=" + URLEncoder.encode(tuser.getSdkUserId()) 
				);
    }
    
    @Override
	protected void onPostExecute(String result) {
    	// Starting at -1 makes a null response, a parse error or a missing "err" all report
    	// failure. A non-zero server "err" is passed on as it is.
    	int err=-1;
		try {
			if(result!=null)
			{
				JSONObject jo = new JSONObject(result);
				err = jo.getInt("err");
				if(err==0)
				{
					String newuserid=jo.getString("hpgp_userid");
					user.setHpgpUserId(newuserid);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
    	if(onfinish!=null)
    	{
    		onfinish.onFinish(err, user);
    	}
    }
}
