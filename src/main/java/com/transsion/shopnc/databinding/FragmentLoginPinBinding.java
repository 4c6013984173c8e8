/*
 * Abstract base for the PIN login binding: it holds the back image and action text views plus the
 * fragment variable, and leaves setFragment to the generated subclass.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.member.account.login.LoginPinFragment;

abstract public class FragmentLoginPinBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView backImage;

  public LoginPinFragment mFragment;

  public FragmentLoginPinBinding(Object _bindingComponent, View _root,
      ImageView backImage, TextView actionText) {
    // 0 is the count of observed local fields, so nothing here is watched for changes.
    super(_bindingComponent, _root, 0);
    this.backImage = backImage;
    this.actionText = actionText;
  }

  public abstract void setFragment(
      @Nullable LoginPinFragment fragment);
}
