/*
 * Binds the after-sales address layout. The constructor finds a ConstraintLayout root and one
 * RecyclerView by id, clears the root's binding tag and schedules a first pass. No view takes data
 * from a variable, so each pass only resets the dirty flags, and hasPendingBindings reports
 * whether a reset is still due.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.egatee.store.R;
import com.transsion.shopnc.aftersale.apply.ApplyAfterSalesViewModel;

public class ActivityApplyAfterSalesAddressBindingImpl extends ActivityApplyAfterSalesAddressBinding {
  public static final  SparseIntArray viewIndexMap;

  static {
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(R.id.rvApplyAfterSalesAddress, 1);
  }

  public ActivityApplyAfterSalesAddressBindingImpl(View root, DataBindingComponent bindingComponent) {
    // mapBindings fills a two-slot array: slot 0 for the root and slot 1 for the id listed in
    // viewIndexMap, so the count must exceed the highest index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexMap));
  }
  private ActivityApplyAfterSalesAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // views with an id but no binding field are only type-checked
    RecyclerView rvApplyAfterSalesAddress = (RecyclerView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 stands for a full invalidation; any nonzero value keeps hasPendingBindings true
        // until executeBindings clears it.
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
    // Id 14 is accepted after a cast, which throws ClassCastException for a wrong type; nothing is
    // stored or marked dirty.
    if (14 == variableId) {
      ApplyAfterSalesViewModel viewModel = (ApplyAfterSalesViewModel) variable;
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
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
