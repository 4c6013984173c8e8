package com.transsion.shopnc.rebate.accessory

import androidx.annotation.Keep

/**
 * Invoices uploaded for one accessory incentive; saveAccessories sends the whole list again after
 * each upload.
 */
@Keep
class AccessoryUploadInvoiceRequestBody(
    var accessoryInfoDTOList: MutableList<AccessoryInfoList>?,
    val incentiveId: String?,
    val incentiveType: String?
)
