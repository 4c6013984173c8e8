/*
 * Immutable record of one goods line in a batch return, with all fields non-null; @Keep preserves
 * its class and field names through code shrinking.
 */
package com.transsion.shopnc.aftersale

import androidx.annotation.Keep

@Keep
data class BatchReturnGoodsList(
    val after_num: Int,
    val bundling_num: Int,
    val goods_id: String,
    val goods_image: String,
    val goods_name: String,
    val goods_num: String,
    val goods_price: String,
    val goods_type: String,
    val order_id: String,
    val package_num: String,
    val promotions_id: String,
    val rec_id: String
    )
