/*
 * Cart data with valid shop items, invalid SKUs, amounts held as strings and the current address;
 * the nullable lists and values may be null.
 */
package com.transsion.shopnc.cart

import androidx.annotation.Keep

@Keep
class CartDataBean(val shopCartItemList: List<ShopCartItem>?,
                   val invalidCartList: List<CartSKU>?,
                   val totalAmount: String,
                   val totalDiscount: String?,
                   val totalCashback: String?,
                   val finalTotalAmount: String,
                   val currentAddress: String?)
