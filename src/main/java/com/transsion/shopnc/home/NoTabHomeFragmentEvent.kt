/*
 * Kept event object carrying one boolean, noTabHome, fixed at construction.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class NoTabHomeFragmentEvent(
    val noTabHome: Boolean
)
