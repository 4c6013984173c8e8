/*
 * Keeps one static callback list shared across the process; dispatch returns at once for a null or
 * empty handler name, before looking at the list.
 */
package app.webbridge;

import android.text.TextUtils;

import java.util.ArrayList;

import unnamed.StringUtils;

public abstract class CallbackRegistry {
    public static final ArrayList callbacks = new ArrayList();

    public static void dispatch(String handlerName) {
        if (TextUtils.isEmpty(handlerName)) {
            return;
        }
        for (Object callback : callbacks) {
            StringUtils.failIfNotNull(callback);
            throw null;
        }
    }
}
