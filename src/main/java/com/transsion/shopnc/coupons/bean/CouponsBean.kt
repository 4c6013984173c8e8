/*
 * Holds one page of a coupon list: the coupons plus paging state, where hasmore, curpage and
 * page_total tell whether a next page exists.
 */
package com.transsion.shopnc.coupons.bean

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
class CouponsBean {
    /**
     * Stays null until set, so callers must tell a missing list apart from an empty one.
     */
    var coupon_list: ArrayList<CouponList>? = null
    var hasmore: Boolean = false//标志是否有下一页
    var page_total: Int = 1
    var curpage: Int = 1

    @Keep
    class CouponList {
        var coupon_desc: String? = null//"文案"
        var coupon_id: String? = null
        var coupon_list_id: String? = null
        var currency: String? = null
        var discount: String? = null
        var discount_desc: String? = null
        var end_time: String? = null
        var mark: String? = null
        var start_time: String? = null
        /**
         * Starts at 1 when never set, but null is also allowed.
         */
        var scope_of_usage: Int? = 1
    }
}
