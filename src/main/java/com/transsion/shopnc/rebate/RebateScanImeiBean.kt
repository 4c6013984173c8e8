/*
 * Holds the IMEIs a scan accepted and rejected, plus an optional bill-upload flag.
 */
package com.transsion.shopnc.rebate

import androidx.annotation.Keep

@Keep
class RebateScanImeiBean(
    val successImei: List<ImeiList>?,
    val errorImei: List<ImeiList>?,
    val needUploadBill: Boolean?
)
