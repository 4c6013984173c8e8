/*
 * Connects ShopTypeActivity's three view fields to the inflated layout and gives the back and next
 * views a ShopTypeClickListener each, with codes 0 and 1 so one listener type can tell them apart.
 */
package com.transsion.shopnc.personalinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.egatee.store.R;

import butterknife.internal.Utils;
import shop.listeners.ShopTypeClickListener;

public class ShopTypeActivity_ViewBinding implements Unbinder {
  public ShopTypeActivity target;

  /**
   * Kept only so unbind can remove the listener set on it; llTypeContent gets no listener and so
   * no stored view.
   */
  public View ivBackView;

  public View tvNextView;

  @UiThread
  public ShopTypeActivity_ViewBinding(final ShopTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new ShopTypeClickListener(target,0));
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new ShopTypeClickListener(target,1));
    target.llTypeContent = Utils.castView(Utils.findRequiredView(source, R.id.llTypeContent, "field 'llTypeContent'"), R.id.llTypeContent, "field 'llTypeContent'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    ShopTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvNext = null;
    target.llTypeContent = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }


}
