/*
 * Reports confirm-order and submission-result events to Athena. payResultExposure builds its
 * Bundle step by step: it creates the Bundle, adds the member and session fields, adds "order_sn",
 * then attaches the Bundle to a browse tracker and submits it. The other methods pass page and
 * event names, plus a lambda that fills the Bundle, to AthenaTracker.track.
 */
package com.transsion.shopnc.order.confirm

import android.os.Bundle
import com.transsion.shopnc.activity.AthenaEventBundle
import com.transsion.shopnc.activity.AthenaSessionParams
import athena.AthenaEventTracker
import tracking.MemberBundleHelper
import tracking.AthenaTracker

/**
 * 结账页 Athena 上报
 */
object OrderConfirmAthenaHelper {

    @JvmStatic
    fun payResultExposure(orderId: String) {
        val function: Bundle.() -> Unit = { putString("order_sn", orderId) }
        val bundle = AthenaEventBundle.create("submssion result", "page", "SubResExposure", "name",
            "distinguish_id", "SubResExposure")
        MemberBundleHelper.put("member_id", bundle, "member_id", "page", "submssion result", "create_time")
        AthenaSessionParams.putSessionParams("session_id", bundle, "session_id", "version_name", "7.16.8")
        function.invoke(bundle)
        val tracker = AthenaEventTracker("egatee_common_browse", 7216)
        tracker.putData(bundle, null)
        tracker.submit()
    }

    @JvmStatic
    fun submitOrderResult(orderId: String?) {
        AthenaTracker.track("confirm order", "ConfirmorderSubmitResult") {
            // A null orderId goes straight to putString, so the Bundle keeps the "order_sn" key
            // with a null value.
            putString("order_sn", orderId)
        }
    }

    @JvmStatic
    fun callPhoneClick(sellerId: String?, sellerShop: String?) {
        AthenaTracker.track("confirm order", "ConfirmorderCallClick") {
            putString("seller_id", sellerId)
            putString("seller_shop", sellerShop)
        }
    }

    @JvmStatic
    fun couponClick(hasCoupon: Boolean) {
        AthenaTracker.track("confirm order", "ConfirmorderCouponClick") {
            // Unlike CouponClick, this records coupon presence as a boolean "has_coupon" rather
            // than a "result" string.
            putBoolean("has_coupon", hasCoupon)
        }
    }

}
