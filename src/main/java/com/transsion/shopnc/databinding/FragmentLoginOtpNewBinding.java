/*
 * The abstract base of the generated binding for the one-time-password login layout. The
 * constructor stores the six views once in final fields, and the generated subclass implements
 * setFragment. Screens reach the views through these fields and the fragment through getFragment.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.member.account.login.LoginOtpFragment;

/**
 * The one-time-password login layout: the six clickable views, one field each, and the fragment
 * variable (id 5) that the click listener reports to.
 * The 0 passed to super is the number of observed fields.
 */
public abstract class FragmentLoginOtpNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView actionText;

  /**
   * Set through setVariable(5, ...) or setFragment; executeBindings reads it.
   */
  @Nullable
  public LoginOtpFragment mFragment;

  /**
   * One ImageView and five TextViews; a swap among the TextViews still compiles but binds the
   * wrong view, so keep this order.
   */
  public FragmentLoginOtpNewBinding(Object _bindingComponent, View _root,
      ImageView back,
      TextView descText,
      TextView helperText,
      TextView hintText,
      TextView titleText,
      TextView actionText) {
    super(_bindingComponent, _root, 0);
    this.back = back;
    this.descText = descText;
    this.helperText = helperText;
    this.hintText = hintText;
    this.titleText = titleText;
    this.actionText = actionText;
  }

  @Nullable
  public LoginOtpFragment getFragment() {
    // Returns null until setFragment or setVariable(5, ...) has run.
    return mFragment;
  }

  /**
   * Only declared here; the generated subclass supplies the body.
   */
  public abstract void setFragment(@Nullable LoginOtpFragment fragment);
}
