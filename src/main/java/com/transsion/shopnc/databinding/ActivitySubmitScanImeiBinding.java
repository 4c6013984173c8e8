/*
 * Abstract binding base for the IMEI scan submission screen. It keeps the five clickable views
 * handed in by the subclass constructor as final fields and holds the activity variable in
 * mActivity. It registers 0 local observable fields.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.rebate.SubmitScanImeiActivity;

public abstract class ActivitySubmitScanImeiBinding extends ViewDataBinding {
  /**
   * Set through setVariable with id 3 in the subclass and read when the click listeners are bound.
   */
  public SubmitScanImeiActivity mActivity;

  public final ImageButton backButton;

  public final ImageView scanButton;

  public final ImageView uploadButton;

  public final ImageView deleteButton;

  public final TextView submitButton;

  public ActivitySubmitScanImeiBinding(Object _bindingComponent, View _root,
      ImageButton backButton, ImageView scanButton, ImageView uploadButton,
      ImageView deleteButton, TextView submitButton) {
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.scanButton = scanButton;
    this.uploadButton = uploadButton;
    this.deleteButton = deleteButton;
    this.submitButton = submitButton;
  }
}
