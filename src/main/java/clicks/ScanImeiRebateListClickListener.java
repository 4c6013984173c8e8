/*
 * Sends each click to the activity's onViewClick; activity must be assigned first, or
 * NullPointerException follows.
 */
package clicks;

import android.view.View;

import com.transsion.shopnc.rebate.ScanImeiRebateListActivity;

public final class ScanImeiRebateListClickListener implements View.OnClickListener {

    public ScanImeiRebateListActivity activity;

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
