/*
 * Wires the left and right layouts of the scan-IMEI rebate screen to one cached click listener
 * that carries the stored activity. setVariable records a new activity as bit 0x2, and
 * invalidateAll sets bit 0x4. executeBindings clears the flags under the lock and, when either bit
 * was set, attaches the shared listener to both layouts or detaches it if no activity is stored.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.rebate.ScanImeiRebateListActivity;

import clicks.ScanImeiRebateListClickListener;

public class ActivityScanImeiRebateBindingImpl extends ActivityScanImeiRebateBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // listeners
  public ScanImeiRebateListClickListener mNotificationClickHandler;

  static {
    sViewsWithIds.put(R.id.titleBar, 3);
    sViewsWithIds.put(R.id.ivBack, 4);
    sViewsWithIds.put(R.id.smartRefreshLayout, 5);
    sViewsWithIds.put(R.id.rvScanImei, 6);
  }

  public ActivityScanImeiRebateBindingImpl(View root, DataBindingComponent bindingComponent) {
    // A count of 7 covers indices 0 to 6: the root at 0, the two layouts at 1 and 2, and four
    // id-mapped views at 3 to 6.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityScanImeiRebateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        );
    this.leftLayout.setTag(null);
    this.rightLayout.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-invalidate flag, so the first pass always reaches the listener code
        // through the 0x6 mask.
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
    // Id 8 is accepted without being stored, id 3 stores the activity under bit 0x2, and any other
    // id returns false.
    if (8 == variableId) {
      // the view model has no bindings in this layout
    }
    else if (3 == variableId) {
      this.mActivity = (ScanImeiRebateListActivity) variable;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ScanImeiRebateListActivity activity = mActivity;
    // Example: the flags 0x4 after construction give 0x4 & 0x6 = 0x4, so both layouts get a null
    // listener until an activity is set. Setting the activity then gives 0x2 and attaches the
    // handler.
    long activityDirtyFlags = dirtyFlags & 0x6L;
    ScanImeiRebateListClickListener clickHandler;
    if (activityDirtyFlags != 0 && activity != null) {
        clickHandler = mNotificationClickHandler;
        if (clickHandler == null) {
            clickHandler = new ScanImeiRebateListClickListener();
            mNotificationClickHandler = clickHandler;
        }
        // Both layouts share this one instance, so the listener has to tell them apart itself, and
        // repointing its activity here updates both at once.
        clickHandler.activity = activity;
    } else {
        clickHandler = null;
    }
    if (activityDirtyFlags != 0) {
            this.leftLayout.setOnClickListener(clickHandler);
            this.rightLayout.setOnClickListener(clickHandler);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
