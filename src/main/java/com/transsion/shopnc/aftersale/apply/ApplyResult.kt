/*
 * Holds an application result: a refund number string, an integer audit time and an integer id.
 */
package com.transsion.shopnc.aftersale.apply

import androidx.annotation.Keep

@Keep
data class ApplyResult(val refundNo: String, val platformSellerAuditTime: Int, val id: Int)
