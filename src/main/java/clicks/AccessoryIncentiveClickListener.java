/*
 * Sends each click to the activity's onViewClick; activity must be assigned first, or
 * NullPointerException follows.
 */
package clicks;

import android.view.View;

import com.transsion.shopnc.rebate.accessory.AccessoryIncentiveActivity;

public final class AccessoryIncentiveClickListener implements View.OnClickListener {

    public AccessoryIncentiveActivity activity;

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
