/*
 * Reacts only to the sheet's first item; any other position, including a cancel, does nothing.
 */
package settings;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.transsion.shopnc.env.ShopApplicationLike;
import com.transsion.shopnc.system.SettingActivity;

/**
 * The settings screen's sign-out sheet: its only item (position 0) signs the buyer out.
 */
public final class LogoutSheetListener implements OnItemClickListener<AlertView> {
    public final SettingActivity activity;

    public LogoutSheetListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AlertView view, int position) {
        if (position == 0) {
            if (activity.logoutSheet != null) {
                activity.logoutSheet.dismiss();
            }
            // The settings screen finishes after the application-wide logout, so it closes once
            // the session has been cleared.
            ShopApplicationLike.instance.logout();
            activity.finish();
        }
    }
}
