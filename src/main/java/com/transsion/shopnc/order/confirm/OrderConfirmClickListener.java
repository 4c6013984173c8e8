/*
 * Row click listener created by OrderConfirmMultiAdapter with an action code. Each branch casts
 * the adapter's activity to OrderConfirmationActivity and reads its static flags and fields. It
 * then starts the address picker, the invoice manager for a result, or the coupon sheet, and logs
 * each tap to AthenaTracker (the coupon tap through OrderConfirmAthenaHelper).
 */
package com.transsion.shopnc.order.confirm;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.transsion.shopnc.address.AddressManageActivity;

import tracking.AthenaTracker;

/**
 * Click handler of the confirmation list: 0 opens the address list, 1 the invoice manager,
 * any other value the coupon list.
 */
public final class OrderConfirmClickListener implements View.OnClickListener {

    public final OrderConfirmMultiAdapter adapter;
    /**
     * Holds the action code described in the class comment, not an adapter row position.
     */
    public final int position;

    public OrderConfirmClickListener(OrderConfirmMultiAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int i = position;
        OrderConfirmMultiAdapter adapter = this.adapter;
        switch (i) {
            case 0: {
                // Null-safe unboxing: a null static flag counts as not 1, so the address list
                // opens.
                Integer num = OrderConfirmationActivity.orderTypeFlag;
                if (num != null && num.intValue() == 1) {
                    Integer num2 = OrderConfirmationActivity.sellerDeliveryFlag;
                    // The address stays fixed only when both flags are set
                    if (num2 != null && num2.intValue() == 1) {
                        return;
                    }
                }
                OrderConfirmationActivity activity2 = (OrderConfirmationActivity) adapter.activity;
                String str = activity2.receiveAddressId;
                Intent intent = new Intent(activity2, (Class<?>) AddressManageActivity.class);
                // Extras read by AddressManageActivity: choose is always true, and chooseDefaultId
                // carries receiveAddressId only when that is non-empty.
                intent.putExtra("choose", true);
                if (!TextUtils.isEmpty(str)) {
                    intent.putExtra("chooseDefaultId", str);
                }
                activity2.startActivity(intent);
                AthenaTracker.track("confirm order", "ConfirmorderAddressClick", null);

                return;
            }
            case 1: {
                OrderConfirmationActivity activity2 = (OrderConfirmationActivity) adapter.activity;
                Intent intent = new Intent(activity2, (Class<?>) InvoiceManagerActivity.class);
                intent.putExtra("id", activity2.invoiceId);
                // Request code 11 lets the activity's onActivityResult tell this invoice result
                // apart from other results.
                activity2.startActivityForResult(intent, 11);
                AthenaTracker.track("confirm order", "ConfirmorderInvoiceClick", null);

                return;
            }
            default: {
                OrderConfirmationActivity activity2 = (OrderConfirmationActivity) adapter.activity;
                OrderSelectCouponListFragment orderSelectCouponListFragment = new OrderSelectCouponListFragment(activity2);
                // Each tap creates a new fragment and stores it in the activity's couponFragment
                // field, replacing any earlier instance.
                activity2.couponFragment = orderSelectCouponListFragment;
                // The sheet is shown with a null tag, so it cannot be found later by tag through
                // the fragment manager.
                orderSelectCouponListFragment.show(activity2.getSupportFragmentManager(), (String) null);
                OrderConfirmAthenaHelper.couponClick(true);
                return;
            }
        }
    }
}
