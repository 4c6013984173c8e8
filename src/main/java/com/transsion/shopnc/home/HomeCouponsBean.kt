/*
 * Wraps a mutable list of coupons. data is null when none are supplied.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep
import com.transsion.shopnc.goods.detailnew.CouponBean

@Keep
class HomeCouponsBean(val data: MutableList<CouponBean>? = null)
