/*
 * Abstract binding for the batch-return screen: holds the return button and the activity set as
 * variable 3, and declares setPresenter for subclasses to implement.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.aftersale.ApplyAfterSalesBatchReturnActivity;

public abstract class ActivityApplyAfterSalesBatchReturnBinding extends ViewDataBinding {
    public ApplyAfterSalesBatchReturnActivity mActivity;

  public final TextView batchReturnButton;


  public ActivityApplyAfterSalesBatchReturnBinding(Object _bindingComponent, View _root, TextView batchReturnButton) {
    super(_bindingComponent, _root, 0);
      this.batchReturnButton = batchReturnButton;
  }
    public abstract void setPresenter();
}
