/*
 * Stand-in for the Xiaomi GetApps install-referrer client (com.miui.referrer.api), which no registry serves and
 * which the AppsFlyer SDK links against. On this host there is no GetApps store service, so a connection never
 * becomes ready. Only the members the SDK calls.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
