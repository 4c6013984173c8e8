/*
 * Reacts to SKU selection events for a ProductFragment. A selection only hands its three values,
 * each with its name, to StringUtils.checkNotNullPairs, and clearing opens login through
 * LoginNavigator with code 2.
 */
package com.transsion.shopnc.goods.productlist;

import com.transsion.shopnc.goods.detailnew.LoginPromptListener;

import app.util2.LoginNavigator;
import unnamed.StringUtils;

public final class SkuActionListener implements LoginPromptListener {

    public final ProductFragment fragment;

    public SkuActionListener(ProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected(String spuId, String skuId, String skuImage) {
        StringUtils.checkNotNullPairs(spuId, "spuId", skuId, "skuId", skuImage, "skuImage");
    }

    @Override
    public final void onCleared() {
        // Fragment.getActivity() returns null when the fragment is not attached, and that value is
        // passed on as is.
        LoginNavigator.openLogin(fragment.getActivity(), 2);
    }
}
