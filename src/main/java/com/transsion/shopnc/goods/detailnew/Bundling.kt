/*
 * Mutable holder of bundle promotion fields, each nullable and null until assigned; most are
 * Strings, some Int, plus a BundlingGoods list.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
class Bundling {
    /**
     * Only currency, master_goods_id, min_limit, origin_price, bl_id, bl_price and
     * bundling_goods_list have public setters; every other property is read-only outside this
     * class.
     */
    var currency: String? = null
    var promotion_id: String? = null
        private set
    var master_goods_id: String? = null
    var master_goods_name: String? = null
        private set
    var min_limit: String? = null
    var max_limit: String? = null
        private set
    var origin_price: String? = null
    var start_time: String? = null
        private set
    var end_time: String? = null
        private set
    var created_at: String? = null
        private set
    var updated_at: String? = null
        private set
    var bl_id: String? = null
    var bl_sum: String? = null
        private set
    var bl_price: String? = null
    var bl_sold_count: String? = null
        private set
    var distributor_id: Int? = null
        private set
    var state: String? = null
        private set
    var stock: Int? = null
        private set
    var area_ids: String? = null
        private set
    var city_ids: String? = null
        private set
    var province_ids: String? = null
        private set
    var package_num: Int? = null
        private set
    var bundling_goods_list: List<BundlingGoods>? = null
}
