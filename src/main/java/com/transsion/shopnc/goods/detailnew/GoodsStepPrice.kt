/*
 * One quantity tier of a tiered price; the bounds and price are strings, and both step adapters
 * treat a step_h_num of "999999999" as an open upper bound.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
class GoodsStepPrice {
    var save_price: String? = null
        private set
    var step_h_num: String? = null
        private set
    var step_add_date: String? = null
        private set
    var step_price: String? = null
        private set
    var common_id: String? = null
        private set
    var step_id: String? = null
        private set
    var step_l_num: String? = null
        private set
}
