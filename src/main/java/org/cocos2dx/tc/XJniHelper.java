/*
 * Bridges native calls to the game screen's Handler. Both calls need init to have run first.
 */
package org.cocos2dx.tc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * function:游戏(native)与gameclient之间的消息通道.
 */
public class XJniHelper {
    /**
     * Both public calls dereference this, so they fail if called before init.
     */
    private static Handler mHandler;

    public static void init(Handler handler) {
        mHandler = handler;
    }

    /**
     * 由native游戏调用：显示退出对话框
     */
    public static void showDialog(String title, String text) {
        // The bundle keys "title" and "text" must match those read by the SHOW_DIALOG handler.
        Message msg = mHandler.obtainMessage(gameclient.SHOW_DIALOG);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("text", text);
        msg.setData(bundle);
        msg.sendToTarget();
    }

    /**
     * 退出游戏进程；在当前消息之后执行，先发出的重启等请求仍可送出
     */
    public static void exitApp() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }
}
