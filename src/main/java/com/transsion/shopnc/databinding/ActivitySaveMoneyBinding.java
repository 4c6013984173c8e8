/*
 * Base binding for the save-money screen, exposing only the back button plus an activity field
 * that the subclass uses as its click target. setViewModel takes no argument.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.savemoney.SaveMoneyActivity;

public abstract class ActivitySaveMoneyBinding extends ViewDataBinding {
  public SaveMoneyActivity mActivity;

  public final ImageButton ivBack;

  public ActivitySaveMoneyBinding(Object _bindingComponent, View _root,
      ImageButton ivBack) {
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
  }

  public abstract void setViewModel();
}
