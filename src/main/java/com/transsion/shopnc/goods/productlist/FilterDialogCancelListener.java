/*
 * Click handler that only dismisses the given popup; it sends no filter text and leaves the static
 * shouldRefresh flag untouched.
 */
package com.transsion.shopnc.goods.productlist;

import android.view.View;

public final class FilterDialogCancelListener implements View.OnClickListener {

    public final FilterPopupHolder dialog;

    public FilterDialogCancelListener(FilterPopupHolder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
