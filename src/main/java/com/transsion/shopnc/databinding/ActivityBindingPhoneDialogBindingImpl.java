/*
 * Binds the phone-binding dialog layout. The constructor finds the ConstraintLayout root and nine
 * child views by id, clears the root's binding tag and schedules a first pass. No view is tied to
 * a variable, so executeBindings only clears the dirty flags and setPresenter does nothing.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.member.account.devices.DevicesModel;

public class ActivityBindingPhoneDialogBindingImpl extends ActivityBindingPhoneDialogBinding  {
  public static final  SparseIntArray viewIndexMap;

  static {
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(R.id.tvTitle, 1);
    viewIndexMap.put(R.id.imClose, 2);
    viewIndexMap.put(R.id.imAttention, 3);
    viewIndexMap.put(R.id.tvTips, 4);
    viewIndexMap.put(R.id.llPhoneContainer, 5);
    viewIndexMap.put(R.id.ivBindingPhoneCountry, 6);
    viewIndexMap.put(R.id.tvBindingPhoneCountryCode, 7);
    viewIndexMap.put(R.id.etBindingPhone, 8);
    viewIndexMap.put(R.id.tvConfirm, 9);
  }

  public ActivityBindingPhoneDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Ten slots: the root at 0 and the nine ids from viewIndexMap at 1 through 9; adding an id
    // needs a larger count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIndexMap));
  }
  private ActivityBindingPhoneDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // views with an id but no binding field are only type-checked
    EditText etBindingPhone = (EditText) bindings[8];
    ImageView imAttention = (ImageView) bindings[3];
    ImageView imClose = (ImageView) bindings[2];
    ImageView ivBindingPhoneCountry = (ImageView) bindings[6];
    LinearLayout llPhoneContainer = (LinearLayout) bindings[5];
    TextView tvBindingPhoneCountryCode = (TextView) bindings[7];
    TextView tvConfirm = (TextView) bindings[9];
    TextView tvTips = (TextView) bindings[4];
    TextView tvTitle = (TextView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void setPresenter() {
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit; hasPendingBindings stays true until executeBindings
        // zeroes the flags.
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
    // Id 14 accepts a DevicesModel and returns true, but stores nothing and requests no rebind;
    // another type throws ClassCastException.
    if (14 == variableId) {
      DevicesModel viewModel = (DevicesModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so no field change can mark the binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    // Done under the same lock that invalidateAll and hasPendingBindings use.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
