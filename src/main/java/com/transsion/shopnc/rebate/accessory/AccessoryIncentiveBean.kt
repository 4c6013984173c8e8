package com.transsion.shopnc.rebate.accessory

import androidx.annotation.Keep

/**
 * A running accessory incentive: its period and the rebate it pays.
 */
@Keep
class AccessoryIncentiveBean(
    val id: String?,
    val startTime: String?,
    val endTime: String?,
    val rebateAmount: String?,
    val rebateRatio: String?
)
