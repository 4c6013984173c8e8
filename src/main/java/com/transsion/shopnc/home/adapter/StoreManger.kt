/*
 * Builds each target address from ApiConfig and hands it, with the caller's context, to
 * LoginNavigator.openUrl.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import app.util2.LoginNavigator
import com.transsion.shopnc.home.HomeSetting
import com.transsion.shopnc.home.PopCategoryData
import config.ApiConfig

/**
 * Opens what the home page's category, marketing and recommended-seller modules point at: the
 * category and marketing pages of the shop's site and a seller's store page, in the H5 browser.
 */
object StoreManger {

    /** The category page of the entry's category. */
    @JvmStatic
    fun openCategory(item: PopCategoryData, context: Context) {
        // The id follows a dash: category id 12 gives baseUrl/category/-12.
        LoginNavigator.openUrl(context, ApiConfig.baseUrl + "/category/-" + item.category?.id)
    }

    /** The page of the entry's marketing activity. */
    @JvmStatic
    fun openMarketing(item: PopCategoryData, context: Context) {
        // Marketing addresses take the same shape under /market/-.
        LoginNavigator.openUrl(context, ApiConfig.baseUrl + "/market/-" + item.marketing?.id)
    }

    /** The store page of a recommended seller. */
    @JvmStatic
    fun openStoreHome(seller: HomeSetting, context: Context) {
        // Both store-page entries end in the id overload below.
        openStoreHome(seller.id, context)
    }

    /** The store page of the seller with this id. */
    @JvmStatic
    fun openStoreHome(sellerId: Any?, context: Context) {
        // The id may be of any type and is turned to text with toString, so 7 and "7" give the
        // same address; a null id is passed on as null.
        LoginNavigator.openUrl(context, ApiConfig.sellerHomeUrl(sellerId?.toString()))
    }
}
