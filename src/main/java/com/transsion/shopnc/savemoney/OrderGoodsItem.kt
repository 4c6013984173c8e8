/*
 * Holds one ordered product; buildSectionEntities makes each one its own row under its order's
 * header.
 */
package com.transsion.shopnc.savemoney

import androidx.annotation.Keep

@Keep
data class OrderGoodsItem(
    val goods_id: String,
    val goods_image: String,
    val goods_name: String
)
