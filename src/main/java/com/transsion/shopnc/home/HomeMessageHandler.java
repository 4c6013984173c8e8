/*
 * Handler callback that passes each message's what value to HomeActivity.navigateToHomeItem, so
 * the sender picks the home item by message code.
 */
package com.transsion.shopnc.home;

import android.os.Message;

import com.transsion.shopnc.utils.MessageCallback;

 public final class HomeMessageHandler implements MessageCallback {
    public final HomeActivity activity;

    public HomeMessageHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handlerMessage(Message msg) {
        activity.navigateToHomeItem(msg.what);
    }
}
