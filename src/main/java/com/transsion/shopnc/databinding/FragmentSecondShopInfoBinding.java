/*
 * Base binding that exposes one LinearLayout, shopInfoLayout, as a non-null view field and
 * registers 0 observable fields with ViewDataBinding, so it binds no data.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSecondShopInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout shopInfoLayout;


  public FragmentSecondShopInfoBinding(Object _bindingComponent, View _root,
      LinearLayout shopInfoLayout) {
    super(_bindingComponent, _root, 0);
    this.shopInfoLayout = shopInfoLayout;
  }
}
