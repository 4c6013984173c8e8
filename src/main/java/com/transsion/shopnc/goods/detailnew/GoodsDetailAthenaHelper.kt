/*
 * Records product-detail analytics in two ways. The two exposure methods build their own Bundle,
 * adding a base event bundle, then member and session fields, then the event's own fields. They
 * hand it to a new AthenaEventTracker for the common exposure event and submit it within the same
 * call. Every other method names a "productdetail" event and passes AthenaTracker.track a filler
 * object that writes that event's fields into a Bundle. The object keeps no state, so its methods
 * can be called in any order.
 */
package com.transsion.shopnc.goods.detailnew

import android.os.Bundle
import athena.AthenaEventTracker
import tracking.MemberBundleHelper
import com.transsion.shopnc.activity.AthenaEventBundle
import com.transsion.shopnc.activity.AthenaSessionParams
import tracking.AthenaTracker

/** Analytics events of the goods detail screen; each event's fields come from its GoodsDetail*Filler. */
object GoodsDetailAthenaHelper {

/**
 * Track cart exposure
 */
fun trackCartExposure(cartNum: String, goodsName: String, skuId: String) {
    // The event fields are built as a lambda of the same (Bundle) -> Unit shape as the filler
    // classes. The cart count goes under the generic "text" key.
    val function: (Bundle) -> Unit = {
        it.putString("text", cartNum)
        it.putString("goods_name", goodsName)
        it.putString("goods_id", skuId)
    }
    // The base bundle is created first because every later step writes into this same Bundle
    // instance.
    val prepareParam = AthenaEventBundle.create(
        "productdetail", "page", "PuctdetailCartExposure", "name",
        "distinguish_id", "PuctdetailCartExposure"
    )
    // Member and session fields go in before the event's own fields. A Bundle put replaces an
    // existing key, so a key written by both would keep the event's value.
    MemberBundleHelper.put("member_id", prepareParam, "member_id", "page", "productdetail", "create_time")
    AthenaSessionParams.putSessionParams("session_id", prepareParam, "session_id", "version_name", "7.16.8")
    function(prepareParam)
    // A fresh tracker is created for each call, and the finished bundle is passed to it and
    // submitted immediately; no tracker outlives the method.
    AthenaEventTracker("egatee_common_exposure", 7216).apply {
        putData(prepareParam, null)
        submit()
    }
}

/**
 * Track goods detail exposure
 */
fun trackGoodsDetailExposure(
    goodsName: String,
    skuId: String,
    price: String,
    stock: Int,
    result: Boolean
) {
    // Stock is stored as an Int and result as a Boolean, while the price stays the caller's
    // String, unparsed.
    val function: (Bundle) -> Unit = {
        it.putString("goods_name", goodsName)
        it.putString("goods_id", skuId)
        it.putString("goods_price", price)
        it.putInt("sku_stock", stock)
        it.putBoolean("result", result)
    }
    val prepareParam = AthenaEventBundle.create(
        "productdetail", "page", "PuctdetailExposure", "name",
        "distinguish_id", "PuctdetailExposure"
    )
    MemberBundleHelper.put("member_id", prepareParam, "member_id", "page", "productdetail", "create_time")
    AthenaSessionParams.putSessionParams("session_id", prepareParam, "session_id", "version_name", "7.16.8")
    // As in trackCartExposure, the event fields are written last, after the member and session
    // fields.
    function(prepareParam)
    AthenaEventTracker("egatee_common_exposure", 7216).apply {
        putData(prepareParam, null)
        submit()
    }
}

/**
 * goodsDetailStartBrowse and goodsDetailOverBrowse differ only in event name and filler class, and
 * both fillers write the same three keys.
 */
fun goodsDetailStartBrowse(goodsName: String, skuId: String, price: String) {
    AthenaTracker.track("productdetail", "PuctdetailStartBrowse", GoodsDetailStartBrowseFiller(goodsName, skuId, price))
}

fun goodsDetailOverBrowse(goodsName: String, skuId: String, price: String) {
    AthenaTracker.track("productdetail", "PuctdetailOverBrowse", GoodsDetailOverBrowseFiller(goodsName, skuId, price))
}

fun goodsDetailTopImageBrowse(url: String, position: Int) {
    AthenaTracker.track("productdetail", "PuctdetailTopimageBrowse", GoodsDetailTopImageBrowseFiller(url, position))
}

fun goodsDetailTopImageClick(url: String) {
    AthenaTracker.track("productdetail", "PuctdetailTopimageClick", GoodsDetailTopImageClickFiller(url))
}

fun goodsDetailPromotionBrowse(promotionId: String) {
    AthenaTracker.track("productdetail", "PuctdetailPromotionBrowse", GoodsDetailPromotionBrowseFiller(promotionId))
}

fun goodsDetailShopInfoClick(skuId: String, goodsName: String) {
    AthenaTracker.track("productdetail", "PuctdetailShopinfoClick", GoodsDetailShopInfoClickFiller(skuId, goodsName))
}

fun goodsDetailAddToCartClick(skuId: String, goodsName: String, action: String) {
    AthenaTracker.track("productdetail", "PuctdetailAddtocartClick", GoodsDetailAddToCartClickFiller(skuId, goodsName, action))
}

fun goodsDetailCartClick(skuId: String, goodsName: String) {
    AthenaTracker.track("productdetail", "PuctdetailCartClick", GoodsDetailCartClickFiller(skuId, goodsName))
}

/**
 * This event stores the price under "goods_price_raw", unlike the "goods_price" key used by the
 * browse events.
 */
fun goodsDetailGetCouponsClick(skuId: String, price: String) {
    AthenaTracker.track("productdetail", "PuctdetailGetcouponsClick", GoodsDetailGetCouponsClickFiller(skuId, price))
}

fun goodsDetailDialogGetCouponsClick(couponId: String, result: String) {
    AthenaTracker.track("productdetail", "PuctdetailDialogGetcouponsClick", GoodsDetailDialogGetCouponsClickFiller(couponId, result))
}

fun goodsDetail2GoodsDetailClick(skuId: String, price: String, text: String, position: Int) {
    AthenaTracker.track("productdetail", "Puctdetail2PuctdetailClick", GoodsDetail2GoodsDetailClickFiller(skuId, price, text, position))
}

fun goodsDetailRecommendStartBrowse(text: String, spuName: String, spuId: String, result: String, position: Int) {
    AthenaTracker.track("productdetail", "PuctdetailRecommendStartBrowse", GoodsDetailRecommendStartBrowseFiller(text, spuName, spuId, result, position))
}

fun goodsDetailRecommendOverBrowse(skuId: String, price: String) {
    AthenaTracker.track("productdetail", "PuctdetailRecommendOverBrowse", GoodsDetailRecommendOverBrowseFiller(skuId, price))
}

/**
 * spuIdSelect and price end up under the "spu_id_select" and "spu_price" keys.
 */
fun goodsDetailRecommendClick(skuId: String, spuIdSelect: String, price: String, result: String) {
    AthenaTracker.track("productdetail", "PuctdetailRecommendClick", GoodsDetailRecommendClickFiller(skuId, spuIdSelect, price, result))
}
}
