/*
 * One invoice content type: a numeric key and its display label.
 */
package com.transsion.shopnc.order.confirm

import androidx.annotation.Keep

@Keep
class InvoiceContentTypeBean(val key: Int, val value: String)
