/*
 * On click, dismisses the activity's clearCacheDialog, which is read at click time rather than
 * when the listener is built.
 */
package settings;

import android.view.View;

import com.transsion.shopnc.system.SettingActivity;

/**
 * The clear-cache dialog's cancel button on the settings screen: closes the dialog.
 */
public final class ClearCacheCancelListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ClearCacheCancelListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The null check makes a click do nothing when the dialog was never created.
        if (activity.clearCacheDialog != null) {
            activity.clearCacheDialog.dismiss();
        }
    }
}
