/*
 * A FragmentStatePagerAdapter that reports zero pages, saves no state and returns POSITION_NONE
 * for every page; its only constructor is protected.
 */
package com.transsion.shopnc.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * ViewPager 页面适配器
 */
public class MayLikeFragmentAdapter extends FragmentStatePagerAdapter {

    @Override
    public final Fragment getItem(int position) {
        throw null;
    }

    @Override
    public final int getCount() {
        // With a count of zero, a pager using this adapter shows no pages.
        return 0;
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager drop and rebuild a page whenever notifyDataSetChanged
        // runs.
        return POSITION_NONE;
    }

    protected MayLikeFragmentAdapter() {
        super(null);
    }
}
