/*
 * Base binding that holds no views or data of its own and registers 0 observable fields with
 * ViewDataBinding.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAfterSaleListContentBinding extends ViewDataBinding {

  public ItemAfterSaleListContentBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
