/*
 * Supplies guide pages to a FragmentPagerAdapter. The page count comes from the size of the
 * supplied list, but each page is a new GuideFragment that is given only its index, under the
 * "guide_position" argument.
 */
package com.transsion.shopnc.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.transsion.shopnc.fragment.GuideFragment;

import java.util.ArrayList;
import java.util.List;

public class GuideFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Only the size of this list is read; getItem never returns its elements.
     */
    public final List fragments;

    public GuideFragmentAdapter(FragmentManager fm, ArrayList fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * 获取页面数
     *
     * @return 页面数
     */
    @Override
    public final int getCount() {
        // A null list gives zero pages instead of throwing a NullPointerException.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a page only when the manager holds no fragment for that
        // position, so building a new one on each call is expected.
        Fragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        // Position 2 stores the value 2 under this key.
        bundle.putInt("guide_position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

}
