/*
 * Holds two shared string constants for agent configuration as static finals.
 */
package com.welvilio.hpgp.sdkagent;

public class SdkAgentConfig {

    final public static String URL_UPDATE = "login.hpgp";
    final public static String META_KEY_ChargeCode = "hpgp_charge_code";
}
