/*
 * Data class for one goods entry with its cart id, count, category, store, price strings and a
 * non-null Report. Only incentive may be null; @Keep protects it from code shrinking.
 */
package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

@Keep
data class Goods(
    val cart_id: Int,
    val cashback_amount: Int,
    val currency: String,//货币符号
    val gc_id: String,
    val gc_name: String,
    val goods_id: Int,
    val goods_image: String,
    val goods_image_url: String,
    val goods_name: String,
    val goods_num: Int,
    val goods_original_price: String,//原价
    val goods_price: String,//现价
    val promotion: String,
    val report: Report,
    val show_price: String,//展示价格
    val store_id: String,
    val store_name: String,
    val incentive:String?,
)
