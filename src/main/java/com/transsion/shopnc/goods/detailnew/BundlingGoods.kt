/*
 * Holds one goods entry of a bundle as nullable strings. @Keep stops code shrinking from renaming
 * or removing the class and its members, so the snake_case property names stay exactly as written.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
class BundlingGoods {
    var goods_id: String? = null
    /**
     * From here on, properties with a private setter can be set only inside the class. Outside
     * code can assign only goods_id, goods_name, is_master, bl_num, goods_price and goods_image.
     */
    var goods_common_id: String? = null
        private set
    var goods_name: String? = null
    var is_master: String? = null
    var bl_id: String? = null
        private set
    var area_ids: String? = null
        private set
    var city_ids: String? = null
        private set
    var province_ids: String? = null
        private set
    /**
     * Prices, counts, stock and times are all kept as text, so any arithmetic or comparison on
     * them needs a null check and parsing first.
     */
    var bl_goods_price: String? = null
        private set
    var bl_goods_id: String? = null
        private set
    var bl_num: String? = null
    var goods_price: String? = null
    var goods_image: String? = null
    var promotion_id: String? = null
        private set
    var start_time: String? = null
        private set
    var end_time: String? = null
        private set
    var state: String? = null
        private set
    var created_at: String? = null
        private set
    var updated_at: String? = null
        private set
    var stock: String? = null
        private set
    var goods_distributor_brands: GoodsDistributorBrands? = null
        private set
}
