/*
 * Callbacks for pay amount selection and for the pay result, including a failure reason.
 */
package com.welvilio.hpgp.selfsdk.activity;

public interface PayStatusListener {
	/**
	 * 响应消息：充值额度选择成功
	 */
	public void onPaySelectSuccess();
	
	/**
	 * 响应消息：充值额度选择取消
	 */
	public void onPaySelectCancel();
	
	public void onPaySuccess();

    public void onPayFailed(String reason);
    public void onPayCancel();
}
