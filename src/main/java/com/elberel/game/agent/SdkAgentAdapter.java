/*
 * Implements IGameAgent by delegating to an ISdkAgent from SdkAgentImplFactory and turning the
 * SDK's callback types into the game's callback interfaces. init must run first: it creates the
 * agent, reads a charge code from the manifest meta-data, fills support parameters and an extend
 * config bundle, and then initializes the SDK. Every other method checks the agent for null, so
 * before init they do nothing or return false. The exception is that create, resume and pause
 * still notify the UMeng agents. Login results are wrapped in YWUser, and payment results are
 * mapped from an SDK code to success or failure.
 */
package com.elberel.game.agent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.umeng.update.UmengUpdateAgent;
import com.welvilio.hpgp.channel.R;
import com.welvilio.hpgp.sdkagent.BaseUser;
import com.welvilio.hpgp.sdkagent.ISdkAgent;
import com.welvilio.hpgp.sdkagent.ISdkAgentConst;
import com.welvilio.hpgp.sdkagent.ISdkLoginCallback;
import com.welvilio.hpgp.sdkagent.ISdkPayCallback;
import com.welvilio.hpgp.sdkagent.ISdkProgramExitCallback;
import com.welvilio.hpgp.sdkagent.ISdkUserLogoutCallback;
import com.welvilio.hpgp.sdkagent.impl.SdkAgentImplFactory;
import com.welvilio.hpgp.selfsdk.SelfSdkBaseSupport;
import com.welvilio.hpgp.umeng.UMengGeneralAgent;

public class SdkAgentAdapter implements IGameAgent {
	private final static String GAME_SHORTCUT = "HASG";
	/**
	 * Set by init. If the factory returns null it stays null, and every delegating method becomes
	 * a no-op.
	 */
	private ISdkAgent sdkAgent = null;
	/**
	 * Built from a manifest meta-data integer, so 1234 becomes "1234", and then passed to the
	 * SDK's init.
	 */
	private String hpgpChargeCode;
	private String gameMapCode;

	public ISdkAgent getSdkAgent(){
		return sdkAgent;
	}

	@Override
	public String getGameChannelId() {
		return gameMapCode;
	}

	@Override
	public boolean is3rdLoginSupported() {
		return false;
	}

	public boolean init(Context context) {
		// Repeated init calls reuse the existing agent and do not ask the factory again.
		if (sdkAgent == null)
			sdkAgent = new SdkAgentImplFactory().getDefaultAgent();
		
		if (sdkAgent != null) {
			try {
				
				// GET_META_DATA makes appInfo.metaData available. A NameNotFoundException is
				// caught below, and init then returns false.
				ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);  
				Bundle metaData = appInfo.metaData;
				// Without meta-data, init skips all SDK setup and returns false.
				if(metaData != null){
					// Bundle.getInt returns 0 for a missing key, so an absent entry produces "0"
					// and no error is raised.
					hpgpChargeCode = metaData.getInt("hpgp_charge_code") + "";
					
					// Support contact and rate strings go into the shared SelfSdkBaseSupport
					// params before the SDK is initialized.
					SelfSdkBaseSupport.inst().getParams().putString("service_qq", "123456789");
					SelfSdkBaseSupport.inst().getParams().putString("service_phone", "01000000000");
					SelfSdkBaseSupport.inst().getParams().putString("payrate_onermb", "10元宝");
					Bundle bundle = new Bundle();
					bundle.putString("floatAccountCenter", "1");
					bundle.putString("floatAccountCenterResid", "" + R.drawable.hahaflow);
					// The extend config is submitted before sdkAgent.init. It turns on the
					// floating account centre and passes the drawable resource id as a decimal
					// string.
					sdkAgent.submitExtendData("extendConfig", bundle);
					
					// init's result is exactly the SDK's init result.
					if (sdkAgent.init(context, hpgpChargeCode)) {
						return true;
					} else {
						return false;
					}
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}  
		}
		return false;
	}

	public void login(Context context, final ILoginCallback ywcallback) {
		if (sdkAgent != null) {
			// With no game callback, the SDK receives null instead of a wrapper.
			if(ywcallback == null){
				sdkAgent.login(context, null);
			}else{
			sdkAgent.login(context, new ISdkLoginCallback() {

				@Override
				public void onSuccess(BaseUser hpgpUser) {
					ywcallback.onSuccess(new YWUser(hpgpUser));
				}


				// Register-finish and login-finish events are ignored; only onSuccess and onFail
				// reach the game.
				@Override
				public void onRegisterFinish(BaseUser hpgpUser) {
					
				}

				@Override
				public void onLoginFinish(BaseUser hpgpUser) {
					
				}

				@Override
				public void onFail(int code, String errorDes) {
					// The numeric error code is dropped, and only the description is forwarded.
					ywcallback.onFail(errorDes);
				}
			});
			}
		}
	}

	/**
	 * Uses the same wrapping as login but calls the SDK's relogin.
	 */
	public void relogin(Context context, final ILoginCallback ywcallback) {
		if (sdkAgent != null) {
			if(ywcallback == null){
				sdkAgent.relogin(context, null);
			}else{
			sdkAgent.relogin(context, new ISdkLoginCallback() {

				@Override
				public void onSuccess(BaseUser user) {
					ywcallback.onSuccess(new YWUser(user));
				}


				@Override
				public void onRegisterFinish(BaseUser user) {
					
				}


				@Override
				public void onLoginFinish(BaseUser user) {
					
				}

				@Override
				public void onFail(int code, String errorDes) {
					ywcallback.onFail(errorDes);
				}
			});
			}
		}
	}

	public void pay(Context context, float paysum, final IPayCallback ywcallback) {
		Log.d("HPGP", "pay in");
		if (sdkAgent != null) {
			// The product name, currency name, requested amount, the constant 10 and an empty
			// string are passed in the order ISdkAgent.pay defines.
			sdkAgent.pay(context, "哈哈三国", "元宝", paysum, 10, "",
					new ISdkPayCallback() {

						@Override
						public void onFinish(int code, String description) {
							// When the game passes no callback, the payment result is silently
							// dropped.
							if (ywcallback != null) {
								// Any code other than ECODE_SUC counts as failure and forwards the
								// SDK description.
								if (code == ISdkAgentConst.ECODE_SUC) {
									ywcallback.onSuccess("");
								} else {
									ywcallback.onFail(description);
								}
							}
						}
					});
		}

	}

	@Override
	public void onActivityCreate(Context context) {
		// The context is cast to Activity, so a non-Activity Context throws ClassCastException.
		// The UMeng calls run even when no SDK agent exists.
		UMengGeneralAgent.inst().onActivityCreate((Activity)context);
		// An update check is requested on every activity creation.
		UmengUpdateAgent.update(context);
		if (sdkAgent != null)
			sdkAgent.onActivityCreate(context);
	}

	@Override
	public void onActivityResume(Context context) {
		UMengGeneralAgent.inst().onActivityResume((Activity)context);
		if (sdkAgent != null)
			sdkAgent.onActivityResume(context);
	}

	@Override
	public void onActivityPause(Context context) {
		UMengGeneralAgent.inst().onActivityPause((Activity)context);
		if (sdkAgent != null)
			sdkAgent.onActivityPause(context);
	}

	@Override
	public void onActivityDestroy(Context context) {
		if (sdkAgent != null)
			sdkAgent.onActivityDestroy(context);
	}

	@Override
	public void onActivityResult(Context context, int requestCode,
			int resultCode, Intent data) {
		if (sdkAgent != null)
			sdkAgent.onActivityResult(context, requestCode, resultCode, data);

	}

	@Override
	public void registerOnUserLogoutListner(ISdkUserLogoutCallback sdkcallback) {
		if (sdkAgent != null)
			sdkAgent.registerOnUserLogoutListner(sdkcallback);
	}

	@Override
	public void submitExtendData(String funCode, Bundle data) {
		if (sdkAgent != null) {
			sdkAgent.submitExtendData(funCode, data);
		}

	}

	@Override
	public void onActivityStop(Context context) {
		if (sdkAgent != null)
			sdkAgent.onActivityStop(context);
	}

	@Override
	public void onActivityStart(Context context) {
		if (sdkAgent != null)
			sdkAgent.onActivityStart(context);
	}

	@Override
	public void onProgramExit(Context context, final IProgramExitCallback ywcallback) {
		if (sdkAgent != null) {
			sdkAgent.onProgramExit(context, new ISdkProgramExitCallback() {
				@Override
				public void onComplete(int ecode) {
					// The SDK's exit code passes through unchanged.
					ywcallback.onComplete(ecode);
				}
			});
		}

	}

	@Override
	public boolean is3rdIngamePayValueSelectSupport() {
		// Returns false until init has created the agent.
		return sdkAgent == null ? false: sdkAgent.is3rdIngamePayValueSelectSupport();
	}

	@Override
	public void registerOnUserLogoutListner(final IUserLogoutCallBack sdkcallback) {
		if (sdkAgent != null) {
			sdkAgent.registerOnUserLogoutListner(new ISdkUserLogoutCallback() {
				@Override
				public void onUserLogout() {
					// A null game callback is tolerated because the check runs when the logout
					// fires, not when it is registered.
					if (sdkcallback != null) {
						sdkcallback.onUserLogout();
					}
				}
			});
		}

	}

	@Override
	public boolean is3rdProgramExit() {
		// Returns false until init has created the agent.
		return sdkAgent == null? false: sdkAgent.is3rdProgramExit();
	}

	@Override
	public void showToolBar(Context context, boolean isshow) {
		if(sdkAgent!= null){
			sdkAgent.showToolbar(context, isshow);
		}
	}

	@Override
	public void doSdkExit() {
		if(sdkAgent!= null){
			sdkAgent.doSdkExit();
		}
	}

}
