/*
 * Carries cart item ids and the checked state to set on them.
 */
package com.transsion.shopnc.cart

import androidx.annotation.Keep

@Keep
class CartCheckedRequestBody {
    var ids: List<String>? = null
    var checkedStatus: Boolean = false
}
