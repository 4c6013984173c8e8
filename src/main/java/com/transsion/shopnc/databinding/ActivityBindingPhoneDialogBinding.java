/*
 * Abstract binding for the phone-binding dialog; it has no view fields and declares setPresenter
 * for subclasses.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBindingPhoneDialogBinding extends ViewDataBinding {
  public ActivityBindingPhoneDialogBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
    public abstract void setPresenter();
}
