/*
 * Callback through which an implementer receives and handles an Android Message.
 */
package com.transsion.shopnc.utils;

import android.os.Message;

public interface MessageCallback {
    public void handlerMessage(Message message);
}
