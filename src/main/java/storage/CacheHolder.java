/*
 * Lazily builds one shared CacheStore under a lock on INSTANCE, so concurrent first calls create
 * it once, using the application context when present and ctx otherwise.
 */
package storage;

import android.content.Context;

import storage.CacheStore;

public final class CacheHolder {
    public static final CacheHolder INSTANCE = new CacheHolder();

    public CacheStore cache = null;

    public static CacheStore getCache(Context ctx) {
        synchronized (INSTANCE) {
            if (INSTANCE.cache == null) {
                Context appCtx = ctx.getApplicationContext() != null
                        ? ctx.getApplicationContext()
                        : ctx;
                INSTANCE.cache = new CacheStore(appCtx, 9);
            }
            return INSTANCE.cache;
        }
    }
}
