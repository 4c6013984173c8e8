/*
 * Payload for adding an invoice: type code, title and content code.
 */
package com.transsion.shopnc.order.confirm

import androidx.annotation.Keep

@Keep
class InvoiceAddRequestBody(val invoiceType: Int, val invoiceTitle: String, val invoiceContent: Int)
