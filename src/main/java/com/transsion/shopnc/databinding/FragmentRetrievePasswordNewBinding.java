/*
 * Abstract base for the retrieve-password layout. It holds four view references fixed at
 * construction: the back and show-password images, the title text and the submit text. It also has
 * a fragment field and an abstract setFragment for subclasses to implement. ViewDataBinding is
 * told that zero local fields are observed.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.member.account.login.RetrievePasswordFragment;

public abstract class FragmentRetrievePasswordNewBinding extends ViewDataBinding {
    /**
     * This is public and mutable; nothing in this class reads or writes it apart from subclasses
     * through setFragment.
     */
    public RetrievePasswordFragment fragment;
    public final ImageView backButton;
    public final ImageView showPasswordButton;
    public final TextView titleText;
    public final TextView submitButton;

    public FragmentRetrievePasswordNewBinding(Object bindingComponent, View root, ImageView backButton, ImageView showPasswordButton, TextView titleText, TextView submitButton) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.showPasswordButton = showPasswordButton;
        this.titleText = titleText;
        this.submitButton = submitButton;
    }

    public abstract void setFragment(RetrievePasswordFragment fragment);
}
