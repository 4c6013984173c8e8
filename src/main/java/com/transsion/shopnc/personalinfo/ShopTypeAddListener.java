/*
 * Takes the name typed in the add-type dialog on the shop-type screen and inserts it as a custom
 * shop type before the trailing "Add" entry. It then rebuilds the type views and dismisses the
 * dialog held by the activity.
 */
package com.transsion.shopnc.personalinfo;

import shop.listeners.ResultCallback;

import java.util.ArrayList;

/**
 * 门店经营类型页面--自定义类型监听事件
 */
public final class ShopTypeAddListener implements ResultCallback {

    public final ShopTypeClickListener clickListener;

    public ShopTypeAddListener(ShopTypeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onResult(String text) {
        // The views are cleared first, so addShopTypeViews lays out the whole list again.
        clickListener.activity.llTypeContent.removeAllViews();
        clickListener.activity.shopTypeViews = new ArrayList();
        RegisterInfoBean.ShopType shopType = new RegisterInfoBean.ShopType();
        shopType.name = text;
        shopType.type = true;
        // 插入到最后一项("Add")之前
        clickListener.activity.registerInfo.shop_type.add(clickListener.activity.registerInfo.shop_type.size() - 1, shopType);
        clickListener.activity.addShopTypeViews();
        clickListener.activity.typeAddDialog.dismiss();
    }
}
