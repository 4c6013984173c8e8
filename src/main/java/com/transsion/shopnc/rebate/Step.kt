/*
 * Pairs an amount string with a count, compared by value.
 */
package com.transsion.shopnc.rebate

import androidx.annotation.Keep

@Keep
data class Step(
        val amount: String,
        val num: Int)
