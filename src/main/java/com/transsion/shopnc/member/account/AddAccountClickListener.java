/*
 * Opens ChangePasswordActivity in add-account mode with an empty user name. The expired-account
 * path, by contrast, fills the name in.
 */
package com.transsion.shopnc.member.account;

import android.content.Intent;
import android.view.View;

public final class AddAccountClickListener implements View.OnClickListener {

    public final SwitchAccountActivity activity;

    public AddAccountClickListener(SwitchAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity != null) {

            Intent intent = new Intent(activity, ChangePasswordActivity.class);
            intent.putExtra("isAddAccount", true);
            intent.putExtra("userName", "");
            activity.startActivity(intent);

        }
    }
}
