/*
 * Runs the native game as the main Cocos2d-x activity, loading the "game" native library when the
 * class is initialised. Each lifecycle callback and every activity result is forwarded to the
 * GameAgent singleton, XJniHelper receives the Handler during creation, and a logout listener
 * exits and restarts the app. For SHOW_DIALOG messages the Handler shows the third-party exit
 * screen when GameAgent reports one, otherwise a native dialog whose title and text come from the
 * message's data bundle; confirming either path calls doSdkExit, then XJniHelper.exitApp.
 */
package org.cocos2dx.tc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.welvilio.hpgp.sdkagent.ISdkUserLogoutCallback;
import com.welvilio.hpgp.sdkagent.SdkAgentUtil;
import com.elberel.game.agent.GameAgent;
import com.elberel.game.agent.IProgramExitCallback;
import com.elberel.game.agent.SdkAgentAdapter;
import com.elberel.game.agent.cplus.YWAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * function:游戏主体activity.
 */
public class gameclient extends Cocos2dxActivity {
    public static final int SHOW_DIALOG = 0x001;
    /**
     * Built on the thread constructing the activity, normally the main thread, so dialogs appear
     * on the UI thread even when messages are sent from elsewhere.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Title and text are read before the switch for every message; missing keys give null.
            Bundle tmpBundle = msg.getData();
            String title = tmpBundle.getString("title");
            String message = tmpBundle.getString("text");

            switch (msg.what) {
                case SHOW_DIALOG:

                    if (GameAgent.inst().is3rdProgramExit()) {
                        // 有第三方的退出界面
                        GameAgent.inst().onProgramExit(gameclient.this, new IProgramExitCallback() {
                            @Override
                            public void onComplete(int code) {
                                // Exit proceeds whatever code the callback reports.
                                GameAgent.inst().doSdkExit();
                                XJniHelper.exitApp();
                            }
                        });
                    } else {
                        // 无第三方的退出界面，用原生的对话框提示
                        new AlertDialog.Builder(gameclient.this).setTitle(title).setMessage(message)
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // The SDK is shut down before the native side exits.
                                        dialog.dismiss();
                                        GameAgent.inst().doSdkExit();
                                        XJniHelper.exitApp();
                                    }
                                }).create().show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GameAgent.inst().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GameAgent.inst().onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GameAgent.inst().onActivityPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GameAgent.inst().onActivityStop(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GameAgent.inst().onActivityStart(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // GameAgent is initialised before XJniHelper gets the handler and before onActivityCreate
        // is forwarded.
        GameAgent.inst().init(this);
        // 初始化游戏
        XJniHelper.init(mHandler);
        YWAgent.setCurrentActivity(this);// 存入用于二次开发的Activity
        GameAgent.inst().onActivityCreate(this);
        // The cast requires the GameAgent singleton to be an SdkAgentAdapter; otherwise it throws
        // ClassCastException.
        SdkAgentAdapter sdkAgentImpl = (SdkAgentAdapter) GameAgent.inst();
        sdkAgentImpl.getSdkAgent().registerOnUserLogoutListner(new ISdkUserLogoutCallback() {
            @Override
            public void onUserLogout() {
                // The app exits first and is then restarted, returning the user to a fresh start
                // after logout.
                XJniHelper.exitApp();
                // 重新启动应用
                SdkAgentUtil.restartApp(gameclient.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GameAgent.inst().onActivityDestroy(this);
    }

    static {
        // Runs once when the class is first initialised, so native code is available before any
        // instance's onCreate.
        System.loadLibrary("game");
    }
}
