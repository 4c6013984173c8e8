/*
 * Drives the order submission status screen. It observes the view model's status LiveData to show
 * a text resource and a start drawable, and it points the seller name, self-pickup and cashback
 * tag views at a shared click listener that carries the activity. Setters and the LiveData
 * callback only set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings then reads and clears those bits and updates only the views whose inputs
 * changed. Bit 0x1 marks a new status value, 0x2 a new view model, 0x4 a new activity and 0x8 a
 * full invalidate.
 */
package com.transsion.shopnc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.egatee.store.R;
import com.transsion.shopnc.order.status.OrderSubmissionStatusActivity;
import com.transsion.shopnc.order.status.OrderSubmissionStatusViewModel;
import com.transsion.shopnc.widget.CustomTextView;

import clicks.OrderSubmissionStatusClickListener;

public class ActivityOrderSubmissionStatusBindingImpl extends ActivityOrderSubmissionStatusBinding {
  /**
   * Maps view ids to slots 5 through 14 of the mapBindings array. Slots 0 to 4 hold the root and
   * the four views whose tags the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // listeners
  public OrderSubmissionStatusClickListener mNotificationClickHandler;

  static {
    sViewsWithIds.put(R.id.cl_status, 5);
    sViewsWithIds.put(R.id.ll_notice, 6);
    sViewsWithIds.put(R.id.buy_cashback_tag_tv, 7);
    sViewsWithIds.put(R.id.layerSellerInfo, 8);
    sViewsWithIds.put(R.id.tvSellerName, 9);
    sViewsWithIds.put(R.id.tvSelfPickUp, 10);
    sViewsWithIds.put(R.id.tvSellerAddress, 11);
    sViewsWithIds.put(R.id.fl_recommend, 12);
    sViewsWithIds.put(R.id.tv_recommend_title, 13);
    sViewsWithIds.put(R.id.rv_recommend, 14);
  }

  public ActivityOrderSubmissionStatusBindingImpl(View root,
      DataBindingComponent bindingComponent) {
    // A count of 15 covers indices 0 through 14, and 14 is the highest slot in sViewsWithIds.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private ActivityOrderSubmissionStatusBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (CustomTextView) bindings[1]
        );
    this.tvSellerName.setTag(null);
    this.tvSelfPickUp.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    this.tvStatus.setTag(null);
    this.buyCashbackTagTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 falls inside every mask executeBindings tests (0xf, 0xb and 0xc), so the first
        // pass sets the text, the drawable and the listeners together.
        mDirtyFlags = 0x8L;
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
    // Id 14 goes through setViewModel, which sets bit 0x2 and notifies. Id 3 stores the activity
    // under bit 0x4. Any other id returns false.
    if (14 == variableId) {
      setViewModel((OrderSubmissionStatusViewModel) variable);
    }
    else if (3 == variableId) {
      this.mActivity = (OrderSubmissionStatusActivity) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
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
  public final void setViewModel(OrderSubmissionStatusViewModel ViewModel) {
    this.mViewModel = ViewModel;
    // Bit 0x2 makes the next pass re-read and re-register the status LiveData and refresh the text
    // and drawable, while the listeners stay as they are.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the slot that executeBindings registers for the status LiveData. Changes
    // arriving for any other id are ignored.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelStatusLiveData((MutableLiveData<OrderSubmissionStatusViewModel.Status>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelStatusLiveData(MutableLiveData<OrderSubmissionStatusViewModel.Status> ViewModelStatusLiveData, int fieldId) {
    // field id 0 means every property of the observed object changed
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x1 refreshes only the text and the drawable. Returning true tells the base class
          // that a rebind is needed.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter running during this pass sets
      // its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OrderSubmissionStatusViewModel viewModel = mViewModel;
    OrderSubmissionStatusActivity activity = mActivity;
    // 0xf covers all four bits. When it is zero the pass skips reading the LiveData, and the calls
    // below are skipped too because each of their masks is a subset of it.
    long statusDirtyFlags = dirtyFlags & 0xfL;
    int statusInfo = 0;
    OrderSubmissionStatusClickListener clickHandler = null;
    Drawable statusDrawable = null;

    if (statusDirtyFlags != 0) {
        LiveData viewModelStatusLiveData = null;
        if (viewModel != null) {
            // read viewModel.statusLiveData
            viewModelStatusLiveData = viewModel.getStatusLiveData();
        }
        // Slot 0 is re-registered on every such pass, so replacing the view model moves
        // observation from the old LiveData to the new one.
        updateLiveDataRegistration(0, viewModelStatusLiveData);

        OrderSubmissionStatusViewModel.Status viewModelStatusLiveDataStatus = null;
        if (viewModelStatusLiveData != null) {
            // read viewModel.statusLiveData.value
            viewModelStatusLiveDataStatus = (OrderSubmissionStatusViewModel.Status) viewModelStatusLiveData.getValue();
        }

        // Example: a status change sets only 0x1, and 0x1 & 0xb = 0x1, so the text refreshes,
        // while 0x1 & 0xc = 0 leaves the listeners untouched. An activity change gives 0x4 & 0xb =
        // 0, so the text is left as it was.
        if ((dirtyFlags & 0xbL) != 0 && viewModelStatusLiveDataStatus != null) {
            statusInfo = viewModelStatusLiveDataStatus.getInfo();
        }
        int drawableId = 0;
        if (viewModelStatusLiveDataStatus != null) {
            drawableId = viewModelStatusLiveDataStatus.getDrawableId();
        }
        // The drawable needs the activity as its Context, so it is recomputed whenever any of the
        // four bits is set. A missing activity or a drawable id of 0 yields null, which clears it.
        statusDrawable = (activity != null && drawableId != 0) ? ContextCompat.getDrawable(activity, drawableId) : null;

        // When the activity is null, clickHandler stays null, so the setOnClickListener calls
        // below detach the listeners. Otherwise the cached listener is created once and then only
        // repointed.
        if ((dirtyFlags & 0xcL) != 0 && activity != null) {
            clickHandler = mNotificationClickHandler;
            if (clickHandler == null) {
                clickHandler = new OrderSubmissionStatusClickListener();
                mNotificationClickHandler = clickHandler;
            }
            clickHandler.activity = activity;
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
            this.tvSellerName.setOnClickListener(clickHandler);
            this.tvSelfPickUp.setOnClickListener(clickHandler);
            this.buyCashbackTagTv.setOnClickListener(clickHandler);
    }
    if ((dirtyFlags & 0xbL) != 0) {
            // statusInfo is passed to setText(int) as a resource id. A value of 0, which includes
            // a null status, clears the text instead.
            if (statusInfo != 0) {
                this.tvStatus.setText(statusInfo);
            } else {
                this.tvStatus.setText((CharSequence) null);
            }
    }
    if (statusDirtyFlags != 0) {
            TextViewBindingAdapter.setDrawableStart(this.buyCashbackTagTv, statusDrawable);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
