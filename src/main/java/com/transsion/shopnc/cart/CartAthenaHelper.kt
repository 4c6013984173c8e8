/*
 * Sends cart analytics events: each function passes the fixed page name "cart" and an event name
 * to AthenaTracker.track, and fills the event Bundle through the put extension at the bottom,
 * which stores each value under its own type. The youMayLike functions send nothing themselves.
 * They return a Bundle builder that the caller hands to its own tracking call. getPromotionTag
 * turns a SKU's promotion data into the tag that skuClick reports. The object also holds mutable
 * maps and a list that live for the whole process and are shared by every caller.
 */
package com.transsion.shopnc.cart

import android.os.Bundle
import com.transsion.shopnc.cashback.CashbackProduct
import tracking.AthenaTracker

object CartAthenaHelper {
    /**
     * Both maps belong to the singleton, so values put here stay until some caller removes them.
     */
    internal val pendingTrackingParams = HashMap<String, Any>()
    val trackingParams = HashMap<String, Any>()

    /**
     * Per-visit cart tracking state; HomeActivity clears both each time home is entered.
     */
    val trackMap = HashMap<String, Any>()
    val trackItems = ArrayList<Any>()

    fun cartExposure(cartCount: String, isEmpty: Boolean) {
        AthenaTracker.track("cart", "CartExposure") {
            put("cartCount", cartCount)
            put("isEmpty", isEmpty)
        }
    }

    fun skuBrowse(skuId: String?, productCount: Int, index: Int, promotionTag: String, result: String) {
        AthenaTracker.track("cart", "CartSkuBrowse") {
            put("skuId", skuId)
            put("productCount", productCount)
            put("index", index)
            put("promotionTag", promotionTag)
            put("result", result)
        }
    }

    fun checkout(skuId: String?, productCount: Int, cartIds: Any?) {
        AthenaTracker.track("cart", "CartCheckoutClick") {
            put("skuId", skuId)
            put("productCount", productCount)
            put("cartIds", cartIds)
        }
    }

    /**
     * Returns the fields as a lambda to run on a Bundle rather than sending an event. Its Any?
     * result is just the Unit from the last put.
     */
    fun youMayLikeSpuBrowse(spuId: String, productName: String?, position: Int, promotionLabel: String): Bundle.() -> Any? = {
        put("spuId", spuId)
        put("productName", productName)
        put("position", position)
        put("promotionLabel", promotionLabel)
    }

    fun youMayLikeAddToCart(spuId: String, productName: String?): Bundle.() -> Any? = {
        put("spuId", spuId)
        put("productName", productName)
    }

    fun youMayLikeItemClick(spuId: String, productName: String?): Bundle.() -> Any? = {
        put("spuId", spuId)
        put("productName", productName)
    }

    fun cashBackAddToCartClick(cashbackProduct: CashbackProduct, index: Int, canCheckOut: Boolean) {
        AthenaTracker.track("cart", "CartCashBacklistAddtocartClick") {
            put("cashbackProduct", cashbackProduct)
            put("index", index)
            put("canCheckOut", canCheckOut)
        }
    }
    fun cashBackSkuBrowse(cashbackProduct: CashbackProduct, index: Int) {
        AthenaTracker.track("cart", "CartCashBacklistBrowse") {
            put("cashbackProduct", cashbackProduct)
            put("index", index)
        }
    }
    fun cashBackSkuClick(cashbackProduct: CashbackProduct, index: Int) {
        AthenaTracker.track("cart", "CartCashBacklistskuClick") {
            put("cashbackProduct", cashbackProduct)
            put("index", index)
        }
    }

    fun deleteSku(productCount: Int, skuId: String, result: String, action: String) {
        AthenaTracker.track("cart", "CartDelgoodsClick") {
            put("skuId", skuId)
            put("productCount", productCount)
            put("result", result)
            put("action", action)
        }
    }

    /**
     * Maps a source page name to its add-to-cart event name. For example, "cart" gives
     * CartVarAddtocartClick, and any page not listed gives an empty string.
     */
    internal fun getVarAddToCartEvent(formPage: String): String {
        return when (formPage) {
            "productdetail" -> "PuctdetailVarAddtocartClick"
            "productlist" -> "PuctlistVarAddtocartClick"
            "cart" -> "CartVarAddtocartClick"
            "categories" -> "CategoriesVarAddtocartClick"
            else -> ""
        }
    }
    /**
     * Cashback wins over flash sale. A SKU with both flash-sale info and cashbackType 1 yields
     * "cashback more", and cashback of any other type yields "cashback". Flash sale alone yields
     * "flashSale", and neither yields an empty string.
     */
    internal fun getPromotionTag(sku: CartSKU): String {
        var promotionTag = if (sku.promotionInfo?.flashSaleProductInfo != null) "flashSale" else ""
        promotionTag = sku.promotionInfo?.cashbackInfo?.let {
            if (it.cashbackType == 1) "cashback more"
            else "cashback"
        } ?: promotionTag
        return promotionTag
    }

    fun skuClick(sku: CartSKU) {
        AthenaTracker.track("cart", "CartSkuClick") {
            put("skuId", sku.productSkuId)
            put("productCount", sku.productCount)
            put("promotionTag", getPromotionTag(sku))
        }
    }

    fun cartCashBackMoreClick(skuId: String?, price: String?) {
        AthenaTracker.track("cart", "CartCashBackMoreClick") {
            put("skuId", skuId)
            put("price", price)
        }
    }
}

/**
 * Puts a tracking value into the event bundle under its own type; other objects go in as text.
 */
internal fun Bundle.put(key: String, value: Any?) {
    // A null value falls to the else branch and is stored as a null String. Types not listed, such
    // as Float or a CashbackProduct, are stored via toString, so 2.5f becomes "2.5".
    when (value) {
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Boolean -> putBoolean(key, value)
        is Double -> putDouble(key, value)
        else -> putString(key, value?.toString())
    }
}
