/*
 * Binds the buyer QR layout: a LinearLayout root plus a title bar, back icon, QR image and info
 * text found by id. Variables 3 and 8 are accepted but change no view, so a pass only clears the
 * dirty flags.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.member.qrcode.MyQRCodeActivity;
import com.transsion.shopnc.member.qrcode.MyQRCodeViewModel;

public class ActivityBuyerQrBindingImpl extends ActivityBuyerQrBinding   {
  public static final  SparseIntArray viewIndexMap;

  static {
    viewIndexMap = new SparseIntArray();
    viewIndexMap.put(R.id.titleBar, 1);
    viewIndexMap.put(R.id.ivBack, 2);
    viewIndexMap.put(R.id.ivQr, 3);
    viewIndexMap.put(R.id.tvBuyerInfo, 4);
  }

  public ActivityBuyerQrBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Five slots: the root at 0 and the four ids from viewIndexMap at 1 through 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexMap));
  }
  private ActivityBuyerQrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // views with an id but no binding field are only type-checked
    ImageView ivBack = (ImageView) bindings[2];
    ImageView ivQr = (ImageView) bindings[3];
    ConstraintLayout titleBar = (ConstraintLayout) bindings[1];
    TextView tvBuyerInfo = (TextView) bindings[4];
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 marks a full invalidation and keeps hasPendingBindings true until the next pass.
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
    // Id 3 takes a MyQRCodeActivity and id 8 a MyQRCodeViewModel. Both return true without storing
    // the value or requesting a rebind, and a wrong type throws ClassCastException.
    if (3 == variableId) {
      MyQRCodeActivity activity = (MyQRCodeActivity) variable;
    }
    else if (8 == variableId) {
      MyQRCodeViewModel viewModel = (MyQRCodeViewModel) variable;
    }
    else {
      // Unknown ids return false so the caller can tell the variable is not part of this layout.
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
