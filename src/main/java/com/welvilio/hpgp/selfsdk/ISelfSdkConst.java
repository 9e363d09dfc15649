/*
 * Constant message codes and Bundle keys shared by the SDK's support singleton and its pay screen.
 */
package com.welvilio.hpgp.selfsdk;

public class ISelfSdkConst {
	// 常量
	public static final int What_SelfSDK_Base = 1000;
	/**
	 * Message code 1001, dispatched once a pay amount is chosen.
	 */
	public static final int What_PaySel_Done = What_SelfSDK_Base + 1;

	// 参数
	public static final String PARAM_service_qq = "service_qq";
	public static final String PARAM_service_phone = "service_phone";
	public static final String PARAM_payrate_onermb = "payrate_onermb";
	public static final String PARAM_pay_data = "pay_data";
	
}
