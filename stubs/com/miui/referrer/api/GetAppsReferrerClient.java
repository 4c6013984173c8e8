/*
 * Stand-in for the Xiaomi GetApps install-referrer client (see GetAppsReferrerStateListener). This host has no
 * GetApps store service: a connection attempt reports it unavailable and the client never becomes ready.
 */
package com.miui.referrer.api;

import android.content.Context;

public final class GetAppsReferrerClient {
    /** The reply code for "the store service is not on this device". */
    public static final int SERVICE_UNAVAILABLE = 1;

    public static final Companion Companion = new Companion();

    private GetAppsReferrerClient() {
    }

    public boolean isReady() {
        return false;
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("GetApps referrer service not connected");
    }

    public void endConnection() {
    }

    public static final class Companion {
        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {
        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }
}
