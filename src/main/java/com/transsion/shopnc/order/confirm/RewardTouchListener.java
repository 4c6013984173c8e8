/*
 * Touch handler for the reward checkboxes in the confirmation list. On release it works out the
 * amount to apply, then asks the activity to recalculate the order through requestOrderOperate
 * with the selected coupon ids. The seller branch first records that amount per seller. It returns
 * true for every touch, so the CheckBox's own click handling never runs.
 */
package com.transsion.shopnc.order.confirm;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

/**
 * Toggles a reward on touch release: type 0 is the platform e-wallet reward,
 * any other type a seller's reward.
 */
public final class RewardTouchListener implements View.OnTouchListener {

    public final OrderConfirmMultiAdapter adapter;
    public final CheckBox checkBox;
    public final Object data;
    public final int type;

    public RewardTouchListener(OrderConfirmMultiAdapter orderConfirmMultiAdapter, CheckBox checkBox, Object obj, int i) {
        this.type = i;
        this.adapter = orderConfirmMultiAdapter;
        this.checkBox = checkBox;
        this.data = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.type;
        // The default for the unchecking case: when the box is already checked, the tap turns the
        // reward off and "0" is sent.
        String zero = "0";
        CheckBox checkBox = this.checkBox;
        OrderConfirmMultiAdapter orderConfirmMultiAdapter = this.adapter;
        Object obj = this.data;
        switch (i) {
            case 0:
                RvEWalletItem rvEWalletItem = (RvEWalletItem) obj;
                // Action 1 is MotionEvent.ACTION_UP, so down and move events are consumed without
                // sending any request.
                if (motionEvent.getAction() == 1) {
                    if (checkBox.isChecked()) {
                        zero = "0";
                    } else {
                        // For example, an unchecked box with a usable amount of "12.50" sends
                        // "12.50", and tapping again while checked sends "0".
                        zero = rvEWalletItem.getCanUsePlatformRewardAmount();
                    }
                    // A null platform amount falls back to "0", so this branch never passes null
                    // to requestOrderOperate.
                    if (zero == null) {
                        zero = "0";
                    }
                    OrderConfirmationActivity activity = (OrderConfirmationActivity) orderConfirmMultiAdapter.activity;
                    activity.requestOrderOperate(zero, activity.getSelectedCouponIds(), null);
                }
                return true;
            default:
                SellerGroup sellerGroup = (SellerGroup) obj;
                if (motionEvent.getAction() == 1) {
                    if (!checkBox.isChecked()) {
                        zero = sellerGroup.getCanUseRewardAmount();
                    }
                    String str2 = zero;
                    String sellerId = sellerGroup.getSellerId();
                    OrderConfirmationActivity activity = (OrderConfirmationActivity) orderConfirmMultiAdapter.activity;
                    // The seller id is written to platformRewardInput before
                    // updateUsedRewardAmount stores this seller's amount.
                    activity.platformRewardInput = sellerId;
                    activity.updateUsedRewardAmount(sellerId, str2);
                    // The platform amount is resent as it stands in usedPlatformRewardAmount,
                    // together with the current coupon ids.
                    activity.requestOrderOperate(activity.usedPlatformRewardAmount, activity.getSelectedCouponIds(), null);
                }
                return true;
        }
    }
}
