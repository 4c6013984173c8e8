/*
 * One new-user coupon block: coupons, products, the activity id and its details, a banner image
 * and link, a checkout display type and business lines.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep
import com.transsion.shopnc.goods.detailnew.CouponBean

@Keep
class NewUserCouponData {
    /**
     * coupon and businessLines have public setters, so other code may replace them. Every other
     * property can only be set inside this class.
     */
    var coupon: List<CouponBean>? = null
    var product: List<HomeGoodsData>? = null
        private set
    var couponActivityId: String? = null
        private set
    var couponActivity: CouponActivity? = null
        private set
    var bannerLink: String? = null
        private set
    var showCheckoutType: Int = 0
        private set
    var link: String? = null
        private set
    var businessLines: List<BusinessLines>? = null
    var banner: String? = null
        private set
}
