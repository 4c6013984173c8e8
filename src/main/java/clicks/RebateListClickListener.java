/*
 * Sends each click to the activity's onViewClick; activity must be assigned first, or
 * NullPointerException follows.
 */
package clicks;

import android.view.View;

import com.transsion.shopnc.rebate.RebateListActivity;

public final class RebateListClickListener implements View.OnClickListener {

    public RebateListActivity activity;

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
