/*
 * The abstract base of the generated binding for the apply-after-sale layout. A generated subclass
 * passes each view to the constructor and implements updateViews, and screens reach the views
 * through these final fields. Each field is set once in the constructor and never reassigned.
 * mClicks stays null until the variable is set.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.aftersale.apply.ApplyAfterSalesActivity;

/**
 * The apply-after-sale screen: the seven clickable views, one field each, and the clicks variable
 * (id 3), the activity that the click listener reports to.
 * The 0 passed to super is the number of observed fields.
 */
public abstract class ActivityApplyAfterSaleBinding extends ViewDataBinding {
  @NonNull
  public final TextView declaresBatchEmpty;

  @NonNull
  public final TextView declaresBatchTitle;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView reasonTitle;

  @NonNull
  public final ConstraintLayout shopName;

  @NonNull
  public final LinearLayout submitAfterSales;

  @NonNull
  public final RelativeLayout titleAfterSaleType;

  /**
   * Set through setVariable(3, ...); executeBindings reads it.
   */
  @Nullable
  public ApplyAfterSalesActivity mClicks;

  /**
   * The generated subclass must pass the views in exactly this order; two TextViews swapped in the
   * call still compile but bind the wrong views.
   */
  public ActivityApplyAfterSaleBinding(Object _bindingComponent, View _root,
      TextView declaresBatchEmpty,
      TextView declaresBatchTitle,
      TextView reason,
      TextView reasonTitle,
      ConstraintLayout shopName,
      LinearLayout submitAfterSales,
      RelativeLayout titleAfterSaleType) {
    super(_bindingComponent, _root, 0);
    this.declaresBatchEmpty = declaresBatchEmpty;
    this.declaresBatchTitle = declaresBatchTitle;
    this.reason = reason;
    this.reasonTitle = reasonTitle;
    this.shopName = shopName;
    this.submitAfterSales = submitAfterSales;
    this.titleAfterSaleType = titleAfterSaleType;
  }

  @Nullable
  public ApplyAfterSalesActivity getClicks() {
    // Returns null until setVariable(3, ...) has run, so callers check it before use.
    return mClicks;
  }

  /**
   * Implemented by the generated subclass; this class gives it no body.
   */
  public abstract void updateViews();
}
