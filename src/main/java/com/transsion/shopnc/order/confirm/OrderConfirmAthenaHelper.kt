package com.transsion.shopnc.order.confirm

import android.os.Bundle
import com.transsion.shopnc.activity.AthenaEventBundle
import com.transsion.shopnc.activity.AthenaSessionParams
import athena.AthenaEventTracker
import tracking.MemberBundleHelper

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
        AthenaSessionParams.put("session_id", bundle, "session_id", "version_name", "7.16.8")
        // The order number is added after the shared fields, so it wins on any key clash.
        function.invoke(bundle)
        // Exposure uses the browse event, not the click event used by the helpers for clicks.
        val tracker = AthenaEventTracker("egatee_common_browse", 7216)
        tracker.putData(bundle, null)
        tracker.submit()
    }

}
