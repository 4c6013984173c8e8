/*
 * Serves a fixed list of fragments to a view pager, one page for each list entry, by position.
 */
package com.transsion.shopnc.integral.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The pager reads mFragments directly, so after the list changes notifyDataSetChanged is needed
 * before the pager sees the new count.
 */
class IntegralTabAdapter(fm: FragmentManager, var mFragments: ArrayList<Fragment>):FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    /**
     * The default keeps existing pages where they are rather than forcing them to be recreated.
     */
    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

}
