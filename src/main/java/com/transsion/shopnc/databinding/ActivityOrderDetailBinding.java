/*
 * Base binding for a layout exposing one FrameLayout container, with no variables and no
 * observed-field slots.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  public final FrameLayout container;

  public ActivityOrderDetailBinding(Object _bindingComponent, View _root,
      FrameLayout container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }
}
