/*
 * Base binding for a layout with no exposed child views, no variables and no observed fields.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMySalesmanBinding extends ViewDataBinding {
  public ActivityMySalesmanBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
