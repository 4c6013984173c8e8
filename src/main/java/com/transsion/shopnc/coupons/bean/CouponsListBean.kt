/*
 * One page of coupon records with its paging counters and total.
 */
package com.transsion.shopnc.coupons.bean

import androidx.annotation.Keep

@Keep
class CouponsListBean(
    val current: Int,
    val pages: Int,
    val records: List<CouponsBeanMy>,
    val size: Int,
    val total: Int
)
