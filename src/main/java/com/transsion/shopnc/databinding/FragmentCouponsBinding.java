/*
 * Binding base for the coupons layout, exposing its root LinearLayout as rootLayout.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentCouponsBinding extends ViewDataBinding {
  public FragmentCouponsBinding(Object bindingComponent, View root,
      LinearLayout rootLayout) {
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
  }
  public final LinearLayout rootLayout;

  /**
   * An abstract hook that a concrete binding must implement; callers reach it through this base
   * type.
   */
  public abstract void refresh();
}
