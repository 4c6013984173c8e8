/*
 * Supplies one TabGoodsFragment page for each tab that TabGoodsDelegateAdapter kept because it has
 * products. Each page gets the owner's pageType in its arguments and its own tab data. It also
 * gets callbacks that forward add-to-cart, buy-now and adapter-ready events to the owner's
 * homeClickListener.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.transsion.shopnc.home.HomeTabGoodsData
import com.transsion.shopnc.home.TabGoodsFragment

/**
 * The context is cast to FragmentActivity, which throws ClassCastException for any other Context.
 */
class TabGoodsPagerAdapter(context: Context,
                           private val tabGoodsByPosition: HashMap<Int, HomeTabGoodsData>,
                           private val owner: TabGoodsDelegateAdapter
) : FragmentStateAdapter(context as FragmentActivity) {
    override fun getItemCount(): Int {
        return tabGoodsByPosition.size
    }

    /**
     * With keys 0 and 2, page 1 reads the sorted keys [0, 2] and gets the entry for key 2.
     */
    override fun createFragment(position: Int): Fragment {
        val tabPosition = TabGoodsFragment.DEFAULT_INDEX
        // The lookup takes the map key at the page position in ascending key order, since tabs
        // without products leave gaps in the keys.
        val data = tabGoodsByPosition[tabGoodsByPosition.keys.sorted()[position]]
        val pageType = owner.pageType
        val bundle = Bundle()
        bundle.putInt("page_type", pageType)
        val tabGoodsFragment = TabGoodsFragment()
        tabGoodsFragment.arguments = bundle
        tabGoodsFragment.tabGoodsData = data
        // Passes the five listener arguments to refreshAllGoods unchanged and fills the remaining
        // four parameters with null.
        tabGoodsFragment.onAddToCartListener = { skuId, price, index, number, flag ->
            owner.homeClickListener.refreshAllGoods(skuId, price, index, number, flag, null, null, null, null)
        }
        // The third argument is dropped, so only spuId and skuId reach showMessage.
        tabGoodsFragment.onBuyNowListener = { spuId, skuId, _ ->
            owner.homeClickListener.showMessage(spuId, skuId)
        }
        tabGoodsFragment.onAdapterReadyListener = {
            owner.homeClickListener.bindAdapters(null, it, null, null)
        }
        tabGoodsFragment.flyToCartAnimator = owner.fragmentListener
        return tabGoodsFragment
    }

}
