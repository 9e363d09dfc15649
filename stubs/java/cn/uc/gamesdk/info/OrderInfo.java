package cn.uc.gamesdk.info;

/**
 * Stand-in for the UC game SDK (not served here): only what UCSdkAgentImpl calls.
 */
public class OrderInfo {
	public String orderId;
	public float amount;
}
