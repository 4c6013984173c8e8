/*
 * Holds one pre-sale record in read-only snake_case properties: goods details, purchase limits,
 * delivery text, prices and promotion data, including a nested PromotionInfo. The class has no
 * methods, so any logic on these values lives with its callers.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from stripping or renaming the class and its properties.
 */
@Keep
class PreSale {

    val now              : Long?        = null
    val state            : String?      = null
    val goods_url        : String?      = null
    val goods_name       : String?      = null
    val goods_image      : String?      = null
    val lower_limit      : Int?      = null
    val upper_limit      : Int?      = null
    val delivery         : String?      = null
    val delivery_time    : String?      = null
    val promotion_title  : String?      = null
    val promotion_name   : String?      = null
    val image_url        : String?      = null

    val sort             : String?      = null
    val presale_goods_id : String?   = null
    val goods_commonid   : String?   = null
    val store_id         : String?   = null
    val is_delete        : String?      = null
    /**
     * Prices and the deposit are text, not numbers, so callers must parse them before any
     * arithmetic.
     */
    val presale_price    : String?      = null
    val deposit          : String?      = null
    val order_goods_num  : Int?   = null
    val mansong_sort     : Int?      = null
    val updated_at       : String?      = null
    val deleted_at       : String?      = null
    val promotion_info   : PromotionInfo?        = null
    val promotion_id     : String?      = null
    val goods_id         : String?      = null
    val promotion_explain: String?      = null
    val promotion_type   : Int?   = null
    val promotion_new    : String?      = null
    /**
     * Unlike the nullable fields above, these three are non-null Longs that read 0 when not set.
     */
    val virtual_stock : Long = 0
    val start_time : Long = 0
    val end_time : Long = 0
    val show_price : String? = null
    val goods_price : String? = null
}
