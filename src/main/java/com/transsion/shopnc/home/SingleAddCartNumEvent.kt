/*
 * Event that wraps a list of single add-to-cart items.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

import com.transsion.shopnc.cart.SingleAddToCartBean

/**
 * The list is nullable, so consumers must handle its absence.
 */
@Keep
class SingleAddCartNumEvent(val list:List<SingleAddToCartBean>?)
