/*
 * Nullable string fields for one after-sale operation record: its role, type, result, time, topic
 * and message.
 */
package com.transsion.shopnc.aftersale.process

import androidx.annotation.Keep

@Keep
data class AfterSalesProcessBean(
        val id: String?,
        val refund_id: String?,
        val operate_type: String?,
        val operate_role: String?,
        val operate_id: String?,
        val operate_result: String?,
        val time:String?,
        val topic:String?,
        val message:String?
)
