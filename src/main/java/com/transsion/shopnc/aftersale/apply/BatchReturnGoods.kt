/*
 * Describes one goods line in a batch return; every field, counts and prices included, is a
 * nullable string defaulting to null.
 */
package com.transsion.shopnc.aftersale.apply

import androidx.annotation.Keep

@Keep
data class BatchReturnGoods(
    var goods_name: String? = null,
    var goods_image: String? = null,
    var goods_num: String? = null,
    var after_num: String? = null,
    var goods_price: String? = null,
    var price: String? = null
)
