/*
 * Holds one page of points history: paging fields plus the entries that IntegralAdapter renders.
 */
package com.transsion.shopnc.integral.bean

import androidx.annotation.Keep

@Keep
class IntegralListBean {

    var hasmore: Boolean? = null
    var page_total: String? = null
    var total: String? = null
    var items: ArrayList<ItemsList>? = null

    @Keep
    class ItemsList {
        var content: String? = null
        var points_amount: String? = null
        var sign_date: String? = null
        var title: String? = null
        /**
         * IntegralAdapter renders only 0 (gain) and 1 (spend); any other value leaves the row
         * unbound.
         */
        var usage_type: Int? = null
    }
}
