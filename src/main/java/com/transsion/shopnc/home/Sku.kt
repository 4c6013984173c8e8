/*
 * Read-only holder of one Sku's ids, names, images, string price, integer counts and nested
 * attribute and sale-unit lists.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

/**
 * This is a plain class, so two instances compare by reference rather than by field values.
 */
@Keep
class Sku(
    val attributeValueList: List<AttributeValue>,
    val id: String,
    val mainImage: String,
    val price: String,
    val sale: Int,
    val saleUnitEntityList: List<SaleUnitEntity>,
    val saleUnitStock: Int,
    val skuImages: String,
    val skuMainImage: String,
    val skuProductName: String,
    val spuId: String,
    val stock: Int,
    val title: String
)
