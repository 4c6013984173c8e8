@file:JvmName("GoodsDetailAthenaHelper")

package com.transsion.shopnc.goods.detailnew

import android.os.Bundle
import athena.AthenaEventTracker
import tracking.MemberBundleHelper
import com.transsion.shopnc.activity.AthenaEventBundle
import com.transsion.shopnc.activity.AthenaSessionParams

/**
 * Track cart exposure
 */
fun trackCartExposure(cartNum: String, goodsName: String, skuId: String) {
    // Builds the event-specific fields; applied last so they land on top of the shared params.
    val function: (Bundle) -> Unit = {
        it.putString("text", cartNum)
        it.putString("goods_name", goodsName)
        it.putString("goods_id", skuId)
    }
    // Event name doubles as the distinguish value; both must change together.
    val prepareParam = AthenaEventBundle.createEventBundle(
        "productdetail", "page", "PuctdetailCartExposure", "name",
        "distinguish_id", "PuctdetailCartExposure"
    )
    // Member and session params go in before the event fields, so a shared key like "text" set
    // later wins.
    MemberBundleHelper.putMemberParams("member_id", prepareParam, "member_id", "page", "productdetail", "create_time")
    AthenaSessionParams.putSessionParams("session_id", prepareParam, "session_id", "version_name", "7.16.8")
    function(prepareParam)
    // Shares the exposure tracker and id with trackGoodsDetailExposure; only the bundle tells the
    // events apart.
    AthenaEventTracker("egatee_common_exposure", 7216).apply {
        // The bundle must be fully filled before this call.
        trackPrepareEvent(prepareParam, null)
        track()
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
    // Stock goes in as an int and result as a boolean, not strings.
    val function: (Bundle) -> Unit = {
        it.putString("goods_name", goodsName)
        it.putString("goods_id", skuId)
        it.putString("goods_price", price)
        it.putInt("sku_stock", stock)
        it.putBoolean("result", result)
    }
    val prepareParam = AthenaEventBundle.createEventBundle(
        "productdetail", "page", "PuctdetailExposure", "name",
        "distinguish_id", "PuctdetailExposure"
    )
    MemberBundleHelper.putMemberParams("member_id", prepareParam, "member_id", "page", "productdetail", "create_time")
    AthenaSessionParams.putSessionParams("session_id", prepareParam, "session_id", "version_name", "7.16.8")
    // Event fields are written after member and session params and overwrite any clashing keys.
    function(prepareParam)
    AthenaEventTracker("egatee_common_exposure", 7216).apply {
        trackPrepareEvent(prepareParam, null)
        track()
    }
}
