/*
 * One ordered product line offered for after-sales, with image, attribute, counts, paid amount and
 * optional package contents; @Keep stops code shrinking from removing or renaming its fields.
 */
package com.transsion.shopnc.aftersale.list

import androidx.annotation.Keep
import com.transsion.shopnc.aftersale.info.PackageItemAfterSale
import java.math.BigDecimal

@Keep
data class GoodsList(
        val orderChildId: String,
        val orderItemId: String,
        val productMainImage: String,
        val productAttribute: String,
        val productCount: String,
        val productName: String,
        val productSkuId: String, //商品skuld
        val productSpuId: String,//商品spuld
        val realAmount: BigDecimal,
        val canApplyProductCount: Int,
        val isApply: Boolean,//是否将商品售后申请中
        val productType: Int,
        val packageItemList: MutableList<PackageItemAfterSale>?
)
