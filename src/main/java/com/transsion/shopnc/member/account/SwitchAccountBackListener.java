/*
 * Closes SwitchAccountActivity when the bound view is clicked.
 */
package com.transsion.shopnc.member.account;

import android.view.View;

public final class SwitchAccountBackListener implements View.OnClickListener {

    public final SwitchAccountActivity activity;

    public SwitchAccountBackListener(SwitchAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
