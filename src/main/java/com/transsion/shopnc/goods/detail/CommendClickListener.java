/*
 * Click listener that GoodsDetailCommendAdapter attaches to each recommended row; it keeps a
 * reference back to that adapter, and the item passed to the constructor is not stored.
 */
package com.transsion.shopnc.goods.detail;

import android.view.View;

public final class CommendClickListener implements View.OnClickListener {
    public CommendClickListener(GoodsDetailCommendAdapter a, GoodsDetailCommend commend) {
        this.adapter = a;
    }

    public final GoodsDetailCommendAdapter adapter;

    @Override
    public void onClick(View view) {
        // Clicking a recommended item triggers no action.
    }
}
