package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

// 商城店铺消息标签类
@Keep
data class ShopMessage(
    val store_name: String,
    val store_info: String,
    val store_phone: String
)
