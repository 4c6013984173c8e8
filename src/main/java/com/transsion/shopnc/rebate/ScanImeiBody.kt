/*
 * Request body sending one scanned IMEI, with rebate type defaulting to 1.
 */
package com.transsion.shopnc.rebate

import androidx.annotation.Keep

@Keep
class ScanImeiBody(
        val rebateType: Int = 1,
        val scanImei: String)
