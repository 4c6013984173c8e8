/*
 * Abstract base for the reset-PIN layout. It holds the back, send-code and submit views that a
 * subclass passes in, and a fragment field that setFragment fills. No local fields are observed.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.member.account.login.ResetPinFragment;

public abstract class FragmentResetPinBinding extends ViewDataBinding {
    /**
     * This is public and writable. Assigning it directly skips the dirty bit and rebind that
     * FragmentResetPinBindingImpl.setFragment performs.
     */
    public ResetPinFragment fragment;
    public final ImageView backButton;
    public final TextView sendCodeButton;
    public final TextView submitButton;

    public FragmentResetPinBinding(Object bindingComponent, View root, ImageView backButton, TextView sendCodeButton, TextView submitButton) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.sendCodeButton = sendCodeButton;
        this.submitButton = submitButton;
    }

    public abstract void setFragment(ResetPinFragment fragment);
}
