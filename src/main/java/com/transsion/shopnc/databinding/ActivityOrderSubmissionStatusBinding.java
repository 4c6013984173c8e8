/*
 * Base binding for the order submission status screen. It exposes four text views and holds a view
 * model and an activity that the concrete subclass reads during rebinding. The super call reserves
 * one observed-field slot, which the subclass uses for the status LiveData. getViewModel returns
 * whatever setViewModel last stored, possibly null.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.order.status.OrderSubmissionStatusActivity;
import com.transsion.shopnc.order.status.OrderSubmissionStatusViewModel;
import com.transsion.shopnc.widget.CustomTextView;

public abstract class ActivityOrderSubmissionStatusBinding extends ViewDataBinding {
  public OrderSubmissionStatusViewModel mViewModel;

  public OrderSubmissionStatusActivity mActivity;

  public final TextView tvSellerName;

  public final TextView tvSelfPickUp;

  public final TextView tvStatus;

  public final CustomTextView buyCashbackTagTv;

  public ActivityOrderSubmissionStatusBinding(Object _bindingComponent, View _root,
      TextView tvSellerName, TextView tvSelfPickUp, TextView tvStatus,
      CustomTextView buyCashbackTagTv) {
    super(_bindingComponent, _root, 1);
    this.tvSellerName = tvSellerName;
    this.tvSelfPickUp = tvSelfPickUp;
    this.tvStatus = tvStatus;
    this.buyCashbackTagTv = buyCashbackTagTv;
  }

  public abstract void setViewModel(OrderSubmissionStatusViewModel viewModel);

  public OrderSubmissionStatusViewModel getViewModel() {
    return mViewModel;
  }
}
