/*
 * Connects ShopTypeNewActivity's seven view fields to the inflated layout and puts a
 * ShopTypeNewClickListener on back, skip and start with codes 0, 1 and 2. Those three views are
 * kept so unbind can detach their listeners; the other four are only assigned.
 */
package com.transsion.shopnc.personalinfo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.egatee.store.R;

import butterknife.internal.Utils;
import shop.listeners.ShopTypeNewClickListener;

public class ShopTypeNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null first, which is how a repeated unbind is
   * detected.
   */
  public ShopTypeNewActivity target;

  public View ivBackView;

  public View tvSkipView;

  public View tvShopTypeStartView;

  @UiThread
  public ShopTypeNewActivity_ViewBinding(final ShopTypeNewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new ShopTypeNewClickListener(target,0));
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new ShopTypeNewClickListener(target,1));
    // cbRemind gets no listener here; the activity sets its checked-change listener itself in
    // onCreate.
    target.cbRemind = Utils.castView(Utils.findRequiredView(source, R.id.cbRemind, "field 'cbRemind'"), R.id.cbRemind, "field 'cbRemind'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvShopTypeStart, "field 'tvShopTypeStart' and method 'onViewClicked'");
    target.tvShopTypeStart = Utils.castView(view, R.id.tvShopTypeStart, "field 'tvShopTypeStart'", TextView.class);
    tvShopTypeStartView = view;
    view.setOnClickListener(new ShopTypeNewClickListener(target,2));
    // rvShopType and the two title texts are looked up and cast only, with no listener.
    target.rvShopType = Utils.castView(Utils.findRequiredView(source, R.id.rvShopType, "field 'rvShopType'"), R.id.rvShopType, "field 'rvShopType'", RecyclerView.class);
    target.tvShopTypeTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvShopTypeTitle, "field 'tvShopTypeTitle'"), R.id.tvShopTypeTitle, "field 'tvShopTypeTitle'", TextView.class);
    target.tvShopTypeContent = Utils.castView(Utils.findRequiredView(source, R.id.tvShopTypeContent, "field 'tvShopTypeContent'"), R.id.tvShopTypeContent, "field 'tvShopTypeContent'", TextView.class);
  }

  @Override
  public final void unbind() {
    ShopTypeNewActivity target = this.target;
    // A second call throws IllegalStateException rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields and removing the three listeners drops the references
    // this binding set up between the views and the activity.
    target.ivBack = null;
    target.tvSkip = null;
    target.cbRemind = null;
    target.tvShopTypeStart = null;
    target.rvShopType = null;
    target.tvShopTypeTitle = null;
    target.tvShopTypeContent = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    tvShopTypeStartView.setOnClickListener(null);
    tvShopTypeStartView = null;
  }


}
