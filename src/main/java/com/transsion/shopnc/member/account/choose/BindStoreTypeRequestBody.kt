/*
 * Request body pairing a buyer id with an integer buyer type; @Keep keeps it intact under
 * shrinking.
 */
package com.transsion.shopnc.member.account.choose

import androidx.annotation.Keep

@Keep
class BindStoreTypeRequestBody(
    val buyerId: String?,
    val buyerType: Int
)
