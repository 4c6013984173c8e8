package com.transsion.shopnc.env;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.util2.LoginNavigator;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    /**
     * Logs before the base service is set up.
     */
    @Override
    public final void onCreate() {
        LoginNavigator.logError("tag","启动中");
        super.onCreate();
    }

    /**
     * Called when the registration token changes; here the token is only written to the log.
     */
    @Override
    public final void onNewToken(String s) {
        LoginNavigator.logError("tag123","开始获取自己ID");
        String refreshedToken = s;
        LoginNavigator.logError("tag123","Refreshed token: " + refreshedToken);
    }
}
