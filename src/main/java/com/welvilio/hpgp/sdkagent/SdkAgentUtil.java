/*
 * Static helpers for the agent: two request launchers that each refuse a new request while their
 * previous AsyncTask is still running, encoders that pack payment callback fields into one string,
 * null-safe wrappers that fire login and pay callbacks, and an app restart. Each launcher keeps
 * its task in a static field and wraps the caller's listener so that the field is cleared before
 * the listener runs. That clearing is what lets the next request start.
 */
package com.welvilio.hpgp.sdkagent;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.welvilio.hpgp.callback.payment.CBIPayment_v1;

/**
 * 
 * HPGP SDK相关工作异步处理类工具类以及其他支持类<br/>
 * 
 *
 */
public class SdkAgentUtil {
    public static interface OnGenOrderNoFinish {
        public void onFinish(int reqcode, String orderno);
    }

    /**
     * Null when no order-number request is in flight; shared by every caller in the process.
     */
    static private TaskGenOrderNo taskGenOrderNo = null;

    /**
     * HPGP产生订单号
     * 
     * @param chargeCode
     *            计费代码
     * @param hpgpUserId
     *            用户ID
     * @param userId
     *            SDK用户ID
     * @param callback
     *            回调信息
     * @param onfinish
     *            回调
     * @return 如果前面提交的请求还没有回应，则返回false
     */
    public static boolean genOrderNoInTask(String chargeCode, String hpgpUserId,
                                           String userId, String callback, final OnGenOrderNoFinish onfinish) {
        boolean result = false;
        // A second call while the first task is running returns false at once, and its onfinish is
        // never called.
        if (taskGenOrderNo == null
                || !taskGenOrderNo.getStatus().equals(AsyncTask.Status.RUNNING)) {
            taskGenOrderNo = new TaskGenOrderNo();
            taskGenOrderNo.onfinish = new OnGenOrderNoFinish() {
                @Override
                public void onFinish(int reqcode, String reqinfo) {
                    // Cleared before forwarding, so the caller's listener can start the next
                    // request straight away.
                    taskGenOrderNo = null;
                    if (onfinish != null) {
                        onfinish.onFinish(reqcode, reqinfo);
                    }
                }

            };
            // Task parameters go in this order: charge code, HPGP user id, SDK user id, callback
            // string.
            taskGenOrderNo.execute(chargeCode, hpgpUserId, userId, callback);
            result = true;
        }
        return result;
    }

    /**
     * HPGP产生订单号
     * 
     * @param payData
     *            自定义的数据结构
     * @param onfinish
     *            回调
     * @return 如果前面提交的请求还没有回应，则返回false
     */
    public static boolean genOrderNoInTask(PayData payData, final OnGenOrderNoFinish onfinish) {
        // Unpacks PayData, using its encoded callback string rather than the raw callback info.
        return genOrderNoInTask(payData.getChargeCode(), payData.getHpgpUserId(), payData.getSdkUserId(),
                payData.getEncodedCallbackString(), onfinish);
    }

    public static interface OnGenUseridFinish {
        public void onFinish(int reqcode, BaseUser reqinfo);
    }

    static private TaskGenUserid taskGenUserid = null;

    /**
     * HPGP产生用户ID
     * 
     * @param u
     *            用户信息， BaseUser
     * @param onfinish
     *            返回错误代码信息及用户信息
     * @return 如果前面提交的请求还没有回应，则返回false
     */
    public static boolean genUseridInTask(BaseUser u,
                                          final OnGenUseridFinish onfinish) {
        boolean result = false;
        if (taskGenUserid == null
                || !taskGenUserid.getStatus().equals(AsyncTask.Status.RUNNING)) {
            taskGenUserid = new TaskGenUserid();
            taskGenUserid.onfinish = new OnGenUseridFinish() {
                @Override
                public void onFinish(int reqcode, BaseUser reqinfo) {
                    taskGenUserid = null;
                    if (onfinish != null) {
                        onfinish.onFinish(reqcode, reqinfo);
                    }
                }

            };
            // The user is both stored on the task and passed as its parameter.
            taskGenUserid.user = u;
            taskGenUserid.execute(u);
            result = true;
        }
        return result;
    }

    /**
     * 产生支付回调信息
     */
    public static String genPayCallBack(String chargeCode, String serverId,
                                        String roleId,String sdkUserId, String hpgpUserId, String callBackInfo) {

        // Returns the CBIPayment_v1 encoding of the six given values.
        CBIPayment_v1 cc = new CBIPayment_v1();
        cc.setChargeCode(chargeCode);
        cc.setServerId(serverId);
        cc.setRoleId(roleId);
        cc.setHpgpUserId(hpgpUserId);
        cc.setSdkUserId(sdkUserId);
        cc.setCallBackInfo(callBackInfo);
        return cc.encode();
    }
    
    
    public static String genPayCallBack(PayData payData) {

        // Appending an empty string turns the server id into text, so 12 becomes "12". Here the
        // raw callback info is used, not the encoded string.
        return SdkAgentUtil.genPayCallBack(payData.getChargeCode(), payData
                .getServerId() + "", payData.getRoleId(),payData.getSdkUserId(), payData
                .getHpgpUserId(), payData.getCallbackInfo());

    }

    /**
     * Reports failure with code -1 and an empty message; a null callback is skipped.
     */
    public static void callbackFail4Login(final ISdkLoginCallback sdkcallback) {
        if (sdkcallback != null) {
            sdkcallback.onFail(-1, "");
        }
    }

    public static void callbackFail4Login(final ISdkLoginCallback sdkcallback, int ecode,
                                          String emsg) {
        if (sdkcallback != null) {
            sdkcallback.onFail(ecode, emsg);
        }
    }

    public static void callbackSuc4Login(final ISdkLoginCallback sdkcallback, BaseUser user) {
        if (sdkcallback != null) {
            sdkcallback.onSuccess(user);
        }
    }

    public static void callbackFail4Pay(final ISdkPayCallback sdkcallback) {
        if (sdkcallback != null) {
            sdkcallback.onFinish(-1, "");
        }
    }

    /**
     * Success uses ECODE_SUC, which is zero.
     */
    public static void callbackSuc4Pay(final ISdkPayCallback sdkcallback) {
        if (sdkcallback != null) {
            sdkcallback.onFinish(ISdkAgentConst.ECODE_SUC, "");
        }
    }

    /**
     * Forwards any code and message unchanged and skips a null callback.
     */
    public static void callbackFinish4Pay(final ISdkPayCallback sdkcallback, int reqcode,
                                          String reqinfo) {
        if (sdkcallback != null) {
            sdkcallback.onFinish(reqcode, reqinfo);
        }
    }

    /**
     * 重启游戏
     * 
     * @param act
     */
    public  static void restartApp(Activity act){
        // Builds this app's own launch intent. FLAG_ACTIVITY_CLEAR_TOP removes the activities
        // above the launch activity if it is already in the task.
        Intent intent = act .getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(
                        act .getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        act.startActivity(intent);
    }

}
