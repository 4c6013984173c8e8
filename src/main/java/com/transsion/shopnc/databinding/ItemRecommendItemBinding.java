/*
 * Gives code typed access to the views of a recommended goods item. A subclass finds the seven
 * views in the inflated root and passes them to the constructor. The constructor stores each one
 * once in a final field, so callers use the fields instead of findViewById. The goods bean lives
 * in mGoodBean, is set on the subclass side and is only read back here.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.bean.CateGoodsItem;

/**
 * A recommended goods card: the seven bound views, one field each, and the goods bean variable
 * (id 10) that executeBindings reads. The 0 passed to super is the number of observed fields.
 */
public abstract class ItemRecommendItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivItemGoodsImage;

  @NonNull
  public final TextView tvItemGoodsName;

  @NonNull
  public final TextView tvItemGoodsPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvSoldOut;

  @NonNull
  public final TextView tvWsLowest;

  /**
   * Set through setVariable(10, bean).
   */
  @Nullable
  protected CateGoodsItem mGoodBean;

  public ItemRecommendItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout clItem,
      ImageView ivItemGoodsImage,
      TextView tvItemGoodsName,
      TextView tvItemGoodsPrice,
      TextView tvOriginalPrice,
      TextView tvSoldOut,
      TextView tvWsLowest) {
    super(_bindingComponent, _root, 0);
    this.clItem = clItem;
    this.ivItemGoodsImage = ivItemGoodsImage;
    this.tvItemGoodsName = tvItemGoodsName;
    this.tvItemGoodsPrice = tvItemGoodsPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSoldOut = tvSoldOut;
    this.tvWsLowest = tvWsLowest;
  }

  @Nullable
  public CateGoodsItem getGoodBean() {
    // Null until a bean has been set, so callers must check before using it.
    return mGoodBean;
  }
}
