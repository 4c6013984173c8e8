/*
 * Binds ProductListActivity's view fields and click handlers to views found under a source view,
 * and undoes this in unbind. The constructor looks up each required view, casts it to the field's
 * type and stores it on the activity. Six of the views also get a ProductListActionClickListener
 * carrying a code from 0 to 5, which tells that listener which view was tapped. Those six views
 * are kept in fields so unbind can detach their listeners. Construction runs on the UI thread once
 * the views exist, and unbind may run only once.
 */
package com.transsion.shopnc.goods.productlist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.egatee.store.R;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.Utils;

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks bindings that are already
   * cleared.
   */
  public ProductListActivity target;

  /**
   * cartView through filterView hold the clickable views so unbind can remove their listeners
   * after the activity fields are nulled.
   */
  public View cartView;

  public View searchView;

  public View salesView;

  public View backView;

  public View overallView;

  public View filterView;

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description string when the id is missing under source, and
    // castView fails when the view is not of the given class, so a layout change surfaces here at
    // bind time.
    target.appBar = Utils.castView(Utils.findRequiredView(source, R.id.appBar, "field 'appBar'"), R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.ivChange = Utils.castView(Utils.findRequiredView(source, R.id.iv_productlist_change, "field 'ivChange'"), R.id.iv_productlist_change, "field 'ivChange'", ImageView.class);
    target.rvContent = Utils.castView(Utils.findRequiredView(source, R.id.rv_productlist, "field 'rvContent'"), R.id.rv_productlist, "field 'rvContent'", RecyclerView.class);
    target.rvYouMayLike = Utils.castView(Utils.findRequiredView(source, R.id.rvYouMayLike, "field 'rvYouMayLike'"), R.id.rvYouMayLike, "field 'rvYouMayLike'", RecyclerView.class);
    // These two and gotop are stored as plain View, so no cast is needed.
    target.rlContainTitle = Utils.findRequiredView(source, R.id.line_contain_title, "field 'rlContainTitle'");
    target.llProductListContent = Utils.findRequiredView(source, R.id.llProductListContent, "field 'llProductListContent'");
    target.tvOverAll = Utils.castView(Utils.findRequiredView(source, R.id.tv_quicklist_phone, "field 'tvOverAll'"), R.id.tv_quicklist_phone, "field 'tvOverAll'", TextView.class);
    target.saleTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_quicklist_sales, "field 'saleTv'"), R.id.tv_quicklist_sales, "field 'saleTv'", TextView.class);
    target.filterTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_quicklist_filter, "field 'filterTv'"), R.id.tv_quicklist_filter, "field 'filterTv'", TextView.class);
    target.gotop = Utils.findRequiredView(source, R.id.gotop, "field 'gotop'");
    // The local view carries each clickable lookup into its keeper field and listener. The codes
    // are 0 cart, 1 search box, 2 sales, 3 back, 4 overall and 5 filter, matching goToCart,
    // goToSearch, sale, callBack, clickOverAll and showFilter in the description strings.
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'goToCart'");
    target.ivCart = Utils.castView(view, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    cartView = view;
    view.setOnClickListener(new ProductListActionClickListener(target, 0));
    target.tv_cart_num = Utils.castView(Utils.findRequiredView(source, R.id.tv_cart_num, "field 'tv_cart_num'"), R.id.tv_cart_num, "field 'tv_cart_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_product_search, "field 'etKeyword' and method 'goToSearch'");
    target.etKeyword = Utils.castView(view, R.id.et_product_search, "field 'etKeyword'", EditText.class);
    searchView = view;
    view.setOnClickListener(new ProductListActionClickListener(target, 1));
    // The sales, back, overall and filter views have no activity field; they are looked up only to
    // receive clicks.
    view = Utils.findRequiredView(source, R.id.line_productlist_sales, "method 'sale'");
    salesView = view;
    view.setOnClickListener(new ProductListActionClickListener(target, 2));
    view = Utils.findRequiredView(source, R.id.iv_productlist_left, "method 'callBack'");
    backView = view;
    view.setOnClickListener(new ProductListActionClickListener(target, 3));
    view = Utils.findRequiredView(source, R.id.line_productlist_overall, "method 'clickOverAll'");
    overallView = view;
    view.setOnClickListener(new ProductListActionClickListener(target, 4));
    view = Utils.findRequiredView(source, R.id.line_productlist_filter, "method 'showFilter'");
    filterView = view;
    view.setOnClickListener(new ProductListActionClickListener(target, 5));
  }

  @Override
  public final void unbind() {
    ProductListActivity target = this.target;
    // Reading and then nulling target first makes a second unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.ivChange = null;
    target.rvContent = null;
    target.rvYouMayLike = null;
    target.rlContainTitle = null;
    target.llProductListContent = null;
    target.tvOverAll = null;
    target.saleTv = null;
    target.filterTv = null;
    target.gotop = null;
    target.ivCart = null;
    target.tv_cart_num = null;
    target.etKeyword = null;

    // Each listener is set to null before its view reference is dropped, so the views stop holding
    // listeners that reference the activity.
    cartView.setOnClickListener(null);
    cartView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    salesView.setOnClickListener(null);
    salesView = null;
    backView.setOnClickListener(null);
    backView = null;
    overallView.setOnClickListener(null);
    overallView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
