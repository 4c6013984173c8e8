/*
 * Mutable holder for a scan result's image, name, incentive amount and success count, with a
 * bottom-view flag that defaults to false.
 */
package com.transsion.shopnc.rebate

import androidx.annotation.Keep

@Keep
class ScanImeiBean(
    var imgUrl: String?,
    var gmName: String?,
    var incentiveAmount: String?,
    var successQty: String?,
    var showBottomView: Boolean? = false
)
