/*
 * Supplies the UC SDK agent as the default ISdkAgent implementation.
 */
package com.welvilio.hpgp.sdkagent.impl;

import com.welvilio.hpgp.sdkagent.ISdkAgent;
import com.welvilio.hpgp.sdkagent.ISdkAgentImplFactory;
import com.welvilio.hpgp.sdkagent.impl.uc.UCSdkAgentImpl;

public class SdkAgentImplFactory implements ISdkAgentImplFactory {

	@Override
	public ISdkAgent getDefaultAgent() {
		return new UCSdkAgentImpl();
	}
}
