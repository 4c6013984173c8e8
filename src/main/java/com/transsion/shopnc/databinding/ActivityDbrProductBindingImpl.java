/*
 * Binds the DBR product list header and routes its clicks to the activity. setVariable(3) stores
 * the activity, sets bit 0x2 and requests a rebind, while invalidateAll sets 0x4. executeBindings
 * snapshots and clears the flags under the lock. For either bit, it hands one cached click
 * listener to the search field, the back and cart icons, the search layout and the action text, so
 * those five views share one handler.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.goods.dbr.DbrProductListActivity;
import com.transsion.shopnc.home.HomeActivityViewModel;

import clicks.DbrProductListClickListener;

public class ActivityDbrProductBindingImpl extends ActivityDbrProductBinding {
  public static final  SparseIntArray viewIndexMap;

  static {
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(R.id.view, 6);
    viewIndexMap.put(R.id.tv_cart_num, 7);
    viewIndexMap.put(R.id.shopInfoFragment, 8);
  }

  // cached click listener, reused across rebinds
  public DbrProductListClickListener mDbrClickListener;

  public ActivityDbrProductBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Nine slots: the root at 0, five bound views at 1 through 5, and the three ids from
    // viewIndexMap at 6 through 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexMap));
  }
  private ActivityDbrProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (EditText) bindings[3]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[5]
        );
    // views with an id but no binding field are only type-checked
    FrameLayout shopInfoFragment = (FrameLayout) bindings[8];
    TextView tvCartNum = (TextView) bindings[7];
    View view = (View) bindings[6];
    this.rootLayout.setTag(null);
    this.searchEditText.setTag(null);
    this.backImageView.setTag(null);
    this.cartImageView.setTag(null);
    this.searchLayout.setTag(null);
    this.actionTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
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
    if (3 == variableId) {
      // A wrong type throws ClassCastException; a null activity is stored and later removes the
      // click listeners.
      this.mActivity = (DbrProductListActivity) variable;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
    }
    else if (14 == variableId) {
      // Id 14 is accepted after a cast but stored nowhere, and it triggers no rebind.
      HomeActivityViewModel viewModel = (HomeActivityViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so field changes never dirty this binding.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing while holding the lock means a setVariable that lands during this pass sets fresh
      // bits and schedules another pass.
      mDirtyFlags = 0;
    }
    DbrProductListActivity presenter = mActivity;
    DbrProductListClickListener androidGetSearchOnClickAndroidViewViewOnClickListener = null;

    // Example: after setVariable(3, activity) the flags are 0x2, and 0x2 & 0x6 is nonzero. The
    // listener is created once here and reused on later passes.
    if ((dirtyFlags & 0x6L) != 0 && presenter != null) {
      androidGetSearchOnClickAndroidViewViewOnClickListener = mDbrClickListener;
      if (androidGetSearchOnClickAndroidViewViewOnClickListener == null) {
        androidGetSearchOnClickAndroidViewViewOnClickListener = new DbrProductListClickListener();
        mDbrClickListener = androidGetSearchOnClickAndroidViewViewOnClickListener;
      }
      // Reassigned on each pass so clicks reach the current activity.
      androidGetSearchOnClickAndroidViewViewOnClickListener.activity = presenter;
    }

    // When the activity is null the listener is null here, which detaches the handler from all
    // five views.
    if ((dirtyFlags & 0x6L) != 0) {
      this.searchEditText.setOnClickListener(androidGetSearchOnClickAndroidViewViewOnClickListener);
      this.backImageView.setOnClickListener(androidGetSearchOnClickAndroidViewViewOnClickListener);
      this.cartImageView.setOnClickListener(androidGetSearchOnClickAndroidViewViewOnClickListener);
      this.searchLayout.setOnClickListener(androidGetSearchOnClickAndroidViewViewOnClickListener);
      this.actionTextView.setOnClickListener(androidGetSearchOnClickAndroidViewViewOnClickListener);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
