/*
 * Serializable payload of SPU, page, activity, coupon and business field identifiers, all optional
 * and null by default, plus a required theme int.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class NewUserCouponTOH5RequestBody(
    val spuIdList: List<String>? = null,
    val wxPageId: String? = null,
    val newUserActId: String? = null,
    val couponIdList: String? = null,
    val theme: Int,
    val businessFieldId: String? = null
) : Serializable
