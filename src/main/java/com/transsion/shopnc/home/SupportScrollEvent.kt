/*
 * Event that carries one immutable supportScroll flag.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class SupportScrollEvent(
    val supportScroll: Boolean,
)
