/*
 * Binds SearchActivity's views in ButterKnife style. The constructor looks up each required id
 * under source, casts the view to the field's type and stores it on the target. Four clickable
 * views also get a SearchClickListener whose index picks the activity method to call. Those four
 * views are kept in this object so that unbind can detach their listeners. unbind clears every
 * view field it set on the target and then removes the listeners; it can run only once.
 */
package com.transsion.shopnc.goods.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.egatee.store.R;
import com.google.android.flexbox.FlexboxLayout;

import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public SearchActivity target;

  /**
   * This field and the three view fields below are read only by unbind, which removes their click
   * listeners; the back and delete-all views have no field on the target.
   */
  public View searchButtonView;

  public View goodsSearchView;

  public View backView;

  public View deleteAllView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the description string if the id is missing
    // under source, so source must already hold the inflated layout.
    target.lineTagview = Utils.castView(Utils.findRequiredView(source, R.id.line_tagview, "field 'lineTagview'"), R.id.line_tagview, "field 'lineTagview'", LinearLayout.class);
    target.lineHistory = Utils.castView(Utils.findRequiredView(source, R.id.line_history, "field 'lineHistory'"), R.id.line_history, "field 'lineHistory'", LinearLayout.class);
    target.flexBoxLayoutHistory = Utils.castView(Utils.findRequiredView(source, R.id.flexBoxLayoutHistory, "field 'flexBoxLayoutHistory'"), R.id.flexBoxLayoutHistory, "field 'flexBoxLayoutHistory'", RecyclerView.class);
    target.flexboxLayout = Utils.castView(Utils.findRequiredView(source, R.id.flexBoxLayout, "field 'flexboxLayout'"), R.id.flexBoxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.etSearch = Utils.castView(Utils.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'", EditText.class);
    // One lookup serves both the ivSearch field and the click binding, so both point at the same
    // view.
    view = Utils.findRequiredView(source, R.id.iv_search_search, "field 'ivSearch' and method 'clickSearch'");
    target.ivSearch = Utils.castView(view, R.id.iv_search_search, "field 'ivSearch'", ImageView.class);
    searchButtonView = view;
    // Indexes 0 to 3 must match the cases in SearchClickListener.doClick: 0 calls clickSearch, 1
    // calls clickSearch2, 2 calls clickBack, and any other value calls clickDeleteAll.
    view.setOnClickListener(new SearchClickListener(target, 0));
    target.iv_delete = Utils.castView(Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'"), R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    // llSearchContent and viewSearchGoods are stored as plain View objects with no cast.
    target.llSearchContent = Utils.findRequiredView(source, R.id.llSearchContent, "field 'llSearchContent'");
    target.llSearchAssociative = Utils.castView(Utils.findRequiredView(source, R.id.llSearchAssociative, "field 'llSearchAssociative'"), R.id.llSearchAssociative, "field 'llSearchAssociative'", LinearLayout.class);
    target.rvSuggestWord = Utils.castView(Utils.findRequiredView(source, R.id.rvSuggestWord, "field 'rvSuggestWord'"), R.id.rvSuggestWord, "field 'rvSuggestWord'", RecyclerView.class);
    target.viewSearchGoods = Utils.findRequiredView(source, R.id.viewSearchGoods, "field 'viewSearchGoods'");
    target.rvSearchGoods = Utils.castView(Utils.findRequiredView(source, R.id.rvSearchGoods, "field 'rvSearchGoods'"), R.id.rvSearchGoods, "field 'rvSearchGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSearchGoods, "field 'tvSearchGoods' and method 'clickSearch2'");
    target.tvSearchGoods = Utils.castView(view, R.id.tvSearchGoods, "field 'tvSearchGoods'", TextView.class);
    goodsSearchView = view;
    view.setOnClickListener(new SearchClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.iv_search_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new SearchClickListener(target, 2));
    view = Utils.findRequiredView(source, R.id.ll_search_delete, "method 'clickDeleteAll'");
    deleteAllView = view;
    view.setOnClickListener(new SearchClickListener(target, 3));
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineTagview = null;
    target.lineHistory = null;
    target.flexBoxLayoutHistory = null;
    target.flexboxLayout = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.iv_delete = null;
    target.llSearchContent = null;
    target.llSearchAssociative = null;
    target.rvSuggestWord = null;
    target.viewSearchGoods = null;
    target.rvSearchGoods = null;
    target.tvSearchGoods = null;

    // Listeners are removed through this binding's own references, because the target does not
    // hold the back and delete-all views.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    goodsSearchView.setOnClickListener(null);
    goodsSearchView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteAllView.setOnClickListener(null);
    deleteAllView = null;
  }
}
