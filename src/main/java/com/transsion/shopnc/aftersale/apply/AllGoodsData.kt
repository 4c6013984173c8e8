/*
 * Mutable holder for a goods entry and its return packages; every field defaults to null.
 */
package com.transsion.shopnc.aftersale.apply

import androidx.annotation.Keep

@Keep
data class AllGoodsData(
    var packageList: List<BatchReturnPackage>? = null,
    var rec_id: String? = null,
    var goods_image: String? = null,
    var goods_num: String? = null
)
