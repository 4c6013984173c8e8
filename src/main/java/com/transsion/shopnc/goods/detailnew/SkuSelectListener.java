package com.transsion.shopnc.goods.detailnew;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface SkuSelectListener {

    /** A sku and count were picked in the add-to-cart dialog; isChanged tells whether to animate. */
    void onSkuSelected(String skuId, int count, String price, boolean isChanged);
}
