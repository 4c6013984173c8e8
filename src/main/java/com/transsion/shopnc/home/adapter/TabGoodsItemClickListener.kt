/*
 * Opens a product detail page when an item in a tab's goods list is clicked. The constructor
 * position picks the tab in tabGoodsData, and the position passed to onItemClick picks the product
 * in that tab's product list. For example, tab 2 and item 5 track and open
 * tabGoodsData[2].product[5]. Every click is tracked first, with the tab's track ids, the sku id,
 * the item position and the promotion label.
 */
package com.transsion.shopnc.home.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.login.widget.k_2
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.home.HomeTabGoodsData
import com.transsion.shopnc.home.HomeTracker
import config.ApiConfig

class TabGoodsItemClickListener(
    private val tabGoodsData: MutableList<HomeTabGoodsData>,
    private val position: Int,
    private val context: Context,
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {

        // this.position is the tab index and the bare position is the item index inside that tab.
        HomeTracker.trackTabGoodsDetailClick(tabGoodsData[this.position].track?.tabModule?:"",
            tabGoodsData[this.position].track?.module?:"",
            tabGoodsData[this.position].track?.subModule?:"",
            tabGoodsData[this.position].product?.get(position)?.skuId?:"",position,
            tabGoodsData[this.position].product?.get(position)?.promotionLabel?:"")
        // Products flagged isDealPopProduct open as an H5 goods-detail page. A null product list
        // makes this check false, so that click goes to k_2 with empty spu and sku ids.
        if ( tabGoodsData[this.position].product?.get(position)?.isDealPopProduct==true){
            H5BrowseActivity.startWithUrl(
                context as Activity,
                ApiConfig.goodsDetailUrl(
                    tabGoodsData[this.position].product?.get(
                        position
                    )?.spuId?:"",
                    tabGoodsData[this.position].product?.get(position)?.skuId?:""
                )
            )
        }else{
            k_2.openGoodsDetailBySku(
                context,
                tabGoodsData[this.position].product?.get(
                    position
                )?.spuId?:"",
                tabGoodsData[this.position].product?.get(
                    position
                )?.skuId?:""
            )
        }

    }

}
