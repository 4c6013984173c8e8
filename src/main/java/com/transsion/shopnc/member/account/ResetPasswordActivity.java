/*
 * Lets a user set a new password after an SMS code step. onCreate reads the username, phone and
 * code passed in as Intent extras, and initView binds the views and sets up the title bar and the
 * field hints. resetPassword validates both password fields, then posts the password together with
 * the stored extras to the password-find endpoint. Messages to the user go through showToast,
 * which emits the text on an io thread and delivers it on the main thread.
 */
package com.transsion.shopnc.member.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.egatee.store.R;
import com.transsion.shopnc.env.bases.GXNewBaseActivity;
import com.transsion.shopnc.env.widget.TitleView;

import config.ApiConfig;
import app.address.callbacks.ChangePasswordCallback;
import io.reactivex.internal.operators.observable.ObservableJust;
import app.net.UserSession;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.StringUtils;
import app.util2.LoginNavigator;

import java.util.HashMap;

public class ResetPasswordActivity extends GXNewBaseActivity {
    @BindView(R.id.titleview_changepass)
    TitleView mTitleView;
    @BindView(R.id.passwordEt)
    EditText passwordEt;
    @BindView(R.id.password2Et)
    EditText passwordConfirmEt;
    @BindString(R.string.six_to_twenty_characters_in_length)
    String passwordHint;
    public static final int defaultCode = 0;
    public String username;
    public String phone;
    public String code;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    public final void initView() {
        ButterKnife.bind(this);
        TitleView titleView = this.mTitleView;
        String string = getString(R.string.reset_password);
        titleView.backIcon.setVisibility(View.VISIBLE);
        titleView.backIcon.setImageResource(R.mipmap.ic_return_black);
        if (!TextUtils.isEmpty(string)) {
            titleView.titleText.setText(string);
        }
        if (!TextUtils.isEmpty(null)) {
            if (!TextUtils.isEmpty(null)) {
                titleView.actionText.setVisibility(View.VISIBLE);
                titleView.actionText.setText(null);
            } else {
                titleView.actionText.setVisibility(View.GONE);
            }
        }
        this.mTitleView.backIcon.setOnClickListener(new ResetPasswordBackListener(this));
        // Wraps the hint in small tags so that Html.fromHtml renders it smaller than typed text;
        // both fields get the same hint.
        passwordEt.setHint(Html.fromHtml("<font><small>" + passwordHint + "</small></font>"));
        passwordConfirmEt.setHint(Html.fromHtml("<font><small>" + passwordHint + "</small></font>"));

    }

    @Override
    public final void showToast(String text) {
        // A null message fails right away, before any stream is built.
        if (text == null) {
            throw new NullPointerException("item is null");
        }
        // The text is emitted on the io scheduler and observed on the main thread, where the
        // subscriber built from this activity receives it.
        new ObservableJust(text).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.google.firebase.crashlytics.internal.common.v_2(this, 10));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // Extras missing from the Intent leave these fields null, and the null values then go into
        // the request map unchanged.
        if (intent != null) {
            this.username = intent.getStringExtra("username");
            this.phone = intent.getStringExtra("phone");
            this.code = intent.getStringExtra("code");

        }
    }

    /**
     * The view-binding class wires this method to the submit view; the annotation itself names no
     * id.
     */
    @OnClick
    public void resetPassword() {
        // The checks run in order and stop at the first failure, so each tap shows at most one
        // message: empty password, shorter than 6, failing LoginNavigator.isValidIdentifier, empty
        // confirmation, then mismatch. For example, "abc12" has length 5, so it gets the
        // minimum-length message and the confirmation is never checked.
        boolean valid = true;
        if (TextUtils.isEmpty(passwordEt.getText())) {
            showToast(getString(R.string.notice_psw_required));
            passwordEt.requestFocus();
            valid = false;
        } else {
            String newPassword = passwordEt.getText().toString();
            if (newPassword.length() < 6) {
                showToast(getString(R.string.notice_psw_minlength));
                valid = false;
            } else if (!LoginNavigator.isValidIdentifier(newPassword)) {
                showToast(getString(R.string.password) + " " + getString(R.string.notice_no_specialchar));
                valid = false;
            } else {
                if (TextUtils.isEmpty(passwordConfirmEt.getText())) {
                    showToast(getString(R.string.t_confirm) + " " + getString(R.string.is_empty));
                    passwordConfirmEt.requestFocus();
                    valid = false;
                } else {
                    String confirmPassword = passwordConfirmEt.getText().toString();
                    if (!newPassword.equals(confirmPassword)) {
                        showToast(getString(R.string.notice_pswconfirm_equalto));
                        // A mismatch clears only the confirmation field and keeps the first entry
                        // for the next try.
                        passwordConfirmEt.setText("");
                        passwordConfirmEt.requestFocus();
                        valid = false;
                    }

                }
            }
        }

        if (valid) {
            String password = passwordEt.getText().toString();
            final String username = this.username;
            String phone = this.phone;
            String code = this.code;
            String url = StringUtils.appendStrings(new StringBuilder(), ApiConfig.baseUrl, "/mobile/index.php?act=member_password_find&op=sms_reset_password");
            HashMap<String, Object> map = new HashMap<>();
            map.put("username", username);
            map.put("phone", phone);
            map.put("code", code);
            map.put("password", password);
            // The confirmation sent is the first field's text, which by this point is known to
            // equal the second field.
            map.put("password_confirm", password);
            // The request outcome is handled by the callback, which receives this activity.
            UserSession.post(url, map, new ChangePasswordCallback(this, 7));
        }

    }

}
