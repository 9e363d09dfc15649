package cn.uc.gamesdk;

/**
 * Stand-in for the UC game SDK (not served here): only what UCSdkAgentImpl calls.
 */
public interface UCCallbackListener<T> {
	public void callback(int code, T data);
}
