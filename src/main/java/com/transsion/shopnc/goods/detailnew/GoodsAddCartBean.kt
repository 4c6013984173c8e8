/*
 * Holds three read-only nullable strings, all null by default.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
class GoodsAddCartBean {
    val area_info: String? = null
    val error: String? = null
    val flag: String? = null
}
