/*
 * Applies a JSON reply to a ShopTypeNewActivity reached through a NewActivityCallback. It hides
 * the loading dialog and parses the "datas" field into RegisterInfoBean. When shop types exist, it
 * shows the intro views and fills a three-column grid with a ShopTypeAdapter. Item clicks are
 * routed through ClickDispatcher with code 16.
 */
package com.transsion.shopnc.personalinfo;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.aftersale.listener.ClickDispatcher;
import app.util.AppInfoUtils;
import shop.listeners.NewActivityCallback;

public final class ShopTypeState implements Runnable {

    public final NewActivityCallback holder;

    public final String json;

    public ShopTypeState(NewActivityCallback holder, String json) {
        this.holder = holder;
        this.json = json;
    }

    @Override
    public final void run() {
        // Dismissed before any check, so the dialog closes even for an empty reply.
        this.holder.activity.dismissLoadingDialog();
        if (!TextUtils.isEmpty(this.json)) {
            ((ShopTypeNewActivity)holder.activity).registerInfo = ((RegisterInfoBean) AppInfoUtils.parseJsonField(this.json, RegisterInfoBean.class, "datas"));
            // With a null bean or no shop_type list, the screen keeps its current views.
            if (((ShopTypeNewActivity)holder.activity).registerInfo != null && ((ShopTypeNewActivity)holder.activity).registerInfo.shop_type != null) {
                ((ShopTypeNewActivity)holder.activity).tvShopTypeStart.setVisibility(View.VISIBLE);
                ((ShopTypeNewActivity)holder.activity).cbRemind.setVisibility(View.VISIBLE);
                ((ShopTypeNewActivity)holder.activity).rvShopType.setLayoutManager(new GridLayoutManager(((ShopTypeNewActivity)holder.activity).currentActivity, 3));
                BaseQuickAdapter<RegisterInfoBean.ShopType, BaseViewHolder> adapter = new ShopTypeAdapter(((ShopTypeNewActivity)holder.activity).registerInfo.shop_type);
                ((ShopTypeNewActivity)holder.activity).rvShopType.setAdapter(adapter);
                adapter.setOnItemClickListener(new ClickDispatcher(16, this, adapter));
            }
        }
    }
}
