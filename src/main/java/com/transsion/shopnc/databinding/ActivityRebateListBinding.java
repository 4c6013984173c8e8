/*
 * Base binding for the rebate list screen. It exposes a back button and two text views and holds
 * an activity reference that the subclass uses as their click target. setViewModel takes no
 * argument, and the subclass implements it as a no-op.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.rebate.RebateListActivity;

public abstract class ActivityRebateListBinding extends ViewDataBinding {
  public RebateListActivity mActivity;

  public final ImageView ivBack;

  public final TextView rebateAmount;

  public final TextView rebateDetailView;

  public ActivityRebateListBinding(Object _bindingComponent, View _root,
      ImageView ivBack, TextView rebateAmount, TextView rebateDetailView) {
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.rebateAmount = rebateAmount;
    this.rebateDetailView = rebateDetailView;
  }

  public abstract void setViewModel();
}
