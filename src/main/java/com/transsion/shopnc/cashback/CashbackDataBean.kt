/*
 * Response model for a cashback promotion, where only the product list may be null.
 */
package com.transsion.shopnc.cashback

import androidx.annotation.Keep

@Keep
class CashbackDataBean(
        val endTime: String,
        val products: List<CashbackProduct>?,
        val rule: String,
        val startTime: String,
        val title: String
)
