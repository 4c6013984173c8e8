/*
 * Binding base for the retailer-choice layout, with no view fields and zero observable fields.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentChooseRetailerBinding extends ViewDataBinding {
  public FragmentChooseRetailerBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
