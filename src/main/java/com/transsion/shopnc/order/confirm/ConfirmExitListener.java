/*
 * Click handler that closes the order confirmation screen. Type 0 only finishes it. Any other type
 * also posts a CartRefreshEvent built with 0 on the default EventBus, and the post follows the
 * finish request.
 */
package com.transsion.shopnc.order.confirm;

import android.view.View;

import org.greenrobot.eventbus.EventBus;
import events.CartRefreshEvent;

public final class ConfirmExitListener implements View.OnClickListener {

    public final OrderConfirmationActivity activity;
    /**
     * Selects the branch in onClick: 0 means finish only, and any other value means finish plus
     * the cart refresh event.
     */
    public final int type;

    public ConfirmExitListener(OrderConfirmationActivity orderConfirmationActivity, int i) {
        this.type = i;
        this.activity = orderConfirmationActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        OrderConfirmationActivity orderConfirmationActivity = this.activity;
        switch (i) {
            case 0:
                Integer num = OrderConfirmationActivity.sellerDeliveryFlag;
                orderConfirmationActivity.finish();

                return;
            default:
                Integer num2 = OrderConfirmationActivity.sellerDeliveryFlag;
                orderConfirmationActivity.finish();
                EventBus.getDefault().post(new CartRefreshEvent(0));

                return;
        }
    }
}
