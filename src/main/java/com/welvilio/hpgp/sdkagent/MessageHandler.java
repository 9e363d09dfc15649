/*
 * Handles an Android Message and returns a boolean; registered through registMessageHandler.
 */
package com.welvilio.hpgp.sdkagent;

import android.os.Message;

public interface MessageHandler {

    public boolean handleMessage(final Message msg);
}
