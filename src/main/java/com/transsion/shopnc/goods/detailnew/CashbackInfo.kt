/*
 * Describes one cashback offer. Every field is required except descRule, which is null when
 * omitted.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class CashbackInfo(
    val title: String,
    val startTime: String,
    val endTime: String,
    val cashbackType: Int,
    val productCashbackPrice: String,
    val exceedFull: String,
    val exceedReturn: String,
    val status: Int,
    val cashbackTo: Int,
    val userId: String,
    val descRule: String? = null
) {
}
