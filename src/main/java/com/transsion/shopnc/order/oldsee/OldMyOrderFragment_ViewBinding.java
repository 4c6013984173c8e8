/*
 * Butter Knife binding for OldMyOrderFragment. The constructor finds each of the seven required
 * views by id in the source view, casts it and stores it in the fragment's field, and unbind sets
 * those fields back to null. findRequiredView and castView throw when a view is missing or has the
 * wrong type, and the message names the field. unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.transsion.shopnc.order.oldsee;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.egatee.store.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class OldMyOrderFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null means the bindings are cleared.
     */
    public OldMyOrderFragment target;

    @UiThread
    public OldMyOrderFragment_ViewBinding(OldMyOrderFragment target, View source) {
        this.target = target;

        // The field description is passed to both calls, so the missing-view error and the
        // wrong-type error each name the field.
        target.tabLayout = (TabLayout) Utils.castView(Utils.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"),
                R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = (ViewPager) Utils.castView(Utils.findRequiredView(source, R.id.vp_orderdetail_title, "field 'viewPager'"),
                R.id.vp_orderdetail_title, "field 'viewPager'", ViewPager.class);

        target.iv_quicklist_search = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_quicklist_search, "field 'iv_quicklist_search'"),
                R.id.iv_quicklist_search, "field 'iv_quicklist_search'", ImageView.class);
        target.ivBack = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'"),
                R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.etSearch = (EditText) Utils.castView(Utils.findRequiredView(source, R.id.et_quicklist_search, "field 'etSearch'"),
                R.id.et_quicklist_search, "field 'etSearch'", EditText.class);
        target.iv_delete = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'"),
                R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        target.ll_search = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.ll_search, "field 'll_search'"),
                R.id.ll_search, "field 'll_search'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OldMyOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind fails at the check above.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.iv_quicklist_search = null;
        target.ivBack = null;
        target.etSearch = null;
        target.iv_delete = null;
        target.ll_search = null;
    }
}
