/*
 * The abstract base of the generated binding for the new login layout. The constructor stores the
 * ten views once, the generated subclass implements setFragment, and getFragment reads the
 * fragment back. This binding holds a LoginFragment, while FragmentLoginBinding holds a
 * LoginNewFragment, so the two bindings are not interchangeable.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.member.account.login.LoginFragment;

/**
 * The new login layout: the ten views that share the click listener, named after their binding
 * slots, and the fragment variable (id 5) that the listener reports to.
 * The 0 passed to super is the number of observed fields.
 */
public abstract class FragmentLoginNewBinding extends ViewDataBinding {
  @NonNull
  public final EditText boundEdit5;

  @NonNull
  public final ImageView boundImage3;

  @NonNull
  public final TextView boundText10;

  @NonNull
  public final TextView boundText9;

  @NonNull
  public final TextView boundText1;

  @NonNull
  public final TextView boundText7;

  @NonNull
  public final TextView boundText6;

  @NonNull
  public final TextView boundText8;

  @NonNull
  public final TextView boundText2;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View boundView4;

  /**
   * Set through setVariable(5, ...) or setFragment; executeBindings reads it.
   */
  @Nullable
  public LoginFragment fragment;

  /**
   * One EditText, one ImageView, seven TextViews and one View, in an order that does not follow
   * the slot numbers; the generated subclass must pass them exactly as listed.
   */
  public FragmentLoginNewBinding(Object _bindingComponent, View _root,
      EditText boundEdit5,
      ImageView boundImage3,
      TextView boundText10,
      TextView boundText9,
      TextView boundText1,
      TextView boundText7,
      TextView boundText6,
      TextView boundText8,
      TextView boundText2,
      View boundView4) {
    super(_bindingComponent, _root, 0);
    this.boundEdit5 = boundEdit5;
    this.boundImage3 = boundImage3;
    this.boundText10 = boundText10;
    this.boundText9 = boundText9;
    this.boundText1 = boundText1;
    this.boundText7 = boundText7;
    this.boundText6 = boundText6;
    this.boundText8 = boundText8;
    this.boundText2 = boundText2;
    this.boundView4 = boundView4;
  }

  @Nullable
  public LoginFragment getFragment() {
    // Returns null until setFragment or setVariable(5, ...) has run.
    return fragment;
  }

  public abstract void setFragment(@Nullable LoginFragment fragment);
}
