/*
 * The abstract base of the generated binding for the register layout. The constructor stores the
 * nine views once in final fields, the generated subclass implements setFragment, and screens read
 * the fragment back through getFragment.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.member.account.login.RegisterFragment;

/**
 * The register layout: the nine clickable views, one field each, and the fragment variable (id 5)
 * that the click listener reports to.
 * The 0 passed to super is the number of observed fields.
 */
public abstract class FragmentNewRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView verCode;

  @NonNull
  public final TextView whatsapp;

  /**
   * Set through setVariable(5, ...) or setFragment; executeBindings reads it.
   */
  @Nullable
  public RegisterFragment mFragment;

  /**
   * Three ImageViews followed by six TextViews. Views of the same type swapped in the call still
   * compile and bind the wrong view, so the generated subclass must keep this order.
   */
  public FragmentNewRegisterBinding(Object _bindingComponent, View _root,
      ImageView back,
      ImageView clear,
      ImageView close,
      TextView registerBtn,
      TextView titleText,
      TextView tvLoginTips,
      TextView value,
      TextView verCode,
      TextView whatsapp) {
    super(_bindingComponent, _root, 0);
    this.back = back;
    this.clear = clear;
    this.close = close;
    this.registerBtn = registerBtn;
    this.titleText = titleText;
    this.tvLoginTips = tvLoginTips;
    this.value = value;
    this.verCode = verCode;
    this.whatsapp = whatsapp;
  }

  @Nullable
  public RegisterFragment getFragment() {
    // Returns null until setFragment or setVariable(5, ...) has run.
    return mFragment;
  }

  /**
   * Only declared here; the generated subclass supplies the body.
   */
  public abstract void setFragment(@Nullable RegisterFragment fragment);
}
