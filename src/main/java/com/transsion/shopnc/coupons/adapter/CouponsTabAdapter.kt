/*
 * Serves a fixed list of fragments to a pager, taking each page title from a parallel array by
 * position; a null titles array gives every page a null title.
 */
package com.transsion.shopnc.coupons.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CouponsTabAdapter(fm: FragmentManager, mFragments: ArrayList<Fragment>, private val titles: Array<String>?) :
    FragmentStatePagerAdapter(fm) {
    var fragments: ArrayList<Fragment> = mFragments


    override fun getCount(): Int {
        return fragments.size
    }


    override fun getItem(p0: Int): Fragment {
        return fragments[p0]
    }

    override fun getItemPosition(`object`: Any): Int {

        return super.getItemPosition(`object`)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles?.get(position)
    }
}
