/*
 * Toggles whether the new-password field hides its text each time its icon is clicked.
 */
package com.transsion.shopnc.member.account;

import android.view.View;

public final class NewPasswordIconClickListener implements View.OnClickListener {

    public final ChangePasswordActivity activity;

    public NewPasswordIconClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final PasswordChangeItemView newPasswordItem = activity.newPasswordItem;
        // Reads the current state and writes its opposite, so two clicks restore the original
        // state.
        newPasswordItem.setCurrentTextIsHidden(!newPasswordItem.getCurrentTextIsHidden());
    }
}
