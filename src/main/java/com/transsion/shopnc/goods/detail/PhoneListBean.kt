/*
 * Holds one phone number with an optional remark that defaults to null.
 */
package com.transsion.shopnc.goods.detail

import androidx.annotation.Keep

@Keep
class PhoneListBean(
    val phone: String,
    val remark: String? = null
)
