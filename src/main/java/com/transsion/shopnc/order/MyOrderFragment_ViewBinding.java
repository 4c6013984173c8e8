/*
 * Butter Knife binding for MyOrderFragment. The constructor finds each required view in the given
 * root by id, checks its class and stores it in the fragment's field, and unbind later nulls those
 * same seven fields. One unbind is allowed per construction.
 */
package com.transsion.shopnc.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.egatee.store.R;
import com.google.android.material.tabs.TabLayout;

public class MyOrderFragment_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  public MyOrderFragment fragment;

  @UiThread
  public MyOrderFragment_ViewBinding(MyOrderFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view is not the expected class, so a mismatched layout fails here at bind time.
    fragment.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    fragment.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.vp_orderdetail_title, "field 'viewPager'"), R.id.vp_orderdetail_title, "field 'viewPager'", ViewPager.class);
    fragment.iv_quicklist_search = Utils.castView(Utils.findRequiredView(source, R.id.iv_quicklist_search, "field 'iv_quicklist_search'"), R.id.iv_quicklist_search, "field 'iv_quicklist_search'", ImageView.class);
    fragment.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'"), R.id.ivBack, "field 'ivBack'", ImageView.class);
    fragment.etSearch = Utils.castView(Utils.findRequiredView(source, R.id.et_quicklist_search, "field 'etSearch'"), R.id.et_quicklist_search, "field 'etSearch'", EditText.class);
    fragment.iv_delete = Utils.castView(Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'"), R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    fragment.ll_search = Utils.castView(Utils.findRequiredView(source, R.id.ll_search, "field 'll_search'"), R.id.ll_search, "field 'll_search'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    MyOrderFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");


    // Cleared before the fields are nulled, so any later unbind throws instead of running again.
    this.fragment = null;

    fragment.tabLayout = null;
    fragment.viewPager = null;
    fragment.iv_quicklist_search = null;
    fragment.ivBack = null;
    fragment.etSearch = null;
    fragment.iv_delete = null;
    fragment.ll_search = null;
  }
}
