/*
 * Has no members, so an instance carries no data and only its type tells it apart.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class FlashSaleEvent {
}
