package com.transsion.shopnc.bean

import androidx.annotation.Keep

/**
 * Reply of hasLuckyDraw: the address of the lucky draw page for an order, null when the order has
 * none.
 */
@Keep
class LuckyDrawUrl(val url: String?)
