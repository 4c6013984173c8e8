/*
 * Sends two product-detail events through AthenaTracker under "productdetail". One is a page
 * exposure with name, SKU, price, number and recommend flag; the other is a cart exposure with
 * cart count, name and SKU.
 */
package com.transsion.shopnc.goods.detailnew

import tracking.AthenaTracker

/**
 * 商品详情埋点
 */
object GoodsDetailExposureTracker {

    //商品详情页marking埋点
    fun goodsDetailExposure(goodsName:String,skuId:String,price:String,number:Int,recommend:Boolean){
        AthenaTracker.track("productdetail",
            "PuctdetailExposure",GoodsDetailExposureAction(goodsName,skuId,price,number,recommend))

    }

    //加购曝光

    fun goodsDetailCartExposure(cartNum:String,goodsName:String,skuId:String){
        AthenaTracker.track("productdetail",
            "PuctdetailCartExposure",GoodsDetailCartExposureAction(cartNum,goodsName,skuId))
    }


}
