/*
 * Updates the invitation-code input of PersonalInfoFragment after a submit. A response whose
 * success flag is true locks the field and hides its icon. A null or false flag, or an error,
 * leaves the field focusable with the icon shown.
 */
package com.transsion.shopnc.member;

import com.transsion.shopnc.env.retrofitnet.BaseResponseBean;
import com.transsion.shopnc.utils.ToastUtils;

import app.api.ResponseCallback;

public final class InvitationCodeObserver extends ResponseCallback {
    public final PersonalInfoFragment fragment;

    public InvitationCodeObserver(PersonalInfoFragment personalInfoFragment) {
        this.fragment = personalInfoFragment;
    }

    @Override // app.api.ResponseCallback
    public final void handleValue(Object obj) {
        BaseResponseBean baseResponseBean = (BaseResponseBean) obj;
        PersonalInfoFragment personalInfoFragment = this.fragment;
        // A fragment no longer attached to an activity gets no view change and no toast.
        if (personalInfoFragment.getActivity() != null) {
            if (baseResponseBean.getSuccess() != null && baseResponseBean.getSuccess().booleanValue()) {
                personalInfoFragment.etInvitationCode.setFocusable(false);
                personalInfoFragment.ivInvitationCode.setVisibility(8);
            } else {
                personalInfoFragment.etInvitationCode.setFocusable(true);
                personalInfoFragment.ivInvitationCode.setVisibility(0);
            }
            personalInfoFragment.getActivity();
            // The server message is shown on both outcomes.
            ToastUtils.show(baseResponseBean.getMsg());
        }
    }

    @Override // app.api.ResponseCallback
    public final void onError(Throwable th) {
        // After the base error handling, the field is reopened so the code can be entered again.
        super.onError(th);
        this.fragment.etInvitationCode.setFocusable(true);
        this.fragment.ivInvitationCode.setVisibility(0);
    }
}
