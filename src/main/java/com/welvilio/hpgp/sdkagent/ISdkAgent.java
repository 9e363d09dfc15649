/*
 * Contract for a channel SDK agent: initialization with a charge code, login and relogin, payment,
 * exit handling, account and toolbar display, submission of role data, and forwarding of the host
 * activity's lifecycle events. Login and payment return nothing and report their results through
 * ISdkLoginCallback and ISdkPayCallback.
 */
package com.welvilio.hpgp.sdkagent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * sdk代理 此处提供针对每种sdk实现的对外的接口方法
 * 
 * 每一种sdk应该都有登陆、支付等方法
 */
public interface ISdkAgent {

	/**
	 * BaseSdkAgentImpl keeps the charge code given here, and its pay fails while none is set.
	 */
	public boolean init(Context context, String chargeCode);

	public String getUrl4OfflineActivities();

	public boolean is3rdLoginSupported();

	public void registMessageHandler(final MessageHandler handler);

	public void login(Context context, ISdkLoginCallback sdkcallback);

	public void onActivityCreate(Context context);

	public void onActivityStart(Context context);

	public void onActivityResume(Context context);

	public void onActivityPause(Context context);

	public void onActivityStop(Context context);

	public void onActivityDestroy(Context context);

	public void onActivityResult(Context context, int requestCode,
			int resultCode, Intent data);

	public void onProgramExit(Context context,
			final ISdkProgramExitCallback ywcallback);

	public boolean is3rdProgramExit();

	public void doSdkExit();

	public boolean is3rdAccountEnabled();

	public void openAccount(Activity activity);

	public boolean is3rdIngamePayValueSelectSupport();
	
	/**
	 * @param subjectName
	 *            商品描述
	 * @param productName
	 *            商品名称
	 * @param coinrate　
	 *            游戏币汇率
	 */
	public void pay(Context context, String subjectName, String productName, float cost, int coinrate,
			String callback, final ISdkPayCallback sdkcallback);

	public void notifyGameSelfLoginFinish(Bundle params);

	public void registerOnUserLogoutListner(ISdkUserLogoutCallback listener);

	/**
	 * BaseSdkAgentImpl implements this as a plain call to login.
	 */
	public void relogin(Context context, ISdkLoginCallback callback);
	
	/**
	 * @param type
	 *            数据类型，见 ISdkAgentConst 的 EXTEND_DATA_TYPE_xxx
	 * @param extendbundle
	 *            userId roleId roleName serverId serverName 等数据
	 */
	public void submitExtendData(String type, Bundle extendbundle);
	
	/**
	 * In BaseSdkAgentImpl this takes effect only while the floating account center is enabled.
	 */
	public void showToolbar(Context context,boolean isshow);
	
	
}
