/*
 * Wires the save-money screen's back button to a cached click listener that carries the stored
 * activity. setVariable records a new activity as bit 0x2, and invalidateAll sets bit 0x4.
 * executeBindings clears the flags under the lock and, if either bit was set, attaches the
 * listener or detaches it when no activity is stored. Nothing else in the layout is bound.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.savemoney.SaveMoneyActivity;

import clicks.SaveMoneyClickListener;

public class ActivitySaveMoneyBindingImpl extends ActivitySaveMoneyBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // listeners
  public SaveMoneyClickListener mNotificationClickHandler;

  static {
    sViewsWithIds.put(R.id.clSaveMoneyTitle, 2);
    sViewsWithIds.put(R.id.smartRefreshLayoutSaveMoney, 3);
    sViewsWithIds.put(R.id.rvSaveMoneyList, 4);
  }

  public ActivitySaveMoneyBindingImpl(View root, DataBindingComponent bindingComponent) {
    // A count of 5 covers indices 0 to 4: the root at 0, ivBack at 1 and three id-mapped views at
    // 2 to 4.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivitySaveMoneyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ImageButton) bindings[1]
        );
    this.ivBack.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void setViewModel() {
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-invalidate flag and falls inside the 0x6 mask tested in
        // executeBindings.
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
    // Id 14 is accepted without being stored, id 3 stores the activity under bit 0x2, and any
    // other id returns false.
    if (14 == variableId) {
      // the view model has no bindings in this layout
    }
    else if (3 == variableId) {
      this.mActivity = (SaveMoneyActivity) variable;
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
    SaveMoneyActivity activity = mActivity;
    // Example: 0x2 from a new activity or 0x4 from invalidateAll gives a non-zero result with 0x6,
    // so the listener is re-set. A pass with neither bit leaves the button as it is.
    long activityDirtyFlags = dirtyFlags & 0x6L;
    SaveMoneyClickListener clickHandler;
    if (activityDirtyFlags != 0 && activity != null) {
        clickHandler = mNotificationClickHandler;
        if (clickHandler == null) {
            clickHandler = new SaveMoneyClickListener();
            mNotificationClickHandler = clickHandler;
        }
        // The listener is created on first use and only repointed afterwards, so the button keeps
        // the same instance across activity changes.
        clickHandler.activity = activity;
    } else {
        clickHandler = null;
    }
    if (activityDirtyFlags != 0) {
            this.ivBack.setOnClickListener(clickHandler);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
