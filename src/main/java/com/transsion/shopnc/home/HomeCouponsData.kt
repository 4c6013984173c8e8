/*
 * Describes one coupon: its amount, discount rules, claim deadline, use window, counts and audit
 * fields. The setters are private, so code outside this class can read the fields but never change
 * them.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class HomeCouponsData {
    var countryId = 0 //国家id
        private set
    var couponAmount: String? = null//优惠券金额
        private set
    var couponDiscountTempList: List<CouponDiscountTempList>? = null  //优惠券打折规则
        private set
    var couponGetDeadline: String? = null
        private set
    var couponName: String? = null
        private set
    /**
     * The type code defaults to 0. Its meaning is not set out here.
     */
    var couponUseDateType = 0
        private set
    var couponUseEndDays = 0
        private set
    var couponUseEndTime: String? = null
        private set
    var couponUseStartTime: String? = null
        private set
    var couponWay = 0
        private set
    var createTime: String? = null // 创建时间
        private set
    var createUserId: String? = null //创建人
        private set
    var createUserName: String? = null //创建人名称
        private set
    var data: String? = null
        private set
    var id: String? = null
        private set
    /**
     * Deleted and expired are stored as Int flags, not Boolean, and default to 0.
     */
    var isDel = 0 //是否删除
        private set
    var isExpired = 0 //是否过期
        private set
    /**
     * The per-user limit, remaining count and total count all default to 0 when unset.
     */
    var maxGetCount = 0 //单个用户最大领取数量
        private set
    /**
     * The amount fields are Strings, not numbers, so they are nullable text.
     */
    var minOrderAmount: String? = null //满足优惠券使用的最低消费，即最低消费判断
        private set
    var remainCount = 0 //	剩余数量
        private set
    var systemType = 0
        private set
    var totalCount = 0 //	当前优惠券发放总数量
        private set
    var updateTime: String? = null //更新时间
        private set
    var usePloy = 0
        private set
    var useType = 0
        private set
    var userId: String? = null
        private set
}
