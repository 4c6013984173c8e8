/*
 * Sends a debounced ButterKnife click to one of four targets according to actionType. Code 0 calls
 * ChangePasswordActivity.onSubmitClick, code 1 calls ResetPasswordActivity.resetPassword, code 2
 * calls OldOrderDetailActivity.onViewClicked, and any other code calls
 * TypeAddDialog.onViewClicked. The superclass suppresses rapid repeated clicks.
 */
package com.transsion.shopnc.member.account;

import android.view.View;

import butterknife.Unbinder;

import com.transsion.shopnc.order.oldsee.OldOrderDetailActivity;
import com.transsion.shopnc.personalinfo.TypeAddDialog;

import butterknife.internal.DebouncingOnClickListener;

public final class SubmitClickListener extends DebouncingOnClickListener {
    public final int actionType;
    public final Unbinder unbinder;
    public final Object target;

    public SubmitClickListener(Unbinder unbinder, Object target, int actionType) {
        this.actionType = actionType;
        this.unbinder = unbinder;
        this.target = target;
    }

    @Override
    public final void doClick(View v) {

        // The target must be of the type its code expects; otherwise the cast throws
        // ClassCastException.
        switch (actionType) {
            case 0:
                ChangePasswordActivity activity = (ChangePasswordActivity) target;
                activity.onSubmitClick();
                break;
            case 1:
                ResetPasswordActivity clickListener = (ResetPasswordActivity) target;
                clickListener.resetPassword();
                break;
            case 2:
                OldOrderDetailActivity clickListener1 = (OldOrderDetailActivity) target;
                clickListener1.onViewClicked(v);
                break;
            default:
                TypeAddDialog clickListener2 = (TypeAddDialog) target;
                clickListener2.onViewClicked(v);
                break;
        }

    }
}
