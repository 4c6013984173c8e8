/*
 * Base binding that exposes five layout views as non-null fields, plus two bindable data fields
 * holding a quicklist item and a list adapter, and registers 0 observable fields. Its constructor
 * only stores the views it is given.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.base.mvvm.sample.MVVMListAdapter;
import com.transsion.shopnc.goods.quicklist.GoodsDetailQuicklist;

public abstract class ItemListDbsampleBinding extends ViewDataBinding {
  /**
   * Plain public field: assigning quicklist or adapter directly notifies no observer and requests
   * no rebind.
   */
  @Bindable
  public GoodsDetailQuicklist quicklist;
  @Bindable
  public MVVMListAdapter adapter;
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;


  public ItemListDbsampleBinding(Object _bindingComponent, View _root,
      ImageView ivIcon, ImageView ivArrow, ConstraintLayout clItem, TextView tvName,
      TextView tvPrice) {
    super(_bindingComponent, _root, 0);
    this.ivIcon = ivIcon;
    this.ivArrow = ivArrow;
    this.clItem = clItem;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

}
