/*
 * Static entry points that forward to GameAgent's shared agent using a stored activity, plus UMeng
 * game analytics calls. setCurrentActivity must run before the others, because every call passes
 * the stored activity. Login and payment outcomes return to native code through the singleton JNI
 * callback delegates rather than as return values. Role data is packed into string Bundles under
 * fixed keys and sent through submitExtendData.
 */
package com.elberel.game.agent.cplus;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.analytics.game.UMGameAgent;
import com.welvilio.hpgp.sdkagent.ISdkAgentConst;
import com.elberel.game.agent.GameAgent;

import java.util.HashMap;

public class YWAgent implements ISdkAgentConst {
	private static Activity _act = null;
	public static void setCurrentActivity(Activity act){
		_act = act;
	}

	public static boolean init() {
		return GameAgent.inst().init(_act);
	}

	public static void login() {
		GameAgent.inst().login(_act, LoginCallbackDelegate.inst());
	}
	
	public static void relogin() {
		GameAgent.inst().relogin(_act, LoginCallbackDelegate.inst());
	}

	public static void pay(String callBackInfo){
		// callBackInfo is not passed on. The amount sent is 0, and the outcome arrives through
		// PayCallbackDelegate.
		GameAgent.inst().pay(_act, 0, PayCallbackDelegate.inst());
	}

	public static boolean is3rdLoginSupported() {
		return GameAgent.inst().is3rdLoginSupported();
	}

	public static void createFloat() {
		
	}
	
	public static void showFloat(boolean isshow) {
		GameAgent.inst().showToolBar(_act, isshow);
	}

	public static void destroyFloat() {
		
	}
	
	public static void submitExtendData4CreateGameRole(String card_id, String card_name, int server_id, String server_name){
		Bundle bundle = new Bundle();
		bundle.putString("roleId", card_id);
		bundle.putString("roleName", card_name);
		// The server id is sent as a decimal string, so 7 becomes "7".
		bundle.putString("serverId", server_id + "");
		bundle.putString("serverName", server_name);
		GameAgent.inst().submitExtendData("createGameRole", bundle);
	}
	
	public static void submitExtendData4LoginGameRole(String card_id, String card_name, String card_level, int server_id, String server_name){
		Bundle bundle = new Bundle();
		bundle.putString("roleId", card_id);
		bundle.putString("roleName", card_name);
		bundle.putString("roleLevel", card_level);
		// The role level is stored as given, while the server id is converted from int as in
		// createGameRole.
		bundle.putString("serverId", server_id + "");
		bundle.putString("serverName", server_name);
		GameAgent.inst().submitExtendData("loginGameRole", bundle);
	}
	
	public static void onEventCnt(String eid, String type){
		// Counts an event with a single string label, recorded against the stored activity.
		UMGameAgent.onEvent(_act, eid, type);
	}
	
	public static void onEventSum(String eid, String attr_type_name, String attr_type_value, int sum){
		HashMap<String, String> m = new HashMap<String, String>();
		m.put(attr_type_name, attr_type_value);
		// The sum goes under "__ct__" next to one attribute pair, so ("type","gold",50) sends
		// {type=gold, __ct__=50}.
		m.put("__ct__", String.valueOf(sum));
		UMGameAgent.onEvent(_act, eid, m);
	}
	
	public static void startLevel(String level){
		// Level tracking calls UMGameAgent directly and needs no activity.
		UMGameAgent.startLevel(level);
	}
	
	public static void failLevel(String level){
        UMGameAgent.failLevel(level);
	}
	
	public static void finishLevel(String level){
		UMGameAgent.finishLevel(level);
	}
}
