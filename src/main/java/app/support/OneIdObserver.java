/*
 * Waits for one change notification and then reads the one id from the context. When the id is
 * present and not UNKNOWN, it is stored encrypted together with the start time and published in
 * static fields. The observer unregisters itself after its first notification, whether or not an
 * id was found.
 */
package app.support;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

import app.util.AppInfoUtils;
import logging.LoggerHolder;
import app.store.SecureStore;

public final class OneIdObserver extends ContentObserver {

    /**
     * Written under oneid_time next to the stored id.
     */
    public final int startTime;
    public final Context context;
    public final SecureStore callback;
    public final ContentResolver resolver;
    public OneIdObserver(Handler handler, Context context, SecureStore callback, int startTime, ContentResolver resolver){
        super(handler);
        this.context = context;
        this.callback = callback;
        this.startTime = startTime;
        this.resolver = resolver;
    }

    @Override
    public final void onChange(boolean selfChange) {
        SecureStore callback = this.callback;
        super.onChange(selfChange);
        String oneId = LoggerHolder.readOneId(context);
        if (oneId != null && !"UNKNOWN".equals(oneId)) {
            try {
                callback.encryptAndStore("oneid", oneId);
                callback.writeInt(startTime, "oneid_time");
            } catch (Exception e) {
                LoggerHolder.Logger2.error(Log.getStackTraceString(e));
            }

            LoggerHolder.oneId = oneId;
            AppInfoUtils.enabled = true;
        }
        // one change is enough, so stop observing
        try {
            resolver.unregisterContentObserver(this);
        } catch (Exception e) {
            LoggerHolder.Logger2.error(Log.getStackTraceString(e));
        }
    }
}
