/*
 * Request body pairing an examine image path with an optional IMEI list.
 */
package com.transsion.shopnc.rebate

import androidx.annotation.Keep

@Keep
class SubmitImeiExamineBody(
        val examineImagePath: String, val imeiList: List<String>?)
