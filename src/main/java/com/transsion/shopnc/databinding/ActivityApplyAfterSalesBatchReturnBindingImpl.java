/*
 * Binds the batch-return layout and wires the return button's clicks to the current activity.
 * setVariable stores the activity under id 3, sets dirty bit 0x2 and requests a rebind.
 * executeBindings then snapshots and clears the flags under the lock, reuses one cached click
 * listener, points it at the activity and installs it on the button. invalidateAll uses bit 0x4,
 * so both paths pass the 0x6 mask.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.egatee.store.R;
import com.transsion.shopnc.aftersale.ApplyAfterSalesBatchReturnActivity;
import com.transsion.shopnc.aftersale.apply.ApplyAfterSalesViewModel;

import clicks.ApplyAfterSalesBatchReturnClickListener;

public class ActivityApplyAfterSalesBatchReturnBindingImpl extends ActivityApplyAfterSalesBatchReturnBinding  {
  public static final  SparseIntArray viewIndexMap;

  static {
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(R.id.rvBatchReturnList, 2);
  }

  // cached click listener, reused across rebinds
  public ApplyAfterSalesBatchReturnClickListener mReturnClickListener;

  public ActivityApplyAfterSalesBatchReturnBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Three slots: the root at 0, the button at 1 and the RecyclerView id from viewIndexMap at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
  }
  private ActivityApplyAfterSalesBatchReturnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        );
    // views with an id but no binding field are only type-checked
    RecyclerView rvBatchReturnList = (RecyclerView) bindings[2];
    this.batchReturnButton.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void setPresenter() {
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    if (14 == variableId) {
      ApplyAfterSalesViewModel viewModel = (ApplyAfterSalesViewModel) variable;
    }
    else if (3 == variableId) {
      // The cast throws ClassCastException for any other type; null is allowed and later clears
      // the button's listener.
      this.mActivity = (ApplyAfterSalesBatchReturnActivity) variable;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying then zeroing under the lock lets a change made during the pass set new bits for
      // the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ApplyAfterSalesBatchReturnActivity activity = mActivity;
    ApplyAfterSalesBatchReturnClickListener presenterOnReturnClickAndroidViewViewOnClickListener = null;

    // With a null activity the listener stays null. For example, setVariable(3, null) gives flags
    // 0x2; 0x2 & 0x6 is nonzero, so the button's listener is removed.
    if ((dirtyFlags & 0x6L) != 0 && activity != null) {
      presenterOnReturnClickAndroidViewViewOnClickListener = mReturnClickListener;
      if (presenterOnReturnClickAndroidViewViewOnClickListener == null) {
        presenterOnReturnClickAndroidViewViewOnClickListener = new ApplyAfterSalesBatchReturnClickListener();
        mReturnClickListener = presenterOnReturnClickAndroidViewViewOnClickListener;
      }
      // The cached listener is reassigned on each pass, so clicks reach the latest activity rather
      // than the one first bound.
      presenterOnReturnClickAndroidViewViewOnClickListener.activity = activity;
    }

    if ((dirtyFlags & 0x6L) != 0) {
      this.batchReturnButton.setOnClickListener(presenterOnReturnClickAndroidViewViewOnClickListener);
    }
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
