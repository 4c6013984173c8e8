/*
 * Quick adapter for the cancel-reason list, built on the item_order_list_cancel_reason row layout
 * with no starting data. Each item is a RefundReason, shown as its name plus a checkbox icon that
 * follows its selected flag.
 */
package com.transsion.shopnc.order;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.egatee.store.R;
import com.transsion.shopnc.aftersale.select.RefundReason;

public class OrderCancelReasonAdapter extends BaseQuickAdapter {
    public OrderCancelReasonAdapter() {
        super(R.layout.item_order_list_cancel_reason, null);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        // Items are raw-typed, so each is cast to RefundReason; a null item leaves the recycled
        // row as it was.
        RefundReason data = (RefundReason) item;
        if (data != null) {
            TextView tvItemOrderListCancelReasonName = helper.getView(R.id.tvItemOrderListCancelReasonName);
            tvItemOrderListCancelReasonName.setText(data.getName());
            ImageView ivItemOrderListCancelCheck = helper.getView(R.id.ivItemOrderListCancelCheck);
            ivItemOrderListCancelCheck.setImageResource(data.isSelect() ? R.mipmap.ic_checkbox_checked : R.mipmap.ic_checkbox_unchecked);
        }
    }
}
