/*
 * Sends each click to the activity's onViewClick; activity must be assigned before any click, or
 * NullPointerException follows.
 */
package clicks;

import android.view.View;

import com.transsion.shopnc.order.status.OrderSubmissionStatusActivity;

public final class OrderSubmissionStatusClickListener implements View.OnClickListener {

    public OrderSubmissionStatusActivity activity;

    @Override
    public void onClick(View v) {
        activity.onViewClick(v);
    }
}
