/*
 * One saved invoice. isDefault is mutable, and the list adapter shows it as the row's checked
 * state.
 */
package com.transsion.shopnc.order.confirm

import androidx.annotation.Keep

@Keep
class InvoiceBean(
    val buyerId: String,
    val buyerUserId: String,
    val id: Long,
    val invoiceContent: Int,
    val invoiceContentExplain: String,
    val invoiceTitle: String,
    val invoiceType: Int,
    var isDefault: Boolean
)
