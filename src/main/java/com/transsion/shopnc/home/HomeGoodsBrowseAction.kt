/*
 * When invoked, fills the Bundle with the fields of a browsed goods item: six strings and the
 * position as an Int under sequence.
 */
package com.transsion.shopnc.home

import android.os.Bundle

internal class HomeGoodsBrowseAction(private val tabModule:String,
                                    private val nextPage:String,
                                    private val subModule:String,
                                    private val skuId:String,
                                    private val goodsFloorPrice:String,
                                    private val discountName:String?,
                                    private val position:Int):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("tab_module",tabModule)
            putString("next_page",nextPage)
            putString("sub_module",subModule)
            putString("goods_id",skuId)
            // The floor price is held and stored as a String, so no number formatting happens
            // here.
            putString("goods_floor_price",goodsFloorPrice)
            // discountName may be null, and putString then stores null under text.
            putString("text",discountName)
            putInt("sequence",position)
        }
    }
}
