/*
 * Handles clicks in the home page's flash sale module. Each click is first reported through
 * HomeTracker. Then it either opens the adapter's moreLink as an H5 page or opens the detail of
 * the clicked product by its product and SKU id. The kind is fixed at construction, and because
 * both constructors take the same three types, only the argument order decides which path runs.
 */
package com.transsion.shopnc.home.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeSetting
import com.transsion.shopnc.home.HomeTracker
import com.facebook.login.widget.k_2
import config.ApiConfig

class FlashSaleItemClickListener : BaseQuickAdapter.OnItemClickListener {
    val setting: HomeSetting
    val context: Context
    val adapter : FlashSaleDelegateAdapter
    // 0: the "more" entry opens the H5 page, 1: a single flash sale item was clicked
    val kind: Int
    /**
     * The argument order (setting, context, adapter) selects kind 0, the "more" path.
     */
    constructor(setting: HomeSetting, context: Context, adapter : FlashSaleDelegateAdapter) {
        this.kind = 0
        this.setting = setting
        this.context = context
        this.adapter = adapter
    }
    /**
     * The argument order (setting, adapter, context) selects kind 1, the product path.
     */
    constructor(setting: HomeSetting, adapter : FlashSaleDelegateAdapter, context: Context) {
        this.kind = 1
        this.setting = setting
        this.context = context
        this.adapter = adapter
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                HomeTracker.trackSubModuleClick(
                    HomeFragment.currentPageName,
                    HomeFragment.currentPageId,
                    setting.track?.module_id ?: "",
                    "discounts",
                    "13",
                    setting.track?.sub_module_id ?: "",
                    "more"
                )
                // The stored context is cast to Activity here, so this path needs an Activity
                // context.
                H5BrowseActivity.startWithUrl(
                    context as Activity,
                    ApiConfig.toH5Url(
                        this.adapter.moreLink
                    )
                )
            }
            else -> {
                // The position indexes the owning FlashSaleDelegateAdapter's dataList, not the
                // BaseQuickAdapter passed in. A null list turns both ids into empty strings, and
                // those same ids go to the detail call below.
                HomeTracker.trackProductClick(
                    HomeFragment.currentPageName,
                    HomeFragment.currentPageId,
                    setting.track?.module_id ?: "",
                    "discounts",
                    "13",
                    setting.track?.sub_module_id ?: "",
                    this.adapter.dataList?.get(position)
                        ?.productId ?: "",
                    this.adapter.dataList?.get(position)
                        ?.skuId ?: ""
                )
                k_2.openGoodsDetailBySku(
                    context,
                    this.adapter.dataList?.get(position)?.productId ?: "",
                    this.adapter.dataList?.get(position)?.skuId ?: ""
                )
            }
        }

    }
}
