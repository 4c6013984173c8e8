/*
 * Holds one goods entry of a category listing; most values are kept as strings, while only
 * goods_storage, sort and promotion_type are integers, and is_lowest_price alone is mutable,
 * nullable and defaults to null.
 */
package com.transsion.shopnc.bean

import androidx.annotation.Keep

/**
 * Keep stops R8 or ProGuard shrinking from removing or renaming the class and its properties, so
 * anything that looks them up by name still finds them.
 */
@Keep
data class CateGoodsItem(
        val amount: String,
        val cate_id: String,
        val goods_commonid: String,
        val goods_id: String,
        val goods_image: String,
        val goods_image_url: String,
        val goods_jingle: String,
        val goods_marketprice: String,
        val goods_name: String,
        val goods_price: String,
        val goods_state: String,
        val goods_storage: Int,
        val member_goods_id: String,
        val member_id: String,
        val monetary_unit: String,
        val sort: Int,
        val store_id: String,
        val promotion_type: Int,
        val step_show_price: String,
        var is_lowest_price: String? = null
)
