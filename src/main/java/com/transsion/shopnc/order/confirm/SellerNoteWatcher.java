/*
 * Text watcher on a seller's note field. After each edit it copies the whole text into the
 * SellerSetting that has the same seller id in the confirmation activity's sellerSettings list.
 */
package com.transsion.shopnc.order.confirm;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class SellerNoteWatcher implements TextWatcher {
    public final SellerGroup group;
    public final OrderConfirmMultiAdapter adapter;

    public SellerNoteWatcher(OrderConfirmMultiAdapter orderConfirmMultiAdapter, SellerGroup sellerGroup) {
        this.adapter = orderConfirmMultiAdapter;
        this.group = sellerGroup;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The adapter's activity is typed as an OrderConfirmCallback and is cast to
        // OrderConfirmationActivity to reach sellerSettings.
        OrderConfirmCallback orderConfirmCallback = adapter.activity;
        String sellerId = group.getSellerId();
        String obj = editable.toString();
        OrderConfirmationActivity orderConfirmationActivity = (OrderConfirmationActivity) orderConfirmCallback;
        // When there is no settings list, or no entry for this seller, the typed text is not
        // stored anywhere.
        if (orderConfirmationActivity.sellerSettings != null) {
            for (int i = 0; i < orderConfirmationActivity.sellerSettings.size(); i++) {
                SellerSetting sellerSetting = (SellerSetting) orderConfirmationActivity.sellerSettings.get(i);
                if (TextUtils.equals(sellerSetting.getSellerId(), sellerId)) {
                    sellerSetting.setNote(obj);
                    // Only the first entry with a matching id is updated; TextUtils.equals also
                    // counts two null ids as a match.
                    return;
                }
            }
        }
    }

    /**
     * Only the text after the change is used, so the other two callbacks stay empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
