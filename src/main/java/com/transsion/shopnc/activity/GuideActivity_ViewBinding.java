/*
 * Fills GuideActivity's nine view fields and its error string from the inflated layout, and clears
 * the view fields again on unbind. ButterKnife.bind in GuideActivity.initView finds this class by
 * its name and calls the constructor with the activity's decor view. unbind may then run once.
 */
package com.transsion.shopnc.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.egatee.store.R;
import com.transsion.shopnc.widget.CircleProgressBar;
import com.transsion.shopnc.widget.MyViewPager;

public class GuideActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that is how a second unbind is detected.
     */
    public GuideActivity target;

    /**
     * Each lookup throws if the id is missing from the layout or the view is not of the field's
     * type, so the layout must contain all nine views with matching types.
     */
    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        target.view_pager = (MyViewPager) butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.view_pager, "field 'view_pager'"), R.id.view_pager, "field 'view_pager'", MyViewPager.class);
        target.rl_skip = (RelativeLayout) butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.rl_skip, "field 'rl_skip'"), R.id.rl_skip, "field 'rl_skip'", RelativeLayout.class);
        target.ll_icon = (LinearLayout) butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.ll_icon, "field 'll_icon'"), R.id.ll_icon, "field 'll_icon'", LinearLayout.class);
        target.tvDes = (TextView) butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tvDes, "field 'tvDes'"), R.id.tvDes, "field 'tvDes'", TextView.class);
        target.btn_start = (Button) butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start'"), R.id.btn_start, "field 'btn_start'", Button.class);
        target.iv_banner = (ImageView) butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.iv_banner, "field 'iv_banner'"), R.id.iv_banner, "field 'iv_banner'", ImageView.class);
        target.circle_bar = (CircleProgressBar) butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.circle_bar, "field 'circle_bar'"), R.id.circle_bar, "field 'circle_bar'", CircleProgressBar.class);
        target.rl_progress = (RelativeLayout) butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.rl_progress, "field 'rl_progress'"), R.id.rl_progress, "field 'rl_progress'", RelativeLayout.class);
        target.tv_count_down = (TextView) butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.tv_count_down, "field 'tv_count_down'"), R.id.tv_count_down, "field 'tv_count_down'", TextView.class);

        // netError is read through the layout's context. StartUpAdCallback uses it as the fallback
        // toast text when the ad request fails.
        Context context = source.getContext();
        target.netError = context.getResources().getString(R.string.notice_getinfofromnet_error);
    }

    @Override
    public final void unbind() {
        GuideActivity target = this.target;
        // A second call throws, because the first call already nulled target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_pager = null;
        target.rl_skip = null;
        target.ll_icon = null;
        target.tvDes = null;
        target.btn_start = null;
        target.iv_banner = null;
        target.circle_bar = null;
        target.rl_progress = null;
        target.tv_count_down = null;
    }
}
