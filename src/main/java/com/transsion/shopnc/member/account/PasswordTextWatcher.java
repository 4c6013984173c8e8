package com.transsion.shopnc.member.account;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.datatransport.runtime.dagger.internal.c_2;

/**
 * Watches a password field. Only afterTextChanged has a body.
 */
public final class PasswordTextWatcher implements TextWatcher {

    public final c_2 activity;

    public PasswordTextWatcher(c_2 activity) {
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
        // Null and empty text take the else branch. Either branch throws if the held object is not
        // a ChangePasswordActivity.
        if (s != null && s.length() > 0) {
            int length = s.length();
            ((ChangePasswordActivity)activity.a).getClass();
        } else
            ((ChangePasswordActivity)activity.a).getClass();
    }
}
