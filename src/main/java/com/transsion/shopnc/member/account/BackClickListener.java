/*
 * Sends a view click to ChangePasswordActivity's onBackPressed, so it behaves the same as the
 * system back action.
 */
package com.transsion.shopnc.member.account;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final ChangePasswordActivity activity;

    public BackClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
