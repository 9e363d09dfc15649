/*
 * Base channel agent that records the charge code, keeps the role data the game submits in one
 * Bundle, and hands login and payment to a StandAgentProcess built with this object as its step
 * listener. When the process reports onLoginProcessFinish, the user is stored. If the floating
 * account center is enabled, a toolbar is then created and shown, and the lifecycle hooks show,
 * hide or destroy it. is3rdAccountEnabled returns false here, so every toolbar branch is skipped
 * unless a subclass returns true.
 */
package com.welvilio.hpgp.sdkagent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvilio.hpgp.selfsdk.SelfSdkBaseSupport;

public class BaseSdkAgentImpl implements ISdkAgent, ISdkAgentConst,
		StandAgentProcess.IStandAgentProcessSteps {

	/**
	 * Logged-in user, set by onLoginProcessFinish or setUser; pay fails at once while it is null.
	 */
	private BaseUser user;

	/**
	 * Set only by onActivityCreate. The toolbar is created on it and its click handler uses it, so
	 * onActivityCreate must run before login finishes.
	 */
	private Activity activity;

	public Activity getActivity() {
		return activity;
	}

	private Context initContext;

	/**
	 * bundle，用来存储游戏提交的角色信息
	 */
	private Bundle roleInfo = new Bundle();

	public Bundle getRoleInfo() {
		return roleInfo;
	}

	/**
	 * 计费代码，init时传入
	 */
	private String chargeCode;

	public String getChargeCode() {
		return chargeCode;
	}

	/**
	 * 用户退出的时候触发的回调
	 */
	private ISdkUserLogoutCallback onUserLogoutListener;

	public ISdkUserLogoutCallback getOnUserLogoutListener() {
		return onUserLogoutListener;
	}

	/**
	 * 登录，支付的流程管理
	 */
	private StandAgentProcess sap = new StandAgentProcess(this);

	/**
	 * tbstat 工具栏显示、隐藏状态
	 */
	private boolean tbstat = false;

	/**
	 * Stores the code that pay and isCanPay depend on, and starts the shared SelfSdkBaseSupport
	 * instance before the process. It always returns true.
	 */
	@Override
	public boolean init(Context context, String code) {
		this.initContext = context;
		this.chargeCode = code;
		SelfSdkBaseSupport.inst().init();
		sap.init();
		return true;
	}

	@Override
	public String getUrl4OfflineActivities() {
		return null;
	}

	@Override
	public boolean is3rdLoginSupported() {
		return false;
	}

	@Override
	public void doSdkLogin(Activity activity, ISdkLoginCallback sdkcallback) {

	}

	/**
	 * Removes the toolbar before notifying the game, and skips the notification when no logout
	 * listener is registered.
	 */
	public void doUserLogout() {
		// show工具栏时，取消工具栏
		if (isEnableFlowAccountCenter()) {
			SelfSdkBaseSupport.inst().destroyFlowView(activity);
		}

		if (onUserLogoutListener != null) {
			onUserLogoutListener.onUserLogout();
		}
	}

	@Override
	public void onActivityCreate(Context context) {
		activity = (Activity) context;
	}

	@Override
	public void onActivityStart(Context context) {

	}

	@Override
	public void onActivityResume(Context context) {
		// show工具栏时，show
		if (isEnableFlowAccountCenter() && tbstat) {
			// Re-shown only when tbstat records that the game last asked for it visible, so a
			// pause and resume never reveals a toolbar the game hid.
			SelfSdkBaseSupport.inst().showFlowView(true);
		}

	}

	@Override
	public void onActivityPause(Context context) {
		// show工具栏时，hide
		if (isEnableFlowAccountCenter()) {
			// Hides without touching tbstat, so the next resume restores the previous visibility.
			SelfSdkBaseSupport.inst().showFlowView(false);
		}
	}

	@Override
	public void onActivityStop(Context context) {

	}

	@Override
	public void onActivityDestroy(Context context) {
		// show工具栏时，注销
		if (isEnableFlowAccountCenter()) {
			SelfSdkBaseSupport.inst().destroyFlowView(context);
		}

	}

	@Override
	public void onActivityResult(Context context, int requestCode,
			int resultCode, Intent data) {
	}

	@Override
	public boolean is3rdProgramExit() {
		return false;
	}

	@Override
	public void doSdkExit() {

	}

	@Override
	public boolean is3rdAccountEnabled() {
		return false;
	}

	@Override
	public void openAccount(Activity activity) {

	}

	@Override
	public boolean isSdkSupportPayValueSelect() {
		return false;
	}

	@Override
	public void doSdkPay(PayData payData, ISdkPayCallback sdkcallback) {

	}

	@Override
	public boolean is3rdIngamePayValueSelectSupport() {
		return true;
	}

	@Override
	public void notifyGameSelfLoginFinish(Bundle params) {
	}

	@Override
	public void registerOnUserLogoutListner(ISdkUserLogoutCallback listener) {
		onUserLogoutListener = listener;
	}

	@Override
	public void onProgramExit(Context context,
			ISdkProgramExitCallback ywcallback) {

	}

	@Override
	public void relogin(Context context, ISdkLoginCallback callback) {
		// Just repeats login; no user or role data is cleared first.
		login(context, callback);
	}

	@Override
	public void registMessageHandler(MessageHandler handler) {
		SelfSdkBaseSupport.inst().registMessageHandler(handler);
	}

	@Override
	public void pay(Context context, String subjectName, String productName,
			float money, int coinrate, String callback,
			final ISdkPayCallback sdkcallback) {
		// Fails with code -1 through callbackFail4Pay when no user has logged in or init has not
		// run. Missing server or role ids are not checked here; isCanPay is the stricter test.
		if (user == null || chargeCode == null) {
			SdkAgentUtil.callbackFail4Pay(sdkcallback);
		} else {
			sap.dopay((Activity) context, getUser(), getChargeCode(),
					getRoleInfo().getString(EXTEND_DATA_KEY_TYPE_serverId),
					getRoleInfo().getString(EXTEND_DATA_KEY_TYPE_roleId),
					subjectName, productName, money, coinrate, callback,
					sdkcallback, true);
		}
	}

	@Override
	public void login(Context context, final ISdkLoginCallback sdkcallback) {
		getSap().dologin((Activity) context, sdkcallback);
	}

	public BaseUser getUser() {
		return user;
	}

	public void setUser(BaseUser user) {
		this.user = user;
	}

	public void setOnUserLogoutListener(
			ISdkUserLogoutCallback onUserLogoutListener) {
		this.onUserLogoutListener = onUserLogoutListener;
	}

	@Override
	public void submitExtendData(String type, Bundle bundle) {
		// The three checks are independent, and a type not listed here, such as createAccount,
		// stores nothing. Each recognized type overwrites only its own keys, so after
		// loginGameRole and then createGameRole, roleLevel keeps the login value. A key absent
		// from the incoming bundle is stored as null, which still counts as present for isCanPay.
		if (type.equals(EXTEND_DATA_TYPE_createGameRole)) {
			roleInfo.putString(EXTEND_DATA_KEY_TYPE_userId,
					bundle.getString(EXTEND_DATA_KEY_TYPE_userId));
			roleInfo.putString(EXTEND_DATA_KEY_TYPE_roleId,
					bundle.getString(EXTEND_DATA_KEY_TYPE_roleId));
			roleInfo.putString(EXTEND_DATA_KEY_TYPE_roleName,
					bundle.getString(EXTEND_DATA_KEY_TYPE_roleName));
			roleInfo.putString(EXTEND_DATA_KEY_TYPE_serverId,
					bundle.getString(EXTEND_DATA_KEY_TYPE_serverId));
			roleInfo.putString(EXTEND_DATA_KEY_TYPE_serverName,
					bundle.getString(EXTEND_DATA_KEY_TYPE_serverName));

		}

		if (type.equals(EXTEND_DATA_TYPE_loginGameRole)) {
			roleInfo.putString(EXTEND_DATA_KEY_TYPE_userId,
					bundle.getString(EXTEND_DATA_KEY_TYPE_userId));
			roleInfo.putString(EXTEND_DATA_KEY_TYPE_roleId,
					bundle.getString(EXTEND_DATA_KEY_TYPE_roleId));
			roleInfo.putString(EXTEND_DATA_KEY_TYPE_roleName,
					bundle.getString(EXTEND_DATA_KEY_TYPE_roleName));
			roleInfo.putString(EXTEND_DATA_KEY_TYPE_roleLevel,
					bundle.getString(EXTEND_DATA_KEY_TYPE_roleLevel));
			roleInfo.putString(EXTEND_DATA_KEY_TYPE_serverId,
					bundle.getString(EXTEND_DATA_KEY_TYPE_serverId));
			roleInfo.putString(EXTEND_DATA_KEY_TYPE_serverName,
					bundle.getString(EXTEND_DATA_KEY_TYPE_serverName));

		}

		// Must arrive before login finishes, because onLoginProcessFinish reads these two values
		// to decide whether to build the toolbar.
		if (type.equals(EXTEND_DATA_TYPE_extendConfig)) {
			roleInfo.putString(EXTEND_DATA_KEY_TYPE_floatAccountCenter,
					bundle.getString(EXTEND_DATA_KEY_TYPE_floatAccountCenter));
			roleInfo.putString(
					EXTEND_DATA_KEY_TYPE_floatAccountCenterResid,
					bundle.getString(EXTEND_DATA_KEY_TYPE_floatAccountCenterResid));

		}
	}

	/**
	 * True once init has set a charge code and role and server id keys have been stored, even if
	 * their stored values are null.
	 */
	public boolean isCanPay() {
		return chargeCode != null
				&& roleInfo.containsKey(EXTEND_DATA_KEY_TYPE_roleId) == true
				&& roleInfo.containsKey(EXTEND_DATA_KEY_TYPE_serverId) == true;
	}

	@Override
	public void showToolbar(Context context, boolean isshow) {
		// While the toolbar is disabled, the request is ignored and tbstat keeps its old value.
		if (isEnableFlowAccountCenter()) {
			SelfSdkBaseSupport.inst().showFlowView(isshow);
			tbstat = isshow;
		}
	}

	public StandAgentProcess getSap() {
		return sap;
	}

	/**
	 * Enabled only when is3rdAccountEnabled returns true and the stored flag is exactly the string
	 * "1". A missing flag gives false.
	 */
	private boolean isEnableFlowAccountCenter() {
		return is3rdAccountEnabled()
				&& "1".equals(roleInfo
						.getString(EXTEND_DATA_KEY_TYPE_floatAccountCenter));
	}

	@Override
	public void onLoginProcessFinish(BaseUser loginUser) {
		// The user is stored whether or not a toolbar is built, and that is what lets pay proceed.
		this.user = loginUser;

		// 开启浮动帐号中心时，创建并显示工具栏
		if (isEnableFlowAccountCenter()) {

			String residstr = roleInfo
					.getString(EXTEND_DATA_KEY_TYPE_floatAccountCenterResid);

			// A missing resource id becomes -1; a non-numeric string makes Integer.parseInt throw
			// NumberFormatException.
			SelfSdkBaseSupport.inst().createFlowView(activity, 100, 100,
					residstr == null ? -1 : Integer.parseInt(residstr));
			SelfSdkBaseSupport.inst().registerFlowViewAccountOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							openAccount(activity);
						}

					});
			// Marks the toolbar visible so a later resume shows it again.
			tbstat = true;
			SelfSdkBaseSupport.inst().showFlowView(true);
		}
	}

}
