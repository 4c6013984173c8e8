/*
 * Handles a tab switch in the goods tab strip. It first stores the newly selected tab index on the
 * adapter. It then reports the switch to HomeTracker with the tab-module, module and sub-module
 * values from one goods entry's track, plus the adapter item's type. Each missing value is
 * replaced by an empty string.
 */
package com.transsion.shopnc.home.adapter;

import com.google.android.material.tabs.TabLayout;
import com.transsion.shopnc.home.HomeTabGoodsData;
import com.transsion.shopnc.home.HomeTracker;
import com.transsion.shopnc.home.TrackData;

import java.util.List;

public final class TabGoodsSelectedListener implements TabLayout.OnTabSelectedListener {

    public final TabGoodsDelegateAdapter adapter;
    public final List<HomeTabGoodsData> goodsList;
    public final int position;

    public TabGoodsSelectedListener(TabGoodsDelegateAdapter tabGoodsDelegateAdapter, List<HomeTabGoodsData> list, int i) {
        this.adapter = tabGoodsDelegateAdapter;
        this.goodsList = list;
        this.position = i;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        final TabGoodsDelegateAdapter adapter = this.adapter;
        // A null tab records index 0 as the selection.
        final int t = tab != null ? tab.getPosition() : 0;
        adapter.selectedTabIndex = t;
        List<HomeTabGoodsData> mlist = goodsList;
        String module = "";
        String tabModule = "";
        String subModule = "";

        // The tracked entry is chosen by the position fixed at construction, not by the tab
        // position read above, so the two indices can differ.
        final int i = this.position;
        TrackData track = mlist.get(i).getTrack();
        String tabModule2 = track != null ? track.getTabModule() : null;
        if (tabModule2 != null) {
            tabModule = tabModule2;
        }

        TrackData track2 = mlist.get(i).getTrack();
        String module2 = track2 != null ? track2.getModule() : null;
        if (module2 != null) {
            module = module2;
        }

        TrackData track3 = mlist.get(i).getTrack();
        String subModule2 = track3 != null ? track3.getSubModule() : null;
        if (subModule2 != null) {
            subModule = subModule2;
        }
        String type = adapter.item.getType();
        // An absent type is sent as an empty string, so none of the four tracker arguments is
        // null.
        type = type != null ? type : "";
        HomeTracker.trackGoodsTabSwitch(tabModule, module, subModule, type);
    }
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
