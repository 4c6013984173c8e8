/*
 * The abstract base of the generated binding for the invoice manager layout. It has no variables,
 * so nothing here pushes data into the views; screens set them directly through these fields. The
 * constructor fills each field once and never changes it. The parameters run in alphabetical order
 * of the field names.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The invoice manager layout's views that have ids, one field each, in the order the generated
 * constructor takes them. The 0 passed to super is the number of observed fields.
 */
public abstract class ActivityInvoiceManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView companyTv;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView ctvChoose;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView invoiceContentTv;

  @NonNull
  public final ImageButton ivBaseReturn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CheckBox noCheckbox;

  @NonNull
  public final TextView personalTv;

  @NonNull
  public final RelativeLayout rlAddNewInvoice;

  /**
   * The binding sets no adapter or layout manager on the list, so the screen has to attach them.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final CheckBox yesCheckbox;

  /**
   * Fifteen views: eight TextViews, two CheckBoxes and one each of EditText, ImageButton,
   * ImageView, RelativeLayout and RecyclerView. Views of the same type swapped in the call still
   * compile and bind the wrong view, so keep the call in step with this order.
   */
  public ActivityInvoiceManagerBinding(Object _bindingComponent, View _root,
      TextView companyTv,
      TextView confirmButton,
      TextView ctvChoose,
      EditText etContent,
      TextView invoiceContentTv,
      ImageButton ivBaseReturn,
      ImageView ivClose,
      CheckBox noCheckbox,
      TextView personalTv,
      RelativeLayout rlAddNewInvoice,
      RecyclerView rvList,
      TextView titleView,
      TextView tvAdd,
      TextView tvContent,
      CheckBox yesCheckbox) {
    // With no observed fields, no change elsewhere re-runs the bindings; the screen updates the
    // views itself.
    super(_bindingComponent, _root, 0);
    this.companyTv = companyTv;
    this.confirmButton = confirmButton;
    this.ctvChoose = ctvChoose;
    this.etContent = etContent;
    this.invoiceContentTv = invoiceContentTv;
    this.ivBaseReturn = ivBaseReturn;
    this.ivClose = ivClose;
    this.noCheckbox = noCheckbox;
    this.personalTv = personalTv;
    this.rlAddNewInvoice = rlAddNewInvoice;
    this.rvList = rvList;
    this.titleView = titleView;
    this.tvAdd = tvAdd;
    this.tvContent = tvContent;
    this.yesCheckbox = yesCheckbox;
  }
}
