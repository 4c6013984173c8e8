/*
 * Shows three coupon list pages, one per couponType 1, 2 and 3, in a ViewPager linked to a
 * TabLayout. initView builds the fragments and hands them, with titles from a string array, to
 * CouponsTabAdapter. It then binds the pager and tabs, marks the first tab's text selected and
 * wires the back image.
 */
package com.transsion.shopnc.coupons.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.click2.ActivityClickListener
import app.observers.TabStyleListener
import com.egatee.store.R
import com.google.android.material.tabs.TabLayout
import com.transsion.shopnc.R.id
import com.transsion.shopnc.coupons.adapter.CouponsTabAdapter
import com.transsion.shopnc.coupons.fragment.CouponsNewFragment
import com.transsion.shopnc.env.bases.GXNewBaseActivity
import java.util.ArrayList

class CouponsActivity : GXNewBaseActivity() {
    private val viewCache = mutableMapOf<Int, View>()
    override fun getLayoutId(): Int {
        return R.layout.activity_coupons
    }

    companion object {
        const val defaultTab = 0
    }

    /**
     * Looks each view up once and reuses it from viewCache. Because getOrPut is inline, the return
     * inside the lambda leaves this function with null when no view matches, so nothing is cached
     * for that id.
     */
    private fun <T : View> findViewCached(id: Int): T? {
        return viewCache.getOrPut(id) {
            this.findViewById<T>(id) ?: return null
        } as? T
    }

    override fun initData() {

    }

    lateinit var tabAdapter: CouponsTabAdapter
    override fun initView() {
        val unuseCouponsFragment = CouponsNewFragment().apply {
            this.couponType = 1
        }
        val used = CouponsNewFragment().apply {
            this.couponType = 2
        }
        val overdued = CouponsNewFragment().apply {
            this.couponType = 3
        }

        val mFragments:ArrayList<Fragment> = arrayListOf()
        mFragments.add(unuseCouponsFragment)
        mFragments.add(used)
        mFragments.add(overdued)
        //初始化Viewpager& Tablayout
        tabAdapter = CouponsTabAdapter(supportFragmentManager, mFragments, resources.getStringArray(R.array.couponsTitles))
        findViewCached<ViewPager>(id.viewPager)!!.adapter = tabAdapter
        // With three pages, a limit of 3 keeps every page's fragment alive rather than rebuilding
        // it when it is swiped out of range.
        findViewCached<ViewPager>(id.viewPager)!!.offscreenPageLimit = 3
        val tlCouponsList = findViewCached<TabLayout>(id.tlCouponsList)!!
        tlCouponsList.addOnTabSelectedListener(TabStyleListener(1))
        tlCouponsList.setupWithViewPager(findViewCached(id.viewPager))
        val firstTau = tlCouponsList.getTabAt(0)
        // If the first tab has no custom view, the chain yields null and nothing is marked
        // selected.
        val tvText: TextView? = firstTau?.customView?.findViewById<TextView>(android.R.id.text1)
        tvText?.apply {
            isSelected = true
        }
        findViewCached<ImageView>(id.ivBack)!!.setOnClickListener(ActivityClickListener(this, 8))
    }


}
