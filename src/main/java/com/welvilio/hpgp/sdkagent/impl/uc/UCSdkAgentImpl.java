/*
 * Connects the UCGameSDK library to the StandAgentProcess flow. init reads cpId, gameId and
 * sdkserverId from the ParamsUC class by reflection, then starts the SDK. A login builds a
 * BaseUser whose token joins sdkserverId and the SDK session id, and hands it to getSap() with the
 * user-id lookup turned on. Once the login process finishes, the float button is created and
 * shown. Payments pass the self order id as the SDK's custom info. Float-button calls run on the
 * activity's UI thread.
 */
package com.welvilio.hpgp.sdkagent.impl.uc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.welvilio.hpgp.sdkagent.BaseSdkAgentImpl;
import com.welvilio.hpgp.sdkagent.BaseUser;
import com.welvilio.hpgp.sdkagent.ISdkAgent;
import com.welvilio.hpgp.sdkagent.ISdkLoginCallback;
import com.welvilio.hpgp.sdkagent.ISdkPayCallback;
import com.welvilio.hpgp.sdkagent.PayData;
import com.welvilio.hpgp.sdkagent.SdkAgentUtil;
import com.welvilio.hpgp.sdkagent.StandAgentProcess;

import org.json.JSONException;
import org.json.JSONObject;

public class UCSdkAgentImpl extends BaseSdkAgentImpl	implements ISdkAgent, StandAgentProcess.IStandAgentProcessSteps
{

	private static String LOGTAG = "UC_HHSG";
	/**
	 * Passed to initSDK as its debug flag; nothing in the code changes it.
	 */
	private boolean isdebug	= false;//是否测试模式

	private int cpId;
	private int gameId;
	private int sdkserverId;
	
	public UCSdkAgentImpl()
	{
	}
	
	/**
	 * Returns true when the base init succeeds and the SDK setup calls throw nothing. The SDK's
	 * own init result arrives later and is only logged, so true does not mean the SDK started.
	 */
	@Override
	public boolean	init(Context context, String chargeCode)
	{
		boolean	ret=false;
		
		if(super.init(context, chargeCode))
		{
			try {
				UCGameSDK.defaultSDK().setLogoutNotifyListener(this.onUserLogoutListener);

				// A missing ParamsUC class throws, which the catch below turns into a false
				// return.
				Class<?> extparams=Class.forName("com.welvilio.hpgp.extparams.ParamsUC");
				if(extparams!=null)
				{
					// get(null) reads static fields, and each must hold an Integer; any other type
					// throws, and init returns false.
					cpId = (Integer) extparams.getDeclaredField("cpId").get(null);
					gameId = (Integer) extparams.getDeclaredField("gameId").get(null);
					sdkserverId	= (Integer) extparams.getDeclaredField("sdkserverId").get(null);
					
					GameParamInfo gpi = new GameParamInfo();
					gpi.setCpId(cpId);
					gpi.setGameId(gameId);
					gpi.setServerId(sdkserverId);
					
					gpi.setFeatureSwitch(new FeatureSwitch(true, false));
					
					UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);//设置游戏的横竖屏	LANDSCAPE：横屏	PORTRAIT：竖屏
					UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);

					// Only codes 0 and -100 are logged; other codes are ignored.
					UCGameSDK.defaultSDK().initSDK(context, UCLogLevel.DEBUG, isdebug, gpi,
							new UCCallbackListener<String>() {
								@Override
								public void callback(int code, String msg) {
									switch (code) {
									case -100:
										Log.d(LOGTAG, "init fail");
										break;
									case 0:
										Log.d(LOGTAG, "init suc");
										break;
									}
								}
							});

				
					ret=true;
				}
			} catch (UCCallbackListenerNullException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return ret;
	}

	@Override
	public void onActivityDestroy(Context context) {
		super.onActivityDestroy(context);
	}
	
	public void	createFloat(Context context)
	{
		// The context must be an Activity, or the cast throws; the same holds for showFloat and
		// destroyFloat.
		ucSdkCreateFloatButton((Activity) context);
	}
	
	public void	showFloat(Context context, boolean isshow)
	{
		ucSdkShowFloatButton((Activity) context, isshow);
	}

	public void	destroyFloat(Context context)
	{
		ucSdkDestoryFloatButton((Activity) context);
	}
	
	@Override
	public void	submitExtendData(String type, Bundle params)
	{
		super.submitExtendData(type, params);
		/*UC扩展数据上报*/
		JSONObject jo;
		try {
			jo = new JSONObject();
			// Only these two type values are forwarded to the SDK; other types reach only the base
			// class.
			if (type.equals("createGameRole"))
				{
				jo.put("roleId", params.getString("roleId"));
				jo.put("roleName", params.getString("roleName"));
				jo.put("zoneId", params.getString("serverId"));
				jo.put("zoneName", params.getString("serverName"));
				UCGameSDK.defaultSDK().submitExtendData(	//创建角色情况下data传入值
						"createGameRole",
						jo);
			}
			if (type.equals("loginGameRole"))
			{
				jo.put("roleId", params.getString("roleId"));
				jo.put("roleName", params.getString("roleName"));
				jo.put("roleLevel", params.getString("roleLevel"));
				jo.put("zoneId", params.getString("serverId"));
				jo.put("zoneName", params.getString("serverName"));
				UCGameSDK.defaultSDK().submitExtendData(
						"loginGameRole",
						jo );
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}		
	}

	private void ucSdkCreateFloatButton(final Activity act) {
		// The float button is created on the UI thread, since callers may be on any thread.
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				try 
				{
					UCGameSDK.defaultSDK().createFloatButton(act, new UCCallbackListener<String>() {
							@Override
							public void callback(int statuscode, String data) {
								Log.d("SelectServerActivity`floatButton Callback", "statusCode == " + statuscode + "  data == " + data);
							}
						});
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				} catch (UCFloatButtonCreateException e) {
					e.printStackTrace();
				}		

			}
		});
	}

	private void ucSdkShowFloatButton(final Activity act, final boolean isshow) {
		act.runOnUiThread( new Runnable () {
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().showFloatButton(act, 100.0, 50.0,	isshow); 
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void ucSdkDestoryFloatButton(final Activity act) {
		act.runOnUiThread( new Runnable (){
			@Override
			public void run() {
				UCGameSDK.defaultSDK().destoryFloatButton(act);
			}
		});
	}
	
	@Override
	public void	onLoginProcessFinish(BaseUser tuser)
	{
		super.onLoginProcessFinish(tuser);
		/*调用UC工具条接口*/
		createFloat(getActivity());
		showFloat(getActivity(), true);
	}
	
	@Override
	public void	doSdkLogin(Activity act, final ISdkLoginCallback sdkcallback)
	{
		/*UC登陆*/
		UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {
			@Override
			public void callback(int code, String msg) {
				Log.e("UCGameSDK", "UCGameSdk登录接口返回数据:code=" + code + ",msg="
						+ msg);
				switch (code) {
				case -600:
					// no callback for this status
					break;
				case 0:
					// 获取uid、token
					String uc_token=UCGameSDK.defaultSDK().getSid();
					// For example, server 7 with session "abc" gives the token "7,abc". The server
					// resolves the SDK user id from this token, which is why true is passed to
					// onSdkLoginFinish below.
					String	usertoken = sdkserverId + "," + uc_token;

					BaseUser tuser	=	new BaseUser();
					tuser.setChargeCode(getChargeCode());
					tuser.setSdkUserId("");
					tuser.setToken(usertoken);

					getSap().onSdkLoginFinish(0, "", sdkcallback, tuser, true);
					break;
				default:
					// Every other code is a failure, so the user is left null.
					getSap().onSdkLoginFinish(-1, "", sdkcallback, null);
				}
			}
		};
		
		try {
			UCGameSDK.defaultSDK().login(act, loginCallbackListener);
		} catch (UCCallbackListenerNullException	e1) {
			e1.printStackTrace();
		}
	}
	
	/*UC用户登出通知接口*/
	private UCCallbackListener<String> onUserLogoutListener = new UCCallbackListener<String>() {
		@Override
		public void callback(int statuscode, String data) {
			// Every logout notice, whatever its status code, calls doUserLogout.
			doUserLogout();
		}
	};
	
	@Override
	public boolean isSdkSupportPayValueSelect()
	{
		// Returning true makes StandAgentProcess skip its own selection activity, so an amount of
		// 0 or less is passed straight to doSdkPay.
		return true;
	}
	
	@Override
	public void	doSdkPay(final PayData pd, final ISdkPayCallback sdkcallback)
	{
		PaymentInfo pInfo = new PaymentInfo();
		// Holds the generated order number only when the payment asked for one.
		pInfo.setCustomInfo(pd.getSelfOrderid());
		pInfo.setServerId(sdkserverId);
		pInfo.setAmount(pd.getMoney());

		UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {
			@Override
			public void callback(int statuscode, OrderInfo orderInfo) {
				// Status 0 reports success; any other status reports failure.
				switch(statuscode)
				{
				case 0:
					SdkAgentUtil.callbackSuc4Pay(sdkcallback);
					break;
				default:
					SdkAgentUtil.callbackFail4Pay(sdkcallback);
					break;
				}
			}
		};

		try {
			UCGameSDK.defaultSDK().pay(getActivity(), pInfo, payResultListener);
		} catch (UCCallbackListenerNullException e1) {
			// This exception is turned into a payment failure, so the caller still gets a result.
			SdkAgentUtil.callbackFail4Pay(sdkcallback);
		}
	}

	@Override
	public void showToolbar(Context context, boolean isshow) {
		// The toolbar and the SDK float button are the same thing here.
		showFloat(context, isshow);
	}

	@Override
	public void doSdkExit() {
		UCGameSDK.defaultSDK().exitSDK();	//正常退出游戏
	}
}
