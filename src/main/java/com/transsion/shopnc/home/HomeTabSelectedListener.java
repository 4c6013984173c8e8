/*
 * Tab listener that keeps TabHomeFragment's view pager and refreshType in step with the selected
 * tab and broadcasts the position over EventBus. Reselect and unselect events are ignored.
 */
package com.transsion.shopnc.home;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.transsion.shopnc.R;

import org.greenrobot.eventbus.EventBus;

 public final class HomeTabSelectedListener implements TabLayout.OnTabSelectedListener{
    public final TabHomeFragment fragment;

    public HomeTabSelectedListener(TabHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null or unselected tab is skipped. Position 2, for example, becomes refreshType 2,
        // pager page 2 and a SelectTabPositionEvent carrying 2.
        if (tab != null ? tab.isSelected() : false) {
            fragment.refreshType = tab.getPosition();
            ((ViewPager) fragment.findCachedView(R.id.vpTabHome)).setCurrentItem(tab.getPosition());
            EventBus.getDefault().post(new SelectTabPositionEvent(fragment.refreshType));
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }
}
