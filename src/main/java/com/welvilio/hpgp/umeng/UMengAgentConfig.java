/*
 * Key names for the update agent: remote config parameters, plus the preferences file and entry
 * that store a skipped version.
 */
package com.welvilio.hpgp.umeng;

public class UMengAgentConfig {
	public static final String REMOTE_KEY_LastVersion = "LastVersion";
	public static final String REMOTE_KEY_LastForceVersion = "LastForceVersion";
	
	public static final String PREFERENCES_UMENGAGENT = "pref_umeng_agent";
	
	public static final String PREFERENCES_UMENGAGENT_ITEM_SkipVersion = "SkipVersion";	
}
