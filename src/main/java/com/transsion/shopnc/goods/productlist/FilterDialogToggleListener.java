/*
 * Click handler that flips the popup's hide-no-stock state, using the selected state of
 * hideNoStockTextView as the current value.
 */
package com.transsion.shopnc.goods.productlist;

import android.view.View;

public final class FilterDialogToggleListener implements View.OnClickListener {

    public final FilterPopupHolder dialog;

    public FilterDialogToggleListener(FilterPopupHolder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        FilterPopupHolder dialog = this.dialog;
        // If the view is selected, false is passed and the option turns off; if not, true is
        // passed.
        dialog.updateHideNoStockState(!dialog.hideNoStockTextView.isSelected());
    }
}
