/*
 * When invoked, stores the held sku id in the Bundle under goods_id.
 */
package com.transsion.shopnc.home

import android.os.Bundle

internal class HomePersonalizedRecommendationAddClickAction(private val skuId:String):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("goods_id",skuId)
        }
    }
}
