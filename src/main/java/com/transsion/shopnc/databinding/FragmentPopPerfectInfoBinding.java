/*
 * Abstract binding base with no view fields or variables; the 0 passed on means no observed local
 * fields.
 */
package com.transsion.shopnc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPopPerfectInfoBinding extends ViewDataBinding {

  public FragmentPopPerfectInfoBinding(Object bindingComponent, View _root) {
    super(bindingComponent, _root, 0);
  }
}
