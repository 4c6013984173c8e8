/*
 * Concrete binding for the salesman layout. It maps the root and one id-tagged child, accepts one
 * variable id without storing it and binds nothing, so a rebind pass only clears the dirty flags.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags and touch it only under
 * the instance lock.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;

public class ActivityMySalesmanBindingImpl extends ActivityMySalesmanBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // mapBindings puts the view with this id in slot 1 of its array; slot 0 holds the root, which
    // is why the count passed is 2.
    sViewsWithIds.put(R.id.rvSalesman, 1);
  }

  public ActivityMySalesmanBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivityMySalesmanBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // The field initializer sets every bit, but it runs before this body, so this call leaves only
    // bit 0x2 set and schedules the first pass. hasPendingBindings stays true until
    // executeBindings zeroes the flags.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (11 == variableId) {
      // the view model has no bindings in this layout
    }
    else {
      variableSet = false;
    }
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
