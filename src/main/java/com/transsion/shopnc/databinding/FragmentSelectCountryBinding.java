/*
 * Base binding for a country-selection layout that exposes one TextView, countryItem, and a
 * bindable fragment field, which subclasses set through setFragment and use for click handling.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.member.account.login.SelectCountryFragment;

public abstract class FragmentSelectCountryBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryItem;

  /**
   * Public, so it can be assigned directly, but a direct assignment outside setFragment schedules
   * no rebind.
   */
  @Bindable
  public SelectCountryFragment mFragment;

  public FragmentSelectCountryBinding(Object _bindingComponent, View _root,
      TextView countryItem) {
    super(_bindingComponent, _root, 0);
    this.countryItem = countryItem;
  }

  public abstract void setFragment(@Nullable SelectCountryFragment Fragment);
}
