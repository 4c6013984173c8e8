/*
 * Sends each click to the activity's onViewClick; activity must be assigned first, or
 * NullPointerException follows.
 */
package clicks;

import android.view.View;

import com.transsion.shopnc.rebate.SubmitScanImeiActivity;

public final class SubmitScanImeiClickListener implements View.OnClickListener {

    public SubmitScanImeiActivity activity;

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
