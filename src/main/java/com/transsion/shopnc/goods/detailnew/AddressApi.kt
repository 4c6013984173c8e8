/*
 * Immutable holder for flag strings, a batch flag object, content, payments and state; data class
 * supplies equality and copy.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class AddressApi(
    val allow_deposit: String,
    val allow_offpay: String,
    val allow_offpay_batch: AllowOffpayBatch,
    val content: Content,
    val no_send_tpl_ids: List<Any>,
    val offpay_hash: String,
    val offpay_hash_batch: String,
    val payments: Payments,
    val state: String
)
