/*
 * Click handler for the filter popup's reset action: it flags a refresh, sends an empty filter,
 * clears both price fields and turns hide-no-stock off, leaving the popup open.
 */
package com.transsion.shopnc.goods.productlist;

import android.view.View;

public final class FilterDialogResetListener implements View.OnClickListener {

    public final FilterPopupHolder dialog;

    public FilterDialogResetListener(FilterPopupHolder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Set before the fields are cleared so the shared static flag already reads true when the
        // listener runs.
        FilterPopupHolder.shouldRefresh = true;
        FilterPopupHolder dialog = this.dialog;
        FilterTextListener listener = dialog.listener;
        if (listener != null) {
            // An empty string stands for a cleared filter.
            listener.onFilterTextChanged("");
        }
        dialog.minPriceEditText.setText("");
        dialog.maxPriceEditText.setText("");
        // Passing false resets the hide-no-stock state to off, whatever it was before.
        dialog.updateHideNoStockState(false);
    }
}
