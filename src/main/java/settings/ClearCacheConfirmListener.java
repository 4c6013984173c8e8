/*
 * Each click starts a new CacheCleanThread with the settings activity and 0, so the cleanup runs
 * off the click's thread.
 */
package settings;

import android.view.View;

import com.transsion.shopnc.system.SettingActivity;

import cache.CacheCleanThread;

/**
 * The clear-cache dialog's confirm button on the settings screen: empties the cache off the main
 * thread; the cleanup then toasts and shows the new cache size.
 */
public final class ClearCacheConfirmListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ClearCacheConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A thread is started per click, so two quick clicks run two cleanups.
        new CacheCleanThread(activity, 0).start();
    }
}
