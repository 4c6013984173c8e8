/*
 * A click listener whose single behaviour is chosen by kind, which is fixed at construction. Kind
 * 2 calls OrderConfirmMultiAdapter.trackCouponClick(). Kinds 0, 1 and every other value each read
 * one static field of another class and do nothing further with it.
 */
package com.transsion.shopnc.goods.detailnew;

import android.view.View;

import com.transsion.shopnc.order.confirm.OrderConfirmMultiAdapter;
import com.transsion.shopnc.order.status.OrderSubmissionStatusActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public ClickDispatcher(int kind) {
        this.kind = kind;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                int idx = com.transsion.shopnc.goods.detailnew.AddToCartDialog.DEFAULT_INDEX;
                break;
            }
            case 1: {
                String str = com.transsion.shopnc.goods.detailnew.GoodsDetailNewActivity.goodsUnit;
                break;
            }
            case 2: {
                OrderConfirmMultiAdapter.trackCouponClick();
                break;
            }
            // Negative values and anything above 2 end up here.
            default: {
                int val = OrderSubmissionStatusActivity.DEFAULT_VALUE;
                break;
            }
        }
    }
}
