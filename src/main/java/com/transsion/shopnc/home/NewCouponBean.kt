/*
 * New-user coupon result with two Int status fields and a nullable list of CouponBean.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep
import com.transsion.shopnc.goods.detailnew.CouponBean

@Keep
class NewCouponBean(val isGetNewUserCoupon: Int, val isNewUser: Int, val list: List<CouponBean>?)
