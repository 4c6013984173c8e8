/*
 * Read-only set of goods and promotion fields. Every property is nullable with a private setter
 * that nothing here calls, so each reads null unless it is set by reflection.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
class Report {
    var goods_id: String? = null
        private set
    var goods_common_id: String? = null
        private set
    var goods_name: String? = null
        private set
    var brand_name: String? = null
        private set
    var gc_1_name: String? = null
        private set
    var goods_price: String? = null
        private set
    var promotion_type: String? = null
        private set
    var promotion_id: String? = null
        private set
    var promotion_price: String? = null
        private set
    /**
     * Because this is a nullable Boolean, null is distinct from false.
     */
    var is_new: Boolean? = null
        private set
    var promotion_name: String? =null
        private set

}
