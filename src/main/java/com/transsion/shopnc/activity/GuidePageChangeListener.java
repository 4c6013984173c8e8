/*
 * Keeps the guide's controls in step with the swiped page. On each selection it passes the
 * position to the pager and moves the indicator highlight. It also sets that page's description
 * text, start-button color and skip visibility. Scroll callbacks are ignored.
 */
package com.transsion.shopnc.activity;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.egatee.store.R;

public final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    public final GuideActivity activity;

    public GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        final GuideActivity guide = this.activity;
        guide.view_pager.setPosition(position);
        guide.updateIndicator(position);
        // Pages 0 and 1 keep the skip control. Any later position, including the third and last
        // guide page, hides it, so only the start button leads out.
        if (position == 0) {
            guide.rl_skip.setVisibility(View.VISIBLE);
            guide.btn_start.setVisibility(View.VISIBLE);
            guide.tvDes.setText(R.string.page_desc_1);
            guide.btn_start.setTextColor(ContextCompat.getColor(guide,R.color.C7AABF3));
        } else if (position == 1) {
            guide.rl_skip.setVisibility(View.VISIBLE);
            guide.btn_start.setVisibility(View.VISIBLE);
            guide.tvDes.setText(R.string.page_desc_2);
            guide.btn_start.setTextColor(ContextCompat.getColor(guide,R.color.CEAAE47));
        } else {
            guide.rl_skip.setVisibility(View.GONE);
            guide.btn_start.setVisibility(View.VISIBLE);
            guide.tvDes.setText(R.string.page_desc_3);
            guide.btn_start.setTextColor(ContextCompat.getColor(guide,R.color.CF27188));
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
