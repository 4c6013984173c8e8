/*
 * Holds one shop's group in the cart: seller identity, a nullable SKU list, checked state and
 * buyability.
 */
package com.transsion.shopnc.cart

import androidx.annotation.Keep

@Keep
class ShopCartItem(
    val buyerName: String,
    val cartList: List<CartSKU?>?,
    val checkedStatus: Boolean,
    val sellerId: String, // 店铺id
    val sellerShop: String, // 商店名称
    val sellerUserId: String, // 卖家用户id
    val canBuy : Boolean,
    val sellerType: Int,
    val sellerHeadImg: String?
)
