/*
 * Kept model with two read-only integer spacing values, both initialised to zero.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class Padding {
    val leftRight: Int = 0

    val topBottom: Int = 0
}
