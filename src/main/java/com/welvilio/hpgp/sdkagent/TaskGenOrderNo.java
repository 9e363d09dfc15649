/*
 * Requests a new order number on a background thread and hands it to onfinish on the UI thread. A
 * null response gives ecode -1; any other response gives 0, and the raw body is used as the order
 * number.
 */
package com.welvilio.hpgp.sdkagent;

import android.os.AsyncTask;

import com.welvilio.common.android.httpclient.DirectHttpUtil;

public class TaskGenOrderNo extends AsyncTask<String, Integer, String>
{
	private static final String URL_GEN_ORDERNO = "http://payment.sdk-platform.example:28101/payment/create_order_no";

	public	SdkAgentUtil.OnGenOrderNoFinish onfinish;
	
    @Override
	protected String doInBackground(String... params) {
    	// The params must come in the order charge code, hpgp user id, SDK user id, callback info.
    	return		DirectHttpUtil.getResponse4Params(URL_GEN_ORDERNO, 
    			"charge_code", params[0],
    			"hpgp_user_id", params[1],
    			"sdk_user_id", params[2],
    			"callback_info", params[3]
    			);
    }
    
    @Override
	protected void onPostExecute(String result) {
		if(onfinish!=null)
		{
			onfinish.onFinish(result==null?-1:0, result);
		}
    }
}
