/*
 * Holds one promotion's details as nullable properties. The setters are private, so code outside
 * the class can only read them. The class itself assigns none of them, so each one stays null
 * unless it is set by reflection.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
class Promotion {
    var type: String? = null
        private set
    var promotion_id: String? = null
        private set
    var title: String? = null
        private set
    var sub_title: String? = null
        private set
    var explain: String? = null
        private set
    var start_date: String? = null
        private set
    var end_date: String? = null
        private set
    var promotion_type: String? = null
        private set
    var gio_promotion_type: String? = null
        private set
    var rule_group_id: String? = null
        private set
    var amount_type: String? = null
        private set
    /**
     * This is an Int here, while PromotionInfo keeps its lower_limit as a String.
     */
    var lower_limit: Int? = null
        private set
    var show_price: String? = null
        private set
    /**
     * Because this is a nullable Boolean, null is a third state apart from true and false.
     */
    var show_origin_price: Boolean? = null
        private set
    var down_price: String? = null
        private set
    var step: List<Step>? = null
        private set
}
