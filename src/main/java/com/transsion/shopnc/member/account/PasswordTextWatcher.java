/*
 * Watches a password field's text. The before and on callbacks are empty. afterTextChanged
 * branches on whether the text is non-empty, and both branches touch the activity, so the activity
 * must not be null.
 */
package com.transsion.shopnc.member.account;

import android.text.Editable;
import android.text.TextWatcher;

public final class PasswordTextWatcher implements TextWatcher {

    public final ChangePasswordActivity activity;

    public PasswordTextWatcher(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // A null Editable is treated the same as empty text.
        if (s != null && s.length() > 0) {
            int length = s.length();
            activity.getClass();
        } else
            activity.getClass();
    }
}
