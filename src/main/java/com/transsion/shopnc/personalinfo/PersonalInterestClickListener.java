/*
 * Handles a tap on one interest button. Ordinary buttons go to the activity's selectBtn. The
 * button labelled "Add" opens a TypeAddDialog that reports to PersonalInterestAddListener, then
 * starts InputMethodRunnable on a new thread.
 */
package com.transsion.shopnc.personalinfo;

import android.view.View;
import android.widget.CheckedTextView;

import shop.listeners.InputMethodRunnable;

/**
 * 个人信息页面--兴趣按钮监听事件
 */
public final class PersonalInterestClickListener implements View.OnClickListener {

    public final PersonalInterestActivity activity;

    public final CheckedTextView view;

    public PersonalInterestClickListener(PersonalInterestActivity activity, CheckedTextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {

        // The label is trimmed before the case-sensitive match, so " Add " also opens the dialog.
        if (!this.view.getText().toString().trim().equals("Add")) {
            /*选择按钮*/
            this.activity.selectBtn(v);
        } else {
            /*添加自定义类型*/
            TypeAddDialog dialog = new TypeAddDialog();
            dialog.setOnClickListener(new PersonalInterestAddListener(this, dialog));
            dialog.show(this.activity.getSupportFragmentManager(), "TypeAddDialog");

            (new Thread(new InputMethodRunnable(this, 1))).start();
        }
    }
}
