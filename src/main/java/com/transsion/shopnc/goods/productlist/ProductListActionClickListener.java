/*
 * Single click handler for several product-list actions, choosing the activity method by the int
 * type fixed at construction.
 */
package com.transsion.shopnc.goods.productlist;

import android.view.View;

import click.ViewClickListener;

public final class ProductListActionClickListener extends ViewClickListener {

    public final int type;
    public final ProductListActivity activity;

    public ProductListActionClickListener(ProductListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        ProductListActivity activity = this.activity;
        // Type 0 opens the cart, 1 search, 2 sale, 3 callBack and 4 clickOverAll; any other value,
        // including negatives, falls to default and shows the filter, so type 7 calls showFilter.
        switch (type) {
            case 0:
                activity.goToCart();
                break;
            case 1:
                activity.goToSearch();
                break;
            case 2:
                activity.sale();
                break;
            case 3:
                activity.callBack();
                break;
            case 4:
                activity.clickOverAll();
                break;
            default:
                activity.showFilter();
        }
    }
}
