/*
 * Has the fields of BatchReturnGoods without either price, with image and name in swapped order.
 */
package com.transsion.shopnc.aftersale.apply

import androidx.annotation.Keep

@Keep
data class BatchReturnPackage(
    var goods_image: String? = null,
    var goods_name: String? = null,
    var goods_num: String? = null,
    var after_num: String? = null
)
