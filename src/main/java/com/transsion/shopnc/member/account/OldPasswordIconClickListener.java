/*
 * Toggles whether the old-password field hides its text each time its icon is clicked.
 */
package com.transsion.shopnc.member.account;

import android.view.View;

public final class OldPasswordIconClickListener implements View.OnClickListener {

    public final ChangePasswordActivity activity;

    public OldPasswordIconClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final PasswordChangeItemView oldPasswordItem = activity.oldPasswordItem;
        // Reads the current state and writes its opposite, so two clicks restore the original
        // state.
        oldPasswordItem.setCurrentTextIsHidden(!oldPasswordItem.getCurrentTextIsHidden());
    }
}
