/*
 * Sends each click to the activity's onViewClick; activity must be assigned first, or
 * NullPointerException follows.
 */
package clicks;

import android.view.View;

import com.transsion.shopnc.aftersale.apply.ApplyAfterSalesActivity;

public final class ApplyAfterSalesClickListener implements View.OnClickListener {

    public ApplyAfterSalesActivity activity;

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
