/*
 * Runnable that reaches into the confirmation activity's layoutManager and goodsRecyclerView
 * fields, so both must be set before it runs. It first asks the list to show the position, then
 * looks up the laid-out row and corrects the scroll by that row's delivery-method TextView offset.
 */
package com.transsion.shopnc.order.confirm;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.egatee.store.R;

/**
 * Scrolls the list to the given position and aligns its delivery method row with the top of the list.
 */
public final class ConfirmRunnable implements Runnable {

    public final OrderConfirmationActivity activity;
    public final int position;

    public ConfirmRunnable(OrderConfirmationActivity orderConfirmationActivity, int i) {
        this.activity = orderConfirmationActivity;
        this.position = i;
    }

    @Override
    public final void run() {
        OrderConfirmationActivity orderConfirmationActivity = this.activity;
        orderConfirmationActivity.layoutManager.scrollToPosition(this.position);
        // The holder exists only if the position is already laid out; when it is not, it is null
        // and only the plain scrollToPosition above takes effect.
        RecyclerView.ViewHolder findViewHolderForAdapterPosition = orderConfirmationActivity.goodsRecyclerView.findViewHolderForAdapterPosition(this.position);
        if (findViewHolderForAdapterPosition != null) {
            TextView textView = (TextView) findViewHolderForAdapterPosition.itemView.findViewById(R.id.tvDeliveryMethod);
            if (textView != null && orderConfirmationActivity.layoutManager != null) {
                // getTop values are relative to each view's parent. For example, a row top of 120
                // and a list top of 20 give 100, and the offset of -100 moves the item up by that
                // much.
                int top = textView.getTop() - orderConfirmationActivity.goodsRecyclerView.getTop();
                orderConfirmationActivity.layoutManager.scrollToPositionWithOffset(this.position, -top);
            }
        }
    }
}
