/*
 * Serves two forms chosen by the "isAddAccount" intent extra. In the default form, two
 * PasswordChangeItemView rows collect an old and a new password. In add-account form, the first
 * row is relabelled for an account name, accepts up to 100 characters, and is prefilled from the
 * "userName" extra. onSubmitClick checks both rows and refuses identical values. It then encrypts
 * both with PasswordCipher and posts them as JSON to the change-password endpoint, with
 * ChangePasswordCallback handling the reply. The base class drives setup through initView, which
 * must bind views before setupViews uses them.
 */
package com.transsion.shopnc.member.account;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.egatee.store.R;
import com.transsion.shopnc.env.bases.GXNewBaseActivity;
import com.transsion.shopnc.utils.CallbackHandler;
import com.transsion.shopnc.utils.ToastUtils;

import config.ApiConfig;
import app.address.callbacks.ChangePasswordCallback;
import crypto.PasswordCipher;
import app.net.UserSession;
import app.util2.LoginNavigator;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends GXNewBaseActivity {
    public static final int DEFAULT_MODE = 0;
    public boolean isAddAccount;
    public PasswordChangeItemView oldPasswordItem;
    public PasswordChangeItemView newPasswordItem;

    public final CallbackHandler deferredAction = new CallbackHandler(new ActivityAction(this));

    @BindView(R.id.back)
    ImageView ivBack;
    @BindView(R.id.topTitle)
    TextView mTitleView;
    @BindView(R.id.line_contain)
    LinearLayout lineContain;
    @BindView(R.id.bt_changepassword_submit)
    Button btConfirm;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @Override
    public int getLayoutId() {
        return R.layout.ac_changepassword;
    }

    /**
     * Builds both rows in code and adds them to lineContain, so they appear in the order they are
     * added. The add-account block at the end overrides labels and limits that were set earlier.
     */
    public void setupViews() {
        mTitleView.setText(getString(R.string.password));
        ivBack.setOnClickListener(new BackClickListener(this));
        /**
         * 旧密码
         */
        oldPasswordItem = new PasswordChangeItemView(this);
        String oldLabel = getString(R.string.old_password) + "  ";
        String oldHint = getString(R.string.six_to_twenty_characters_in_length);
        oldPasswordItem.descriptionView.setText(oldLabel);
        oldPasswordItem.contentEdit.setHint(oldHint);
        oldPasswordItem.setGXEdittextColor(Color.WHITE);
        oldPasswordItem.setGXLineVisibole(false);
        oldPasswordItem.setIconClickListener(new OldPasswordIconClickListener(this));
        oldPasswordItem.setIconVisible(false);
        oldPasswordItem.setEdittextGravity(Gravity.RIGHT);
        // Only the 20-character upper limit is enforced here; validatePassword enforces the
        // 6-character lower limit.
        oldPasswordItem.setMaxLength(20);
        oldPasswordItem.contentEdit.addTextChangedListener(new PasswordTextWatcher(this));
        oldPasswordItem.hiddenIconRes = R.mipmap.mopeneyes;
        oldPasswordItem.setFocuseLostListener(new com.google.firebase.crashlytics.internal.common.v_2(this, 9));
        lineContain.addView(oldPasswordItem);
        /**
         * 新密码
         */
        newPasswordItem = new PasswordChangeItemView(this);
        String newLabel = getString(R.string.new_password);
        String newHint = getString(R.string.six_to_twenty_characters_in_length);
        newPasswordItem.descriptionView.setText(newLabel);
        newPasswordItem.contentEdit.setHint(newHint);
        newPasswordItem.setGXEdittextColor(Color.WHITE);
        newPasswordItem.setMaxLength(20);
        newPasswordItem.setIconClickListener(new NewPasswordIconClickListener(this));
        newPasswordItem.setEdittextGravity(Gravity.RIGHT);
        newPasswordItem.hiddenIconRes = R.mipmap.mopeneyes;
        // Fires the icon's click listener once during setup, so the new-password row starts in
        // whatever state NewPasswordIconClickListener sets.
        newPasswordItem.iconView.performClick();
        newPasswordItem.contentEdit.addTextChangedListener(new PasswordTextWatcher(this));
        newPasswordItem.setFocuseLostListener(new com.transsion.shopnc.goods.detail.ProductFocusLostListener(this));
        lineContain.addView(newPasswordItem);
        if (isAddAccount) {
            mTitleView.setText(getString(R.string.switch_add_account));
            oldPasswordItem.setCurrentTextIsHidden(true);
            oldPasswordItem.descriptionView.setText(getString(R.string.t_account));
            oldPasswordItem.contentEdit.setHint(getString(R.string.h_account));
            // An account name may be longer than a password, so this overrides the 20-character
            // limit set above.
            oldPasswordItem.setMaxLength(100);
            newPasswordItem.descriptionView.setText(getString(R.string.password));
            newPasswordItem.contentEdit.setHint(getString(R.string.six_to_twenty_characters_in_length));
            btConfirm.setText(getString(R.string.t_add));
            String userName = getIntent().getStringExtra("userName");
            oldPasswordItem.setGXEditText(userName);
        }
    }

    /**
     * An empty value returns false without a toast. Otherwise the checks run in order: a space is
     * rejected, then fewer than 6 characters, then a failure of LoginNavigator.isValidIdentifier,
     * and each shows its own toast. For example, "abc 12" fails the space check before its length
     * is considered, and "abc12" fails the 6-character minimum.
     */
    public boolean validatePassword(PasswordChangeItemView passwordChangeItemView) {
        String password = passwordChangeItemView.getEditText();
        if (!TextUtils.isEmpty(password)){
            if (password.contains(" ")){
                ToastUtils.showMessage(this, getString(R.string.notice_no_pwd_space));
                return false;
            }
            if (password.length() < 6){
                ToastUtils.showMessage(this, getString(R.string.notice_psw_minlength));
                return false;
            }
            if (!LoginNavigator.isValidIdentifier(password)){
                ToastUtils.showMessage(this, getString(R.string.password) + " " + getString(R.string.notice_no_specialchar));
                return false;
            }
            return true;
        }
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate because setupViews reads it while the views are built.
        isAddAccount = getIntent().getBooleanExtra("isAddAccount", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Binding has to come first, since setupViews uses the bound title, back button, container
        // and submit button.
        ButterKnife.bind(this);
        setupViews();
    }

    /**
     * The submit button is wired to this method by ChangePasswordActivity_ViewBinding.
     */
    @OnClick
    public void onSubmitClick() {
        // Empty fields end the submit silently; validatePassword shows its toasts only for
        // non-empty input.
        if (TextUtils.isEmpty(oldPasswordItem.getEditText())){
            return;
        }
        if (TextUtils.isEmpty(newPasswordItem.getEditText())){
            return;
        }
        if (!validatePassword(oldPasswordItem)){
            return;
        }
        if (!validatePassword(newPasswordItem)){
            return;
        }
        // Rejects identical values after both pass validation, so this toast appears only when
        // both entries are well-formed.
        if (oldPasswordItem.getEditText().equals(newPasswordItem.getEditText())){
            ToastUtils.showMessage(this, getString(R.string.two_password_should_not_the_same));
            return;
        }
        String oldPwd = oldPasswordItem.getEditText();
        String newPwd = newPasswordItem.getEditText();
        JSONObject jasonObject = new JSONObject();
        try {
            // Both values are encrypted with PasswordCipher before being placed in the JSON body.
            jasonObject.put("oldPassword",PasswordCipher.encrypt(oldPwd));
            jasonObject.put("newPassword",PasswordCipher.encrypt(newPwd));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ApiConfig.baseUrl + "/api/user/user/changePassword";
        UserSession.post(url, jasonObject.toString(), new ChangePasswordCallback(this,6));
    }



}
