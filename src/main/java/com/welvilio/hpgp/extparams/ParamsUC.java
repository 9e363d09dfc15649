/*
 * Three fixed integer identifiers for the channel SDK, kept as public static constants.
 */
package com.welvilio.hpgp.extparams;

/**
 * uc 渠道SDK，需要接入时在该文件中配置相关参数
 */
public class ParamsUC {

	public static final Integer gameId = 515113;
	public static final Integer cpId = 29716;
	public static final Integer sdkserverId = 2594;

}
