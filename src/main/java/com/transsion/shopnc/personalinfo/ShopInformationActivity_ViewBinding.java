/*
 * Binds the views of ShopInformationActivity from a source view and attaches click listeners to
 * six of them. Each id is looked up with Utils.findRequiredView, cast to its field type and
 * assigned to the target. The six clickable views also get a ShopInformationClickListener carrying
 * the target and an index from 0 to 5, and are kept in fields here. unbind then nulls the target's
 * view fields, detaches those listeners and clears the target reference, and a second unbind
 * throws.
 */
package com.transsion.shopnc.personalinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.egatee.store.R;

import butterknife.internal.Utils;
import shop.listeners.ShopInformationClickListener;

public class ShopInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that bindings were
   * already cleared.
   */
  public ShopInformationActivity target;

  /**
   * Kept separately so unbind can still reach the clickable views after the target's own fields
   * have been nulled.
   */
  public View viewIvBack;

  public View viewTvNext;

  public View viewRlMonthlySales;

  public View viewTvStartTime;

  public View viewTvCloseTime;

  public View viewRlMonthlySales1;

  /**
   * The description strings name the field and method, and Utils includes them in the error raised
   * when an id is missing or has the wrong view type.
   */
  @UiThread
  public ShopInformationActivity_ViewBinding(final ShopInformationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Listener indices: 0 ivBack, 1 tvNext, 2 tvStartTime, 3 tvCloseTime, 4 rlMonthlySales, 5
    // rlMonthlySales1.
    view.setOnClickListener(new ShopInformationClickListener(target, 0));
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = (TextView) Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new ShopInformationClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = (TextView) Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new ShopInformationClickListener(target, 2));
    view = Utils.findRequiredView(source, R.id.tvCloseTime, "field 'tvCloseTime' and method 'onViewClicked'");
    target.tvCloseTime = (TextView) Utils.castView(view, R.id.tvCloseTime, "field 'tvCloseTime'", TextView.class);
    viewTvCloseTime = view;
    view.setOnClickListener(new ShopInformationClickListener(target, 3));
    // Views without a click handler are only found and cast; they get no listener and no field of
    // their own here.
    target.etOfflineStores = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.etOfflineStores, "field 'etOfflineStores'"), R.id.etOfflineStores, "field 'etOfflineStores'", EditText.class);
    target.etAreaSize = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.etAreaSize, "field 'etAreaSize'"), R.id.etAreaSize, "field 'etAreaSize'", EditText.class);
    target.tvSize = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tvSize, "field 'tvSize'"), R.id.tvSize, "field 'tvSize'", TextView.class);
    target.tvMonthlyCurrency = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tvMonthlyCurrency, "field 'tvMonthlyCurrency'"), R.id.tvMonthlyCurrency, "field 'tvMonthlyCurrency'", TextView.class);
    target.tvMonthlySales = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tvMonthlySales, "field 'tvMonthlySales'"), R.id.tvMonthlySales, "field 'tvMonthlySales'", TextView.class);
    target.ivArrow = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'"), R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlMonthlySales, "field 'rlMonthlySales' and method 'onViewClicked'");
    target.rlMonthlySales = (RelativeLayout) Utils.castView(view, R.id.rlMonthlySales, "field 'rlMonthlySales'", RelativeLayout.class);
    viewRlMonthlySales = view;
    view.setOnClickListener(new ShopInformationClickListener(target, 4));
    target.tvMonthlyCurrency1 = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tvMonthlyCurrency1, "field 'tvMonthlyCurrency1'"), R.id.tvMonthlyCurrency1, "field 'tvMonthlyCurrency1'", TextView.class);
    target.tvMonthlySales1 = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tvMonthlySales1, "field 'tvMonthlySales1'"), R.id.tvMonthlySales1, "field 'tvMonthlySales1'", TextView.class);
    target.ivArrow1 = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.ivArrow1, "field 'ivArrow1'"), R.id.ivArrow1, "field 'ivArrow1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlMonthlySales1, "field 'rlMonthlySales1' and method 'onViewClicked'");
    target.rlMonthlySales1 = (LinearLayout) Utils.castView(view, R.id.rlMonthlySales1, "field 'rlMonthlySales1'", LinearLayout.class);
    viewRlMonthlySales1 = view;
    view.setOnClickListener(new ShopInformationClickListener(target, 5));
  }

  @Override
  public final void unbind() {
    ShopInformationActivity target = this.target;
    // Reading target into a local first lets the field be cleared before the views are released,
    // and a repeat call fails fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvNext = null;
    target.tvStartTime = null;
    target.tvCloseTime = null;
    target.etOfflineStores = null;
    target.etAreaSize = null;
    target.tvSize = null;
    target.tvMonthlyCurrency = null;
    target.tvMonthlySales = null;
    target.ivArrow = null;
    target.rlMonthlySales = null;
    target.tvMonthlyCurrency1 = null;
    target.tvMonthlySales1 = null;
    target.ivArrow1 = null;
    target.rlMonthlySales1 = null;

    // Removing each listener drops its reference to the activity, and nulling the field lets the
    // view be released.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvCloseTime.setOnClickListener(null);
    viewTvCloseTime = null;
    viewRlMonthlySales.setOnClickListener(null);
    viewRlMonthlySales = null;
    viewRlMonthlySales1.setOnClickListener(null);
    viewRlMonthlySales1 = null;
  }
}
