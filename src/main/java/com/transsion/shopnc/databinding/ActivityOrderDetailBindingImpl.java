/*
 * Concrete order-detail binding whose only mapped view, the container, is also the root. It stores
 * no variables, and executeBindings only clears the dirty flags, so a pass changes no views.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

  public ActivityOrderDetailBindingImpl(View root, DataBindingComponent bindingComponent) {
    // A count of 1 sizes the array for the root alone, and no id table is passed because no other
    // view has to be looked up.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[0]);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit this binding uses, and it stays pending until executeBindings
        // zeroes it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
