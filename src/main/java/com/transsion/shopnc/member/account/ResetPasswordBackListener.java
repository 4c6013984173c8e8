/*
 * Closes ResetPasswordActivity by finishing its currentActivity directly instead of going through
 * onBackPressed.
 */
package com.transsion.shopnc.member.account;

import android.view.View;

public final class ResetPasswordBackListener implements View.OnClickListener {

    public final ResetPasswordActivity activity;

    public ResetPasswordBackListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.currentActivity.finish();
    }
}
