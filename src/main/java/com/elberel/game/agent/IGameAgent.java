/*
 * Declares what the game asks of its SDK agent: initialization, login, payment, activity lifecycle
 * forwarding, logout listening, extra data submission and exit handling. SdkAgentAdapter
 * implements it, and GameAgent returns that implementation. Call init first, because the adapter's
 * other methods do nothing, or return false, until init has created the underlying SDK agent.
 */
package com.elberel.game.agent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welvilio.hpgp.sdkagent.ISdkUserLogoutCallback;

public interface IGameAgent {
	public boolean init(Context context);
	
	public void login(Context context, ILoginCallback loginCallback);
	public void relogin(Context context, ILoginCallback loginCallback);
	
	public void onActivityCreate(Context context);

	public void onActivityResume(Context context);

	public void onActivityPause(Context context);
	
	public void onActivityDestroy(Context context);
	
	public void onActivityResult(Context context, int requestCode, int resultCode, Intent data);
	
	/**
	 * There are two overloads: this one takes the SDK's own callback type directly, while the next
	 * one takes the game's IUserLogoutCallBack, which the adapter wraps.
	 */
	public void registerOnUserLogoutListner(ISdkUserLogoutCallback sdkcallback);
	
	public void registerOnUserLogoutListner(IUserLogoutCallBack sdkcallback);
	
	public void submitExtendData(String funCode, Bundle data);
	
	public String getGameChannelId();
    
    public void onProgramExit(Context context, IProgramExitCallback ywcallback);
    
    public boolean is3rdIngamePayValueSelectSupport();

	public void onActivityStop(Context context);

	public void onActivityStart(Context context);
	
	public boolean is3rdLoginSupported();

	public boolean is3rdProgramExit();

	public void showToolBar(Context context, boolean isshow);

	public void pay(Context context, float payValue, IPayCallback payCallback);

	public void doSdkExit();
}
