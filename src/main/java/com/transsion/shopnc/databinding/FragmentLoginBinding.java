/*
 * The abstract base of the generated binding for the login layout. The constructor stores the ten
 * views once in final fields. The generated subclass implements setFragment, and screens read the
 * fragment back through getFragment. The numbers in the field names give no hint of what each view
 * shows.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.member.account.login.LoginNewFragment;

/**
 * The login layout: the ten views that share the click listener, named after their binding
 * slots, and the fragment variable (id 5) that the listener reports to.
 * The 0 passed to super is the number of observed fields.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView boundImage6;

  @NonNull
  public final ImageView boundImage2;

  @NonNull
  public final ImageView boundImage3;

  @NonNull
  public final TextView boundText9;

  @NonNull
  public final TextView boundText5;

  @NonNull
  public final TextView boundText8;

  @NonNull
  public final TextView boundText10;

  @NonNull
  public final TextView boundText1;

  @NonNull
  public final TextView boundText4;

  @NonNull
  public final TextView boundText7;

  /**
   * Set through setVariable(5, ...) or setFragment; executeBindings reads it.
   */
  @Nullable
  public LoginNewFragment fragment;

  /**
   * Three ImageViews and seven TextViews. The slot numbers are not in order (boundImage6 comes
   * first), so the generated subclass must follow this exact parameter order, not the numbers.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root,
      ImageView boundImage6,
      ImageView boundImage2,
      ImageView boundImage3,
      TextView boundText9,
      TextView boundText5,
      TextView boundText8,
      TextView boundText10,
      TextView boundText1,
      TextView boundText4,
      TextView boundText7) {
    super(_bindingComponent, _root, 0);
    this.boundImage6 = boundImage6;
    this.boundImage2 = boundImage2;
    this.boundImage3 = boundImage3;
    this.boundText9 = boundText9;
    this.boundText5 = boundText5;
    this.boundText8 = boundText8;
    this.boundText10 = boundText10;
    this.boundText1 = boundText1;
    this.boundText4 = boundText4;
    this.boundText7 = boundText7;
  }

  @Nullable
  public LoginNewFragment getFragment() {
    // Returns null until setFragment or setVariable(5, ...) has run.
    return fragment;
  }

  /**
   * Only declared here; what else happens when the fragment is set is up to the subclass's body.
   */
  public abstract void setFragment(@Nullable LoginNewFragment fragment);
}
