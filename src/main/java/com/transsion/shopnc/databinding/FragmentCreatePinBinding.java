/*
 * Binding base for the create-PIN layout: exposes the back ImageView and a fragment field, with
 * setFragment left abstract.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.member.account.login.CreatePinFragment;

public abstract class FragmentCreatePinBinding extends ViewDataBinding {
  public FragmentCreatePinBinding(Object bindingComponent, View root,
      ImageView backImage) {
    super(bindingComponent, root, 0);
    this.backImage = backImage;
  }
  public final ImageView backImage;

  public abstract void setFragment(CreatePinFragment fragment);

  /**
   * Holds the fragment passed to setFragment; the binding reads it when it builds the back click
   * listener.
   */
  public CreatePinFragment fragment;
}
