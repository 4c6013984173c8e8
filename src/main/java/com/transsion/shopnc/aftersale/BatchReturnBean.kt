package com.transsion.shopnc.aftersale

import androidx.annotation.Keep

/**
 * 批量退货--确认退货清单表
 **/
@Keep
data class BatchReturnBean(val items: List<BatchReturnItem>?)
