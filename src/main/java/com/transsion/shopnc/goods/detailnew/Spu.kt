package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

/**
 * Kept from shrinking and renaming because field names must match the JSON keys. Only headImg has
 * a default, so every other argument must be given when built in code.
 */
@Keep
data class Spu(
    val headImg: String?= null,
    val imgList: List<String>?,
    val isPurchase: Int,
    val mainImage: String,
    val productBrandName: String,
    val productName: String,
    val publishStatus: String,
    val purchaseDay: String,
    val sellerAddress: String,
    val sellerId: String,
    val sellerShop: String,
    val sellerPhone:String,
    val sellerUserId: String,
    val soldOutTime: String,
    val spuId: String,
    val subTitle: String,
    val title: String,
    val minPrice: String,
    val maxPrice: String,
    val thirdCategoryBackId: String,
    val isPackage: Int,
    val confineCount: Int,
    val sellerType: Int,
    val isPopSeller: Boolean?,
    val firstCategoryBackName: Boolean?,
    val secondCategoryBackName: Boolean?,
    val sellerImUserId: String?
) {
    /**
     * The most of a sku with [stock] that may be bought: a positive confine count below the
     * stock, else the stock.
     */
    fun buyCap(stock: Int) = if (confineCount in 1 until stock) confineCount else stock
}
