/*
 * Read-only data for one product line in a package. Action code 0 reads its productSpuId and
 * productSkuId, and relationProductList may be null.
 */
package com.transsion.shopnc.order

import androidx.annotation.Keep

@Keep
class OrderPackageItemVO(
    val packageId: String,//，包裹id
    val packageNo: String,//，包裹编号
    val productMainImage: String,
    val productName: String,
    val productNum: Int,
    val productPrice: String,
    val productSkuCode: String,
    val productSkuId: String,
    val productAttributeValue: String,
    val productSpuId: String,
    val productType: Int,
    val unitPrice: String,
    val unitName: String,
    val relationProductList: List<RelationProduct>?//关联产品
)
