/*
 * Wires the rebate list screen's back button and two text views to one click listener that carries
 * the stored activity. setVariable records a new activity as bit 0x2, and invalidateAll sets bit
 * 0x4. executeBindings reads and clears the bits under the lock and, when either is set, attaches
 * the listener, or detaches it if there is no activity. No text or observed data is bound.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.rebate.RebateListActivity;

import clicks.RebateListClickListener;

public class ActivityRebateListBindingImpl extends ActivityRebateListBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // listeners
  public RebateListClickListener mNotificationClickHandler;

  static {
    sViewsWithIds.put(R.id.ivBack, 4);
    sViewsWithIds.put(R.id.tvGoodsDetailCartNum, 5);
    sViewsWithIds.put(R.id.clRebateListAmount, 6);
    sViewsWithIds.put(R.id.ivRebateListBg, 7);
    sViewsWithIds.put(R.id.llRebateActivity, 8);
    sViewsWithIds.put(R.id.fragmentRebateList, 9);
  }

  public ActivityRebateListBindingImpl(View root, DataBindingComponent bindingComponent) {
    // A count of 10 covers indices 0 through 9. Indices 1 to 3 are the three exposed views that
    // the constructor casts.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ActivityRebateListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.ivBack.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.rebateAmount.setTag(null);
    this.rebateDetailView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void setViewModel() {
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 means rebind everything and falls inside the 0x6 mask that executeBindings
        // tests.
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
      this.mActivity = (RebateListActivity) variable;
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
      // The flags are copied and cleared under the lock, so an activity set during the pass is
      // picked up by the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RebateListActivity activity = mActivity;
    // Example: after construction the flags are 0x4, and 0x4 & 0x6 = 0x4, so the listeners are set
    // even before any activity arrives, in which case they are null. A later setVariable(3,
    // activity) gives 0x2 and installs the handler.
    long activityDirtyFlags = dirtyFlags & 0x6L;
    RebateListClickListener clickHandler;
    if (activityDirtyFlags != 0 && activity != null) {
        clickHandler = mNotificationClickHandler;
        if (clickHandler == null) {
            clickHandler = new RebateListClickListener();
            mNotificationClickHandler = clickHandler;
        }
        // The single cached listener is reused and repointed, so all three views share it and
        // always forward to the latest activity.
        clickHandler.activity = activity;
    } else {
        clickHandler = null;
    }
    if (activityDirtyFlags != 0) {
            this.ivBack.setOnClickListener(clickHandler);
            this.rebateAmount.setOnClickListener(clickHandler);
            this.rebateDetailView.setOnClickListener(clickHandler);
    }
  }
  // dirty flag
  public long mDirtyFlags = -1L;
}
