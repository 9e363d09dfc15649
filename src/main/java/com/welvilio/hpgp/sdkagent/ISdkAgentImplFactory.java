/*
 * Supplies the agent implementation through one no-argument method.
 */
package com.welvilio.hpgp.sdkagent;

public interface ISdkAgentImplFactory {
	public ISdkAgent getDefaultAgent();
}
