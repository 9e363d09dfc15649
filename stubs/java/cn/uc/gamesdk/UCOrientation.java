package cn.uc.gamesdk;

/**
 * Stand-in for the UC game SDK (not served here): only what UCSdkAgentImpl calls.
 */
public enum UCOrientation {
	PORTRAIT
}
