/*
 * Declares the base binding for the cart layout. It holds final references to ten views that cart
 * code reaches directly and passes root and component to ViewDataBinding with no observable
 * fields. A subclass finds those views and supplies them through the constructor.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentCartBinding extends ViewDataBinding {
  /**
   * The views arrive in alphabetical field order, so a subclass must match each argument by
   * position, not by layout order.
   */
  public FragmentCartBinding(Object bindingComponent, View root,
      CheckBox allCheckbox, ConstraintLayout cartBottomView, TextView cashbackTv,
      TextView discountAmountTv, ImageView ivBack, RecyclerView rvList,
      SwipeRefreshLayout swipeRefreshLayout, TextView textViewAmount, TextView tvAddressTips,
      TextView tvCheckout) {
    // The 0 means no observable fields are tracked, so onFieldChange has nothing to receive.
    super(bindingComponent, root, 0);
    this.allCheckbox = allCheckbox;
    this.cartBottomView = cartBottomView;
    this.cashbackTv = cashbackTv;
    this.discountAmountTv = discountAmountTv;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewAmount = textViewAmount;
    this.tvAddressTips = tvAddressTips;
    this.tvCheckout = tvCheckout;
  }
  public final CheckBox allCheckbox;
  public final ConstraintLayout cartBottomView;
  public final TextView cashbackTv;
  public final TextView discountAmountTv;
  public final ImageView ivBack;
  public final RecyclerView rvList;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final TextView textViewAmount;
  public final TextView tvAddressTips;
  public final TextView tvCheckout;
}
