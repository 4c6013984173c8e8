/*
 * Data class for one batch-return item; only after_num, is_select and firstJoin can change after
 * construction, and @Keep stops shrinkers from renaming or removing it.
 */
package com.transsion.shopnc.aftersale

import androidx.annotation.Keep

@Keep
data class BatchReturnItem constructor(
    var after_num: Int,
    val goods_id: String,
    val goods_image: String,
    val goods_list: MutableList<BatchReturnGoodsList>?,
    val goods_name: String,
    val goods_num: String? = null,
    val goods_price: String,
    val goods_type: String,
    val is_checked: Boolean,
    var is_select: Boolean,
    var firstJoin: Boolean,
    val order_id: String,
    val promotions_id: String,
    val rec_id: String
)
