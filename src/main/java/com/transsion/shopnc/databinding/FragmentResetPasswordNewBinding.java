/*
 * Abstract base for the reset-password layout. It holds the back and submit views, which the
 * subclass passes to the constructor, plus a fragment reference that setFragment implementations
 * assign. It observes zero local fields.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.member.account.login.ResetPasswordNewFragment;

public abstract class FragmentResetPasswordNewBinding extends ViewDataBinding {
    /**
     * This is public and writable. Assigning it directly skips the dirty bit and rebind that
     * FragmentResetPasswordNewBindingImpl.setFragment performs.
     */
    public ResetPasswordNewFragment fragment;
    public final ImageView backButton;
    public final TextView submitButton;

    public FragmentResetPasswordNewBinding(Object bindingComponent, View root, ImageView backButton, TextView submitButton) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.submitButton = submitButton;
    }

    public abstract void setFragment(ResetPasswordNewFragment fragment);
}
