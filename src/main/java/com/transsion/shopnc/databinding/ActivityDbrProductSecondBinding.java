/*
 * Abstract binding for the second DBR product screen, with no view fields and no observed local
 * fields.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityDbrProductSecondBinding extends ViewDataBinding {
  public ActivityDbrProductSecondBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
