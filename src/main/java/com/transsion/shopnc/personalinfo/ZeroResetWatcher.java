/*
 * Clears an input box when its text parses to zero. Mode 0 watches the offline-store count, and
 * any other mode watches the area size. Only onTextChanged does any work.
 */
package com.transsion.shopnc.personalinfo;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 输入的数字为0时清空对应输入框
 */
public final class ZeroResetWatcher implements TextWatcher {
    public final int mode;

    public final ShopInformationActivity activity;

    public ZeroResetWatcher(ShopInformationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int p1, int p2, int p3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int p1, int p2, int p3) {

        switch(this.mode) {
            case 0:
                // Setting the text to empty fires this callback again, and the isEmpty check stops
                // that pass from parsing. "0" and "00" both parse to zero and clear the field.
                if (!TextUtils.isEmpty(charSequence) && Integer.parseInt(charSequence.toString()) == 0) {
                    this.activity.etOfflineStores.setText("");
                }
                break;
            default:
                if (!TextUtils.isEmpty(charSequence) && Integer.parseInt(charSequence.toString()) == 0) {
                    this.activity.etAreaSize.setText("");
                }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
