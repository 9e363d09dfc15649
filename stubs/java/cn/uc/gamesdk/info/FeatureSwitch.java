package cn.uc.gamesdk.info;

/**
 * Stand-in for the UC game SDK (not served here): only what UCSdkAgentImpl calls.
 */
public class FeatureSwitch {
	boolean payHistory;
	boolean logout;

	public FeatureSwitch(boolean payHistory, boolean logout) {
		this.payHistory = payHistory;
		this.logout = logout;
	}
}
