/*
 * Reports a tab selection in the fixed navigation strip to HomeTracker. Each listener is bound to
 * one index into the adapter's dataList. On selection it reads that entry's track module and
 * sub-module ids, falling back to an empty string at each null step. It sends them along with the
 * current page name and id, read from HomeFragment's static fields, and the tab's text. Unselect
 * and reselect do nothing.
 */
package com.transsion.shopnc.home.adapter;

import com.google.android.material.tabs.TabLayout;
import com.transsion.shopnc.home.HomeFragment;
import com.transsion.shopnc.home.HomeLinkAndUrlData;
import com.transsion.shopnc.home.HomeTracker;
import com.transsion.shopnc.home.TrackData;

import java.util.List;

public final class FixedNavTabListener implements TabLayout.OnTabSelectedListener {

    public final FixedNavDelegateAdapter adapter;
    public final int position;

    public FixedNavTabListener(FixedNavDelegateAdapter FixedNavDelegateAdapter, int i) {
        this.adapter = FixedNavDelegateAdapter;
        this.position = i;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        String str = HomeFragment.currentPageName;
        String str2 = HomeFragment.currentPageId;

        FixedNavDelegateAdapter fixedNavDelegateAdapter = adapter;
        String moduleStr = "";
        // dataList is read through the stored adapter when the tab is tapped, so the ids reflect
        // the list's contents at that moment rather than at construction.
        List<HomeLinkAndUrlData> linkList = (List<HomeLinkAndUrlData>) fixedNavDelegateAdapter.dataList;
        if (linkList != null) {
            HomeLinkAndUrlData linkData = linkList.get(position);
            if (linkData != null) {
                TrackData track = linkData.getTrack();
                if (track != null) {
                    String moduleId = track.getModule_id();
                    if (moduleId != null) {
                        moduleStr = moduleId;
                    }
                }
            }
        }

        String subModuleStr = "";
        List<HomeLinkAndUrlData> linkList2 = (List<HomeLinkAndUrlData>) fixedNavDelegateAdapter.dataList;
        if (linkList2 != null) {
            HomeLinkAndUrlData linkData2 = linkList2.get(position);
            if (linkData2 != null) {
                TrackData track2 = linkData2.getTrack();
                if (track2 != null) {
                    String subModuleId = track2.getSub_module_id();
                    if (subModuleId != null) {
                        subModuleStr = subModuleId;
                    }
                }
            }
        }

        // String.valueOf turns a null tab or null text into the literal string "null", not an
        // empty string.
        String string = String.valueOf(tab != null ? tab.getText() : null);

        HomeTracker.trackSubModuleClick(str, str2, moduleStr, "fixNav", "2", subModuleStr, string, null);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
