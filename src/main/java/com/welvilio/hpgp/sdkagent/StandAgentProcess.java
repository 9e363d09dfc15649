/*
 * Runs a shared login and payment flow and leaves the platform-specific steps to an
 * IStandAgentProcessSteps implementation. For login, dologin starts the platform login, and the
 * platform reports back through an onSdkLoginFinish overload. That overload can first look up the
 * SDK user id over HTTP, then generates the hpgp user id, and only then calls
 * steps.onLoginProcessFinish and the success callback. For payment, dopay builds a PayData and
 * stores the callback in payCallback. When no amount is given, a selection activity may run first,
 * and its result returns through msgHandler, which init registers. An order number may then be
 * created before steps.doSdkPay runs.
 */
package com.welvilio.hpgp.sdkagent;

import android.app.Activity;
import android.os.Message;

import com.welvilio.common.android.httpclient.DirectHttpUtil;
import com.welvilio.hpgp.callback.loginverify.CBILoginVerify_v1;
import com.welvilio.hpgp.selfsdk.ISelfSdkConst;
import com.welvilio.hpgp.selfsdk.SelfSdkBaseSupport;

import org.json.JSONObject;

public class StandAgentProcess {
	/**
	 * Endpoint that receives the encoded login-verify data when a login needs its SDK user id
	 * resolved on the server.
	 */
	private static String URL_GET_USER_INFO="http://login.sdk-platform.example:28001/login/get_userid";
	
	/**
	 * Contract for a platform agent: doSdkLogin must end in an onSdkLoginFinish call, and doSdkPay
	 * reports through the pay callback it is given.
	 */
	public static interface IStandAgentProcessSteps
	{
		public void	doSdkLogin(Activity act, final ISdkLoginCallback sdkcallback);

		public boolean isSdkSupportPayValueSelect();
		public void	doSdkPay(final PayData pd, final ISdkPayCallback sdkcallback);
		public void onLoginProcessFinish(BaseUser tuser);
	}
	
	private IStandAgentProcessSteps steps;
	
	public StandAgentProcess(IStandAgentProcessSteps steps)
	{
		this.steps = steps;
	}
	
	public void init()
	{
		// Without this registration, the What_PaySel_Done message from the selection activity
		// never reaches msgHandler, and a payment of zero amount cannot resume.
		SelfSdkBaseSupport.inst().registMessageHandler(msgHandler);
	}
	
	public void onSdkLoginFail(final ISdkLoginCallback sdkcallback)
	{
		// Any non-zero ecode takes the failure branch, and the user is unused there, so null is
		// passed.
		this.onSdkLoginFinish(-1, "", sdkcallback, null);
	}
	public void onSdkLoginSuccess(final ISdkLoginCallback sdkcallback, final BaseUser tuser)
	{
		this.onSdkLoginFinish(0, "", sdkcallback, tuser);
	}
	
	/**
	 * These shorter overloads default the lookup and debug flags to false, so they go straight to
	 * user-id generation.
	 */
	public void onSdkLoginFinish(int ecode, String emsg, final ISdkLoginCallback sdkcallback, final BaseUser tuser)
	{
		this.onSdkLoginFinish(ecode, emsg, sdkcallback, tuser, false, false);
	}
	
	public void onSdkLoginFinish(int ecode, String emsg, final ISdkLoginCallback sdkcallback, final BaseUser tuser, boolean isNeedGetUserInfo)
	{
		onSdkLoginFinish(ecode, emsg, sdkcallback, tuser, isNeedGetUserInfo, false);
	}
	
	public void dologin(final Activity act, final ISdkLoginCallback sdkcallback)
	{
		// The platform login is always started on the activity's UI thread, whatever thread calls
		// dologin.
		act.runOnUiThread( new Runnable(){

			@Override
			public void run() {
				steps.doSdkLogin(act,	sdkcallback);
			}
			
		});
	}
	
	/**
	 * When ecode is 0, tuser must be non-null, because both branches read it.
	 */
	public void onSdkLoginFinish(int ecode, String emsg, final ISdkLoginCallback sdkcallback, final BaseUser tuser, boolean isNeedGetUserid, boolean isDebug)
	{
		if(ecode!=0)
		{
			SdkAgentUtil.callbackFail4Login(sdkcallback, ecode, emsg);
		}
		else
		{
			/*获取user info*/
			if(isNeedGetUserid==true)
			{
				// Only a response whose "ecode" is 0 and which carries "userid" continues the
				// flow. A null response, a non-zero ecode or a parse error all fall through to the
				// failure callback.
				DirectHttpUtil.	DirectHttpCallback callback = new DirectHttpUtil.	DirectHttpCallback(){

					@Override
					public void onResp(String resp) {
						if(resp!=null)
						{
							try {
								JSONObject jo = new JSONObject(resp);
								int ecode = jo.getInt("ecode");
								if(ecode==0)
								{
									String userid = jo.getString("userid");
									tuser.setSdkUserId(userid);
									
									_onSdkLoginFinish(sdkcallback, tuser);
									// Returning here skips the failure callback below.
									return;
								}
							} catch (Exception e) {
								e.printStackTrace();
							} 
						}
						
						SdkAgentUtil.callbackFail4Login(sdkcallback);
					}
					
				};
				
				// The ids are sent blank because they are what this request resolves; only the
				// charge code and the platform token identify the user.
				CBILoginVerify_v1 lv = new CBILoginVerify_v1();
				lv.setChargeCode(tuser.getChargeCode());
				lv.setSdkUserId("");
				lv.setHpgpUserId("");
				lv.setToken(tuser.getToken());
				// Parameters are given as name/value pairs, and the debug flag is sent as "1" or
				// "0".
				DirectHttpUtil.getResponse4ParamsInTask(URL_GET_USER_INFO,  callback, "hpgp_callback", lv.encode(), "isdebug", isDebug?"1":"0");
			}
			else
			{
				_onSdkLoginFinish(sdkcallback, tuser); 
			}
		}
	}
	
	/**
	 * onLoginProcessFinish runs before callbackSuc4Login, so the agent finishes its own setup
	 * before the caller hears of success.
	 */
	protected void _onSdkLoginFinish(final ISdkLoginCallback sdkcallback, final BaseUser tuser) {
		/*获取userid的http算法*/
		boolean started = SdkAgentUtil.genUseridInTask(tuser, new SdkAgentUtil.OnGenUseridFinish(){
			@Override
			public void onFinish(int ecode, BaseUser tuser) {
				if(ecode!=0)
				{
					SdkAgentUtil.callbackFail4Login(sdkcallback);
				}
				else
				{
					steps.onLoginProcessFinish(tuser);
					SdkAgentUtil.callbackSuc4Login(sdkcallback, tuser);
				}
			}});
			
		
		// When the task does not start, the failure is reported here, so the caller still gets a
		// result.
		if(!started)
		{
			SdkAgentUtil.callbackFail4Login(sdkcallback);
		}
	}

	/**
	 * A money value of 0 or less means no amount was chosen. If the platform cannot choose one
	 * itself, the selection activity opens; otherwise the PayData goes on unchanged.
	 */
	public void	dopay(final Activity act, final BaseUser user, final String chargeCode, final String serverId, final String roleId, final String subjectName, final String productName, final float money, final int ratio, final String callbackInfo, final ISdkPayCallback sdkcallback, boolean isNeedGenOrderid)
	{
		// The callback is kept in a field because the selection path resumes later from
		// msgHandler. A second dopay before the first finishes replaces it.
		payCallback = sdkcallback;
		
		final PayData pd = new PayData();
		pd.setChargeCode(chargeCode);
		pd.setServerId(serverId);
		pd.setRoleId(roleId);
		
		pd.setSdkUserId(user.getSdkUserId());
		pd.setHpgpUserId(user.getHpgpUserId());
		pd.setSubjectName(subjectName);
		pd.setProductName(productName);
		pd.setMoney(money);
		pd.setRatio(ratio);
		pd.setCallbackInfo(callbackInfo);
		pd.setNeedGenOrderid(isNeedGenOrderid);
		
		if(money<=0)
		{
			if(steps.isSdkSupportPayValueSelect()==false)
			{
				SelfSdkBaseSupport.inst().openPayValueSelectActivity(act, pd);
			}
			else
			{
				_onPayValueSelected(pd);
			}
		}
		else
		{
			_onPayValueSelected(pd);
		}
	}
	
	private void _onPayValueSelected(final PayData pd)
	{
		// The callback is read from the shared field at this moment, not passed in as a parameter.
		final ISdkPayCallback sdkcallback = payCallback;
		if(pd.isNeedGenOrderid()==true)
		{
			boolean started = SdkAgentUtil.genOrderNoInTask(pd, new SdkAgentUtil.OnGenOrderNoFinish(){
				@Override
				public void onFinish(int ecode, String orderno) {
					// A non-zero ecode or a null order number ends the payment with a failure, and
					// doSdkPay is not called.
					if(ecode!=0 || orderno==null)
					{
						SdkAgentUtil.callbackFail4Pay(sdkcallback);
						return;
					}
					
					// The generated order number must be set before doSdkPay, which may read it.
					pd.setSelfOrderid(orderno);
					steps.doSdkPay(pd, sdkcallback);
				}});		
			if(!started)
			{
				SdkAgentUtil.callbackFail4Pay(sdkcallback);
			}
		}
		else
		{
			steps.doSdkPay(pd, payCallback);
		}
	}
	
	private MessageHandler msgHandler = new MessageHandler(){

		@Override
		public boolean handleMessage(Message msg) {
			switch(msg.what)
			{
			case ISelfSdkConst.What_PaySel_Done:
				// pay value chosen in the self sdk select activity
				_onSelfPaySelected(msg);
				break;
			}
			return false;
		}
	};
	
	protected void _onSelfPaySelected(Message msg) {
		// A null PayData coming back from the selection activity is reported as a payment failure.
		PayData pd = (PayData )msg.obj;
		if(pd==null)
		{
			SdkAgentUtil.callbackFail4Pay(payCallback);
		}
		else
		{
			_onPayValueSelected(pd);
		}
	}

	private ISdkPayCallback payCallback;
}
