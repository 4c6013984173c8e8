/*
 * Acts as the confirm handler of the expired-account dialog. It opens ChangePasswordActivity in
 * add-account mode with the expired account's user name filled in.
 */
package com.transsion.shopnc.member.account;

import android.content.Intent;
import android.view.View;

import com.google.firebase.crashlytics.internal.common.v_2;

public final class AccountItemClickListener2 implements View.OnClickListener {

    public final v_2 switchActivity;
    public final Account4SwitchBean bean;

    public AccountItemClickListener2(v_2 switchActivity, Account4SwitchBean bean) {
        this.switchActivity = switchActivity;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The activity is taken from the v_2 target. When it is null, the click does nothing.
        SwitchAccountActivity activity = (SwitchAccountActivity)this.switchActivity.target;
        final String userName = bean.getUserName();

        if (activity != null) {
            Intent intent = new Intent(activity, ChangePasswordActivity.class);
            // These are the same extras that AddAccountClickListener sends, except that this path
            // passes the real user name instead of an empty one.
            intent.putExtra("isAddAccount", true);
            intent.putExtra("userName", userName);
            activity.startActivity(intent);
        }
    }
}
