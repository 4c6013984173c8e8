package com.transsion.shopnc.cart

import androidx.annotation.Keep

//仅仅代表sku packageList中的sku
@Keep
class PackageItem constructor(
    val id: Int,
    val skuProductName: String,
    val packageItemQuantity: Int
)
