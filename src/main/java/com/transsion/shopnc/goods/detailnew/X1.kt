/*
 * Groups a store name, a goods list, wallet strings, and price, cashback and discount totals;
 * every field is non-null and collections is typed Any.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class X1(
    val collections: Any,
    val dbr_id: Int,
    val dbr_wallet: String,
    val goods_list: List<Goods>,
    val max_dbr_wallet: String,
    val store_goods_total: Int,
    val store_name: String,
    val store_origin_price: String,
    val total_cashback_amount: String,
    val total_discount_amount: String
)
