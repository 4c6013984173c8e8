/*
 * Abstract binding for the after-sales address screen; it holds no view fields and observes no
 * local fields.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityApplyAfterSalesAddressBinding extends ViewDataBinding {
  public ActivityApplyAfterSalesAddressBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
