package com.transsion.shopnc.goods.productlist;

import com.transsion.shopnc.goods.detailnew.SkuActionHandler;

import app.util2.LoginNavigator;
import unnamed.StringUtils;

/**
 * Handles SKU actions for ProductFragment.
 */
public final class SkuActionListener implements SkuActionHandler {

    public final ProductFragment fragment;

    public SkuActionListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void trackSkuSelect(String spuId, String skuId, String skuImage) {
        // Only checks the arguments for null. No tracking event is sent.
        StringUtils.checkNotNullPairs(spuId, "spuId", skuId, "skuId", skuImage, "skuImage");
    }

    @Override
    public final void openCart() {
        // The value 2 is passed to LoginNavigator unchanged.
        LoginNavigator.navigate(fragment.activity, 2);
    }
}
