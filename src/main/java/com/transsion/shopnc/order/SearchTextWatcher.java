/*
 * Shows the clear icon while the search field holds text and hides it once the field is empty; the
 * before and after callbacks are unused.
 */
package com.transsion.shopnc.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class SearchTextWatcher implements TextWatcher {

    public final MyOrderFragment fragment;

    public SearchTextWatcher(MyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, so clearing the text from code, as the clear and back buttons do,
        // also hides the icon.
        if (s.length() != 0) {
            fragment.iv_delete.setVisibility(View.VISIBLE);
        } else {
            fragment.iv_delete.setVisibility(View.GONE);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
