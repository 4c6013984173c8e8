/*
 * Base binding for the scan-IMEI rebate list screen. It exposes left and right layouts plus an
 * activity field that the subclass uses as their click target, and it reserves no observed-field
 * slots.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.rebate.ScanImeiRebateListActivity;

public abstract class ActivityScanImeiRebateBinding extends ViewDataBinding {
  public ScanImeiRebateListActivity mActivity;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public ActivityScanImeiRebateBinding(Object _bindingComponent, View _root,
      LinearLayout leftLayout, LinearLayout rightLayout) {
    super(_bindingComponent, _root, 0);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }
}
