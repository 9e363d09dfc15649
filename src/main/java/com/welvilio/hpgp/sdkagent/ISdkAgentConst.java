/*
 * Shared names for submitExtendData: the data types it accepts and the Bundle keys under which
 * role and toolbar values are stored.
 */
package com.welvilio.hpgp.sdkagent;

public interface ISdkAgentConst {
	final String EXTEND_DATA_TYPE_createGameRole = "createGameRole";
	final String EXTEND_DATA_TYPE_loginGameRole = "loginGameRole";
	/**
	 * BaseSdkAgentImpl stores nothing for this type.
	 */
	final String EXTEND_DATA_TYPE_createAccount = "createAccount";
	/**
	 * 为工具栏提供设置方法，由宿主APP开启
	 */
	final String EXTEND_DATA_TYPE_extendConfig = "extendConfig";
	
	final String EXTEND_DATA_KEY_TYPE_userId = "userId";
	final String EXTEND_DATA_KEY_TYPE_roleId = "roleId";
	final String EXTEND_DATA_KEY_TYPE_roleName = "roleName";
	final String EXTEND_DATA_KEY_TYPE_serverId = "serverId";
	final String EXTEND_DATA_KEY_TYPE_serverName = "serverName";
	final String EXTEND_DATA_KEY_TYPE_roleLevel= "roleLevel";
	/**
	 * 值为1，表示开启浮动帐号中心
	 */
	final String EXTEND_DATA_KEY_TYPE_floatAccountCenter = "floatAccountCenter";
	final String EXTEND_DATA_KEY_TYPE_floatAccountCenterResid = "floatAccountCenterResid";
	
	
	/**
	 * Zero means success; the failure helpers in SdkAgentUtil report -1 instead.
	 */
	public static final int ECODE_SUC = 0;

}
