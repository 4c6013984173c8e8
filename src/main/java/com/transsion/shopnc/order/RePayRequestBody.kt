/*
 * Request body for repaying an order, identified by a nullable orderNumber.
 */
package com.transsion.shopnc.order

import androidx.annotation.Keep

@Keep
class RePayRequestBody(
    val orderNumber: String?
)
