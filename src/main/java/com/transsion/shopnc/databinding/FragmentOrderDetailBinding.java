/*
 * The abstract base of the generated binding for the order detail layout. It declares no variables
 * and no getters, so nothing here fills the views; the screen sets every text, image and
 * visibility itself through these final fields. The constructor stores each view once, and the
 * fields are never reassigned. The parameters run in alphabetical order of the field names, and
 * the generated subclass must follow that order exactly.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The order detail layout's views that have ids, one field each, in the order the generated
 * constructor takes them. The 0 passed to super is the number of observed fields.
 */
public abstract class FragmentOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountNameTv;

  @NonNull
  public final TextView amountNumberTv;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final TextView buyer;

  @NonNull
  public final TextView buyerMessage;

  @NonNull
  public final TextView copyBtn;

  @NonNull
  public final TextView finalTv;

  @NonNull
  public final ImageView ivCartListMenu;

  @NonNull
  public final ImageView ivShopImage;

  @NonNull
  public final LinearLayout llBDInfo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOrderCancelProgress;

  @NonNull
  public final LinearLayout llOrderDetailCancelReason;

  @NonNull
  public final TextView orderConfirmAddress;

  @NonNull
  public final TextView orderConfirmNamePhone;

  @NonNull
  public final TextView paymentMethod;

  /**
   * This field is an ImageView, so it shows an image, not text.
   */
  @NonNull
  public final ImageView phone;

  @NonNull
  public final TextView statusTv;

  /**
   * text and text2 carry only generic ids; what they show is up to the screen.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  @NonNull
  public final LinearLayout timeRemainingLL;

  @NonNull
  public final TextView tvBDName;

  @NonNull
  public final TextView tvBDPhoneNumber;

  @NonNull
  public final TextView tvOrderCancelProgress;

  @NonNull
  public final TextView tvOrderCancelUser;

  @NonNull
  public final TextView tvOrderDetailsCancelReason;

  @NonNull
  public final TextView tvPaymentDetail;

  @NonNull
  public final TextView tvShopName;

  /**
   * Thirty views: twenty-one TextViews, three ImageViews and six LinearLayouts. Views of the same
   * type swapped in the call still compile, so a wrong order shows up only as content landing in
   * the wrong view; keep the call in step with this parameter list.
   */
  public FragmentOrderDetailBinding(Object _bindingComponent, View _root,
      TextView amountNameTv,
      TextView amountNumberTv,
      TextView btnRight,
      TextView btnStart,
      TextView buyer,
      TextView buyerMessage,
      TextView copyBtn,
      TextView finalTv,
      ImageView ivCartListMenu,
      ImageView ivShopImage,
      LinearLayout llBDInfo,
      LinearLayout llBottom,
      LinearLayout llContent,
      LinearLayout llOrderCancelProgress,
      LinearLayout llOrderDetailCancelReason,
      TextView orderConfirmAddress,
      TextView orderConfirmNamePhone,
      TextView paymentMethod,
      ImageView phone,
      TextView statusTv,
      TextView text,
      TextView text2,
      LinearLayout timeRemainingLL,
      TextView tvBDName,
      TextView tvBDPhoneNumber,
      TextView tvOrderCancelProgress,
      TextView tvOrderCancelUser,
      TextView tvOrderDetailsCancelReason,
      TextView tvPaymentDetail,
      TextView tvShopName) {
    // With no observed fields, no change elsewhere ever re-runs the bindings here; the screen must
    // set the views again itself.
    super(_bindingComponent, _root, 0);
    this.amountNameTv = amountNameTv;
    this.amountNumberTv = amountNumberTv;
    this.btnRight = btnRight;
    this.btnStart = btnStart;
    this.buyer = buyer;
    this.buyerMessage = buyerMessage;
    this.copyBtn = copyBtn;
    this.finalTv = finalTv;
    this.ivCartListMenu = ivCartListMenu;
    this.ivShopImage = ivShopImage;
    this.llBDInfo = llBDInfo;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llOrderCancelProgress = llOrderCancelProgress;
    this.llOrderDetailCancelReason = llOrderDetailCancelReason;
    this.orderConfirmAddress = orderConfirmAddress;
    this.orderConfirmNamePhone = orderConfirmNamePhone;
    this.paymentMethod = paymentMethod;
    this.phone = phone;
    this.statusTv = statusTv;
    this.text = text;
    this.text2 = text2;
    this.timeRemainingLL = timeRemainingLL;
    this.tvBDName = tvBDName;
    this.tvBDPhoneNumber = tvBDPhoneNumber;
    this.tvOrderCancelProgress = tvOrderCancelProgress;
    this.tvOrderCancelUser = tvOrderCancelUser;
    this.tvOrderDetailsCancelReason = tvOrderDetailsCancelReason;
    this.tvPaymentDetail = tvPaymentDetail;
    this.tvShopName = tvShopName;
  }
}
