/*
 * Binding base for the PIN confirmation layout: exposes the back ImageView and a fragment field,
 * with setFragment left abstract.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.member.account.login.CreatePinConfirmFragment;

public abstract class FragmentCreatePinConfirmBinding extends ViewDataBinding {
  public FragmentCreatePinConfirmBinding(Object bindingComponent, View root,
      ImageView backImage) {
    super(bindingComponent, root, 0);
    this.backImage = backImage;
  }
  public final ImageView backImage;

  public abstract void setFragment(CreatePinConfirmFragment fragment);

  /**
   * Public and mutable; it stays null until something assigns it.
   */
  public CreatePinConfirmFragment fragment;
}
