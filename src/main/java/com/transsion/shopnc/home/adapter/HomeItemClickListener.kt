/*
 * Handles item taps for four home-page list modules, picking its behaviour from the viewType fixed
 * at construction. The owner, dataList and extra values are untyped, so each branch casts them to
 * the types it expects, and a mismatched combination throws ClassCastException on the first click.
 * Every branch first reports the click through HomeTracker, using HomeFragment's current page id
 * and name plus the module's track ids. It then navigates, either to an H5 page through
 * H5BrowseActivity or through k_2.openGoodsDetailBySku.
 */
package com.transsion.shopnc.home.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeGoodsData
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.PopCategoryBean
import com.transsion.shopnc.home.PopCategoryData
import com.transsion.shopnc.home.SellerCardData
import config.ApiConfig

/**
 * For viewType 0, owner must be a GoodsHorizontalDelegateAdapter and extra a Context. For 1, they
 * must be a PopCategoryBean and a PopCategoryDelegateAdapter, and for 2, a PopCategoryBean and a
 * PopMarketingDelegateAdapter. Any other viewType needs a SellerCardDelegateAdapter and a
 * SellerCardData.
 */
class HomeItemClickListener constructor(
    private val owner: Any,
    private val dataList: List<*>,
    private val extra: Any?,
    private val viewType: Int
) : BaseQuickAdapter.OnItemClickListener {
    /**
     * The position indexes dataList, not the adapter's own data, so both lists must hold the same
     * items in the same order.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (viewType) {
            0 -> {
                val delegateAdapter = owner as GoodsHorizontalDelegateAdapter
                val context = extra as Context
                // Tracking is skipped when moduleBean is null, but the navigation below still
                // runs. Missing track ids and a missing skuId are sent as empty strings.
                delegateAdapter.moduleBean?.let {
                    val moduleId = it.setting?.track?.module_id ?: ""
                    val subModuleId = it.setting?.track?.sub_module_id ?: ""
                    val goodsSkuId = (dataList[position] as HomeGoodsData).skuId ?: ""
                    HomeTracker.trackModuleClick(
                        HomeFragment.currentPageId,
                        HomeFragment.currentPageName,
                        moduleId,
                        "products",
                        "4",
                        subModuleId,
                        goodsSkuId
                    )
                }
                // Deal-pop products load ApiConfig.goodsDetailUrl in H5BrowseActivity, which
                // requires the Context to be an Activity. Other products go to k_2 with null spu
                // and sku ids replaced by empty strings.
                if ((dataList[position] as HomeGoodsData).isDealPopProduct) {
                    H5BrowseActivity.startWithUrl(
                        context as Activity,
                        ApiConfig.goodsDetailUrl(
                            (dataList[position] as HomeGoodsData).spuId,
                            (dataList[position] as HomeGoodsData).skuId
                        )
                    )
                } else {
                    com.facebook.login.widget.k_2.openGoodsDetailBySku(
                        context,
                        (dataList[position] as HomeGoodsData).spuId ?: "",
                        (dataList[position] as HomeGoodsData).skuId ?: ""
                    )
                }

            }
            1 -> {
                val setting = owner as PopCategoryBean
                val delegateAdapter = extra as PopCategoryDelegateAdapter
                val moduleId = setting.setting?.track?.module_id ?: ""
                val subModuleId = setting.setting?.track?.sub_module_id ?: ""
                // The category id serves as both the tracked item id and the URL suffix. For id
                // "12", the page opened is ApiConfig.baseUrl + "/category/-12".
                val itemId = (dataList[position] as PopCategoryData).category?.id ?: ""
                HomeTracker.trackModuleClick(
                    HomeFragment.currentPageId,
                    HomeFragment.currentPageName,
                    moduleId,
                    "categoryH5",
                    "19",
                    subModuleId,
                    itemId
                )
                // The Activity comes from the delegate adapter's context, not from the clicked
                // view.
                H5BrowseActivity.startWithUrl(
                    delegateAdapter.context as Activity,
                    ApiConfig.baseUrl + "/category/-" + (dataList[position] as PopCategoryData).category?.id
                )
            }
            2 -> {
                val setting = owner as PopCategoryBean
                val delegateAdapter = extra as PopMarketingDelegateAdapter
                val moduleId = setting.setting?.track?.module_id ?: ""
                val moduleName = setting.setting?.track?.module_id ?: ""
                val subModuleId = setting.setting?.track?.sub_module_id ?: ""
                // Marketing items read the marketing field of PopCategoryData instead of category.
                // For id "7", the URL is ApiConfig.baseUrl + "/market/-7".
                val itemId = (dataList[position] as PopCategoryData).marketing?.id ?: ""
                HomeTracker.trackModuleClick(
                    HomeFragment.currentPageId,
                    HomeFragment.currentPageName,
                    moduleId,
                    moduleName,
                    "marketing",
                    subModuleId,
                    itemId
                )
                H5BrowseActivity.startWithUrl(
                    delegateAdapter.context as Activity,
                    ApiConfig.baseUrl + "/market/-" + (dataList[position] as PopCategoryData).marketing?.id
                )
            }

            else -> {
                val delegateAdapter = owner as SellerCardDelegateAdapter
                val sellerCardData = extra as SellerCardData
                // Seller cards take their module ids from the delegate adapter's homeSetting. They
                // report through trackProductClick, which sends both spuId and skuId.
                val moduleId = delegateAdapter.homeSetting?.track?.module_id ?: ""
                val subModuleId = delegateAdapter.homeSetting?.track?.sub_module_id ?: ""
                val spuId = (dataList[position] as HomeGoodsData).spuId ?: ""
                val goodsSkuId = (dataList[position] as HomeGoodsData).skuId ?: ""
                HomeTracker.trackProductClick(
                    HomeFragment.currentPageId,
                    HomeFragment.currentPageName,
                    moduleId,
                    "shopCard",
                    "18",
                    subModuleId,
                    spuId,
                    goodsSkuId
                )
                // Goods of seller type "6" open in the H5 page instead of the native detail page
                if (sellerCardData.sellerInfo?.sellerType == "6") {
                    H5BrowseActivity.startWithUrl(
                        delegateAdapter.context as Activity,
                        ApiConfig.goodsDetailUrl(
                            (dataList[position] as HomeGoodsData).spuId,
                            (dataList[position] as HomeGoodsData).skuId
                        )
                    )
                } else {
                    // This path is skipped when the adapter's context is null, so the click is
                    // tracked but nothing opens.
                    delegateAdapter.context?.let {
                        com.facebook.login.widget.k_2.openGoodsDetailBySku(
                            it,
                            (dataList[position] as HomeGoodsData).spuId ?: "",
                            (dataList[position] as HomeGoodsData).skuId ?: ""
                        )

                    }
                }
            }

        }
    }
}
