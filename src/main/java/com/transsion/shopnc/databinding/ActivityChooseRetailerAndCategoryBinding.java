/*
 * Abstract binding for the retailer-and-category chooser, exposing the FragmentContainerView that
 * hosts its content; it observes no local fields.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityChooseRetailerAndCategoryBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;


  public ActivityChooseRetailerAndCategoryBinding(Object _bindingComponent, View _root
      , FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, 0);
      this.fragmentContainer = fragmentContainer;
  }
}
