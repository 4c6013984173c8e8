/*
 * Holds a list of cart lines as a single request body.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class AddToCartRequestBodyBean(val shopCartList: List<ShopCart>)
