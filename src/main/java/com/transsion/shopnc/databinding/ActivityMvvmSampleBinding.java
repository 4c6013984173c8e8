/*
 * Declares the typed binding for a sample layout with one button and two text fields, plus a view
 * model slot that a concrete subclass fills through setViewModel. The super call reserves two
 * observed-field slots.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.base.mvvm.sample.MVVMSampleViewModel;

public abstract class ActivityMvvmSampleBinding extends ViewDataBinding {
  public MVVMSampleViewModel mViewModel;

  public final Button button;

  public final EditText firstEditText;

  public final EditText secondEditText;

  public ActivityMvvmSampleBinding(Object _bindingComponent, View _root,
      Button button, EditText firstEditText, EditText secondEditText) {
    super(_bindingComponent, _root, 2);
    this.button = button;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
  }

  public abstract void setViewModel(MVVMSampleViewModel viewModel);
}
