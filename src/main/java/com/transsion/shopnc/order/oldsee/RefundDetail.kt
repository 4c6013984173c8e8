/*
 * Holds one refund row as five nullable strings; @Keep keeps the class from being stripped or
 * renamed by shrinking.
 */
package com.transsion.shopnc.order.oldsee

import androidx.annotation.Keep

@Keep
class RefundDetail{
    var reason: String? = null
    var need_refund: String? = null
    var refunded: String? = null
    var refunded_to: String? = null
    var refunded_at: String? = null
}
