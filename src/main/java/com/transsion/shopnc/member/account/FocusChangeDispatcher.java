/*
 * Forwards a view's focus changes to a FocusCallback, calling onFocusLost or onFocusGained.
 */
package com.transsion.shopnc.member.account;

import android.view.View;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {

    public final FocusCallback callback;

    public FocusChangeDispatcher(FocusCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // A null callback makes every focus change a no-op.
        if (callback != null) {
            if (!hasFocus) {
                callback.onFocusLost();
            } else {
                callback.onFocusGained();
            }
        }
    }
}
