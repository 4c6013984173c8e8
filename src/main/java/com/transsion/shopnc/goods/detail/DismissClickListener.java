/*
 * Click listener that holds the LoadingDialog it was built with and dismisses that same dialog on
 * every click of the view it is attached to.
 */
package com.transsion.shopnc.goods.detail;

import android.view.View;

import app.databinding.LoadingDialog;

public final class DismissClickListener implements View.OnClickListener {
    public DismissClickListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    public final LoadingDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
