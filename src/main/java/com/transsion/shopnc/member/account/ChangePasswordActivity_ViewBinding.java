/*
 * Looks up each view the activity needs by id in the source view and assigns it to the matching
 * field; findRequiredView fails if an id is missing. It also attaches a SubmitClickListener to the
 * submit button and keeps that view so unbind can detach the listener. unbind clears every field
 * and the listener, and a second call throws because target is already null.
 */
package com.transsion.shopnc.member.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.egatee.store.R;

import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    public ChangePasswordActivity target;
    public View submitButtonView;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
        this.target = target;

        target.mTitleView = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.topTitle, "field 'mTitleView'"), R.id.topTitle, "field 'mTitleView'", TextView.class);
        target.ivBack = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.back, "field 'ivBack'"), R.id.back, "field 'ivBack'", ImageView.class);
        target.lineContain = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.line_contain, "field 'lineContain'"), R.id.line_contain, "field 'lineContain'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.bt_changepassword_submit, "field 'btConfirm' and method 'onSubmitClick'");
        target.btConfirm = (Button) Utils.castView(view, R.id.bt_changepassword_submit, "field 'btConfirm'", Button.class);
        // The submit view is kept here because unbind needs it after the activity's btConfirm
        // field has been cleared.
        submitButtonView = view;
        view.setOnClickListener(new SubmitClickListener(this, target, 0));
        target.ll_root = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a repeated unbind hits the check above.
        this.target = null;

        target.mTitleView = null;
        target.ivBack = null;
        target.lineContain = null;
        target.btConfirm = null;
        target.ll_root = null;

        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
    }
}
