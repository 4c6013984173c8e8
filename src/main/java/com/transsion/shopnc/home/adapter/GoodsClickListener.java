/*
 * Click listener that forwards to one of two static GoodsVerticalAdapter handlers, passing the
 * adapter and both goods items it was built with.
 */
package com.transsion.shopnc.home.adapter;

import android.view.View;

import com.transsion.shopnc.home.HomeGoodsData;

public final class GoodsClickListener implements View.OnClickListener {
    public final int action;
    public final GoodsVerticalAdapter adapter;
    public final HomeGoodsData data;
    public final HomeGoodsData data1;

    public GoodsClickListener(GoodsVerticalAdapter adapter, HomeGoodsData data, HomeGoodsData data1, int action) {
        this.action = action;
        this.adapter = adapter;
        this.data = data;
        this.data1 = data1;
    }

    @Override
    public void onClick(View view) {
        // Action 0 routes to onGoodsCardTap; every other value, negatives included, routes to
        // onGoodsCardClick.
        switch (this.action) {
            case 0:
                GoodsVerticalAdapter.onGoodsCardTap(adapter, data, data1);
                break;
            default:
                GoodsVerticalAdapter.onGoodsCardClick(adapter, data, data1);
                break;
        }
    }

}
