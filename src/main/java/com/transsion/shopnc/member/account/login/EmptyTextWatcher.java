/*
 * A TextWatcher whose three callbacks all have empty bodies, so registering it on a text field
 * observes edits without reacting to or changing them.
 */
package com.transsion.shopnc.member.account.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 空实现
 */
public final class EmptyTextWatcher implements TextWatcher {
    public EmptyTextWatcher() {}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {}

}
