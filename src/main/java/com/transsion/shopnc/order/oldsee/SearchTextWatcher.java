/*
 * Keeps the search bar's delete icon in step with the text: visible while the box holds text and
 * hidden when it is empty.
 */
package com.transsion.shopnc.order.oldsee;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class SearchTextWatcher implements TextWatcher {

    public final OldMyOrderFragment fragment;

    public SearchTextWatcher(OldMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Checks the text after each change. Typing "a" shows the icon, and clearing to "",
        // including the clear button's setText(""), hides it again.
        if (charSequence.length() != 0) {
            fragment.iv_delete.setVisibility(View.VISIBLE);
        } else {
            fragment.iv_delete.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
