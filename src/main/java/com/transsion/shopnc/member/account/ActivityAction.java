/*
 * Handles messages returned to ChangePasswordActivity after a password request, according to
 * msg.what. Code 0 means success, code 1 carries an error text, and any other code is ignored.
 */
package com.transsion.shopnc.member.account;

import android.content.Intent;
import android.os.Message;

import com.egatee.store.R;
import com.transsion.shopnc.utils.MessageCallback;
import com.transsion.shopnc.utils.SpUtils;
import com.transsion.shopnc.utils.ToastUtils;

public final class ActivityAction implements MessageCallback {

    public final ChangePasswordActivity activity;

    public ActivityAction(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handlerMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ToastUtils.showToastSafely(activity.currentActivity, activity.getString(R.string.change_successful));

                // On success the stored user key and password are removed before the screen
                // closes.
                SpUtils.remove2("USERKEY");
                SpUtils.remove2("USERPASSWORD");

                Intent data = new Intent();
                data.putExtra("ISTOLOGIN", true);
                // Returns result code 2004 with ISTOLOGIN set to true to the caller.
                activity.setResult(2004, data);
                activity.currentActivity.finish();

                break;
            case 1:
                // A null or blank obj shows no toast.
                if (msg.obj != null && !ToastUtils.isBlank(msg.obj.toString())) {
                    ToastUtils.showToastSafely(activity.currentActivity, msg.obj.toString());
                }
                break;
        }
    }
}
