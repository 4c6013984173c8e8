/*
 * Rebate rule text plus an optional activation description, both nullable.
 */
package com.transsion.shopnc.rebate

import androidx.annotation.Keep

@Keep
class ScanImeiRules(
        var content: String? = null,
        val activateDescription: String? = null)
