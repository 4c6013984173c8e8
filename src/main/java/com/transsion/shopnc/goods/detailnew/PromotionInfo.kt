/*
 * Holds read-only promotion settings. Three of its fields are typed Any?, so readers must check
 * the runtime type before using them.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
class PromotionInfo {
    var editable: Boolean? = null
        private set
    var promotion_id: String? = null
        private set
    /**
     * Both limits are strings here, not numbers.
     */
    var lower_limit: String? = null
        private set
    var upper_limit: String? = null
        private set
    var settle_time: String? = null
        private set
    var promotion_type_name: Any? = null
        private set
    var goods_type_name: Any? = null
        private set
    var promotion_state_text: Any? = null
        private set
}
