/*
 * Receives a result code when program-exit handling completes.
 */
package com.welvilio.hpgp.sdkagent;

public interface ISdkProgramExitCallback {

	public void onComplete(int reqcode);
	
}
