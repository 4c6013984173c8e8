/*
 * Click handler for the filter popup's confirm action: it marks that no refresh is pending, saves
 * and sends the built price range when a listener is attached, then closes the popup.
 */
package com.transsion.shopnc.goods.productlist;

import android.view.View;

import app.util2.LoginNavigator;

public final class FilterDialogConfirmListener implements View.OnClickListener {

    public final FilterPopupHolder dialog;

    public FilterDialogConfirmListener(FilterPopupHolder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // shouldRefresh is static, so clearing it here affects every FilterPopupHolder; the reset
        // handler sets it back to true.
        FilterPopupHolder.shouldRefresh = false;
        FilterPopupHolder dialog = this.dialog;
        FilterTextListener listener = dialog.listener;
        if (listener != null) {
            // The history is saved before the listener is notified, and only when a listener
            // exists; the popup is dismissed whether or not one does.
            LoginNavigator.saveFilterHistory(dialog.getContentView().getContext(), dialog.buildPriceRange());
            dialog.listener.onFilterTextChanged(dialog.buildPriceRange());
        }
        dialog.dismiss();
    }
}
