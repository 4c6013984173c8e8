/*
 * Sends each click to the activity's onViewClick; activity must be assigned before any click, or
 * NullPointerException follows.
 */
package clicks;

import android.view.View;

import com.transsion.shopnc.aftersale.ApplyAfterSalesBatchReturnActivity;

public final class ApplyAfterSalesBatchReturnClickListener implements View.OnClickListener {

    public ApplyAfterSalesBatchReturnActivity activity;

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
