/*
 * Describes one selectable spec value; every field is nullable and starts as null.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep()
class SpecItem {
    var id: String? = null
    var goods_id: String? = null
    var value: String? = null  //规格的值
    /**
     * A boxed Boolean, so null differs from false.
     */
    var selected: Boolean? = null
}
