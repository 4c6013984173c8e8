/*
 * Handles a tap on a shop-type button. Regular buttons go to selectBtn. "Add" creates a
 * TypeAddDialog, stores it on the activity, wires it to ShopTypeAddListener and shows it, then
 * starts InputMethodRunnable on a new thread.
 */
package com.transsion.shopnc.personalinfo;

import android.view.View;
import android.widget.CheckedTextView;

import shop.listeners.InputMethodRunnable;

/**
 * 门店经营类型点击事件
 */
public final class ShopTypeClickListener implements View.OnClickListener {

    public final ShopTypeActivity activity;

    public final CheckedTextView view;

    public ShopTypeClickListener(ShopTypeActivity activity, CheckedTextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {

        if (!this.view.getText().toString().trim().equals("Add")) {
            /*选择按钮*/
            this.activity.selectBtn(v);
        } else {
            /*添加自定义类型*/
            activity.typeAddDialog = new TypeAddDialog();
            activity.typeAddDialog.setOnClickListener(new ShopTypeAddListener(this));
            activity.typeAddDialog.show(this.activity.getSupportFragmentManager(), "TypeAddDialog");

            (new Thread(new InputMethodRunnable(this, 3))).start();
        }
    }
}
