/*
 * Login callback base class with empty methods, so subclasses override only the events they need.
 */
package com.welvilio.hpgp.selfsdk.activity;

public class AccountStatusListener {
    /**
     * 用户关闭了登录表单界面。
     */
    public void onLoginPageClose() {

    }

    /**
     * 用户密码错误
     */
    public void onLoginPwdError() {

    }

    /**
     * 用户登录失败时回调。
     */
    public void onFailed() {

    }
}
