/*
 * Binds ResetPasswordActivity's views from a root view and routes clicks on the submit view to
 * resetPassword. unbind clears the view references and the click listener, and it may run only
 * once.
 */
package com.transsion.shopnc.member.account;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.egatee.store.R;
import com.transsion.shopnc.env.widget.TitleView;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    public ResetPasswordActivity target;
    public View submitButton;

    @UiThread
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View view) {
        this.target = target;
        target.mTitleView = (TitleView) Utils.castView(Utils.findRequiredView(view, R.id.titleview_changepass, "field 'mTitleView'"), R.id.titleview_changepass, "field 'mTitleView'", TitleView.class);
        target.passwordEt = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.passwordEt, "field 'passwordEt'"), R.id.passwordEt, "field 'passwordEt'", EditText.class);
        target.passwordConfirmEt = (EditText) Utils.castView(Utils.findRequiredView(view, R.id.password2Et, "field 'passwordConfirmEt'"), R.id.password2Et, "field 'passwordConfirmEt'", EditText.class);
        View submit = Utils.findRequiredView(view, R.id.submit, "method 'resetPassword'");
        this.submitButton = submit;
        // The listener holds both this binding and the target activity.
        submit.setOnClickListener(new SubmitClickListener(this, target, 1));

        target.passwordHint = view.getContext().getResources().getString(R.string.six_to_twenty_characters_in_length);
    }

    @Override
    public final void unbind() {
        ResetPasswordActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitleView = null;
            target.passwordEt = null;
            target.passwordConfirmEt = null;
            this.submitButton.setOnClickListener(null);
            this.submitButton = null;
        }
    }
}
