/*
 * Sends every click to AddressManageActivity.start with the ProductListActivity given at
 * construction, whatever view was tapped, so one instance can serve any view that should open
 * address management.
 */
package com.transsion.shopnc.goods.productlist;

import android.view.View;

import com.transsion.shopnc.address.AddressManageActivity;

public final class AddressClickListener implements View.OnClickListener {

    public final ProductListActivity activity;

    public AddressClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AddressManageActivity.start(activity);
    }
}
