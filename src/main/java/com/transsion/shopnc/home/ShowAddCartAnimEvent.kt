/*
 * Event object that carries one immutable isDetail flag.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

/**
 * This is a plain class, so two instances compare by reference.
 */
@Keep
class ShowAddCartAnimEvent(
    val isDetail: Boolean,
)
