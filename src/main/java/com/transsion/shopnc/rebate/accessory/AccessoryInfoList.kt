package com.transsion.shopnc.rebate.accessory

import androidx.annotation.Keep

/**
 * One uploaded invoice file of an accessory incentive claim.
 */
@Keep
class AccessoryInfoList(
    val id: String? = null,
    val videoUrl: String? = null,
    val type: Int? = null,
    val remark: String? = null
)
