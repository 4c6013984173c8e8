/*
 * Sends home-page analytics events and turns link strings from popups and modules into navigation.
 * Each track method forwards its arguments as named string or int parameters to
 * AthenaTracker.track under the home or HomePage category, some adding fixed values.
 * mapLinkToPageName classifies a link by substring for the next_page field. openLink uses a
 * similar ordered chain of substring checks to pick a destination screen. extractPageId reads
 * pageId after skipping the link's first four characters, and HomeClickListener2 calls these last
 * three.
 */
package com.transsion.shopnc.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import tracking.AthenaTracker
import com.facebook.login.widget.k_2
import com.transsion.shopnc.env.h5.H5BrowseActivity
import config.ApiConfig
import share.ShopNavigator

/**
 * 统一首页 & 通用行为埋点
 */
object HomeTracker {

    // === 基础点击 / 曝光 ===

    @JvmStatic
    fun trackTitleClick(tabModule: String, nextPage: String, module: String) {
        // Records a title click in the home category, with the three values passed through
        // unchanged.
        AthenaTracker.track("home", "HomeTitleclick") { params ->
            params.putString("tab_module", tabModule)
            params.putString("next_page", nextPage)
            params.putString("module", module)
        }
    }

    @JvmStatic
    fun trackTabGoodsDetailClick(
        tabModule: String,
        module: String,
        subModule: String,
        skuId: String,
        position: Int,
        discountName: String
    ) {
        // position is the only int parameter; every other field goes out as a string.
        AthenaTracker.track("home", "HomeLabelGoodsclick") { params ->
            params.putString("tab_module", tabModule)
            params.putString("module", module)
            params.putString("sub_module", subModule)
            params.putString("sku_id", skuId)
            params.putInt("position", position)
            params.putString("discount_name", discountName)
        }
    }

    /** 魔方点击 */
    @JvmStatic
    fun trackMagicCubeClick(
        tabModule: String,
        nextPage: String,
        module: String,
        url: String
    ) {
        // The raw url is sent alongside next_page, so both the destination class and the exact
        // address are recorded.
        AthenaTracker.track("home", "HomeCubeclick") { params ->
            params.putString("tab_module", tabModule)
            params.putString("next_page", nextPage)
            params.putString("module", module)
            params.putString("url", url)
        }
    }

    /** 添加购物车（普通商品列表） */
    @JvmStatic
    fun trackGoodsAddClick(
        tabModule: String,
        subModule: String,
        skuId: String,
        discountName: String,
        position: Int
    ) {
        // next_page is always "home" and module always empty here, whatever the caller's context.
        AthenaTracker.track("home", "HomeGoodsaddclick") { params ->
            params.putString("tab_module", tabModule)
            params.putString("sub_module", subModule)
            params.putString("next_page", "home")
            params.putString("module", "")
            params.putString("sku_id", skuId)
            params.putString("discount_name", discountName)
            params.putInt("position", position)
        }
    }

    @JvmStatic
    fun trackGoodsTabSwitch(
        tabModule: String,
        module: String,
        subModule: String,
        tabName: String
    ) {
        // Records which goods tab was chosen, identified by tabName within the given module.
        AthenaTracker.track("home", "HomeGoodsswitchClick") { params ->
            params.putString("tab_module", tabModule)
            params.putString("module", module)
            params.putString("sub_module", subModule)
            params.putString("tab_name", tabName)
        }
    }

    /**
     * Every argument except the two page fields defaults to an empty string, so callers can omit
     * module details and all seven keys are still sent.
     */
    @JvmStatic
    fun trackModuleClick(
        subPageName: String,
        subPageId: String,
        moduleId: String = "",
        moduleName: String = "",
        moduleType: String = "",
        subModelId: String = "",
        url: String = ""
    ) {
        AthenaTracker.track("HomePage", "HomePageModuleClick") { params ->
            params.putString("sub_page_name", subPageName)
            params.putString("sub_page_id", subPageId)
            params.putString("module_id", moduleId)
            params.putString("module_name", moduleName)
            params.putString("module_type", moduleType)
            params.putString("sub_model_id", subModelId)
            params.putString("url", url)
        }
    }


    @JvmStatic
    fun trackModuleExposure(
        subPageName: String,
        subPageId: String,
        moduleId: String,
        moduleName: String,
        moduleType: String
    ) {
        // Exposure counterpart of trackModuleClick, without sub_model_id and url and with no
        // defaults, so all five values must be given.
        AthenaTracker.track("HomePage", "HomePageModuleExposure") { params ->
            params.putString("sub_page_name", subPageName)
            params.putString("sub_page_id", subPageId)
            params.putString("module_id", moduleId)
            params.putString("module_name", moduleName)
            params.putString("module_type", moduleType)
        }
    }

    // 首页页面埋点

    @JvmStatic
    fun trackProductClick(
        subPageName: String,
        subPageId: String,
        moduleId: String,
        moduleName: String,
        moduleType: String,
        subModelId: String,
        spuId: String,
        skuId: String,

        ) {
        // sub_module_name is always sent empty for product clicks, whereas trackProductExposure
        // takes it from the caller.
        AthenaTracker.track("HomePage", "HomePageProductClick") { params ->
            params.putString("sub_page_name", subPageName)
            params.putString("sub_page_id", subPageId)
            params.putString("module_id", moduleId)
            params.putString("module_name", moduleName)
            params.putString("module_type", moduleType)
            params.putString("sub_model_id", subModelId)
            params.putString("sub_module_name", "")
            params.putString("spu_id", spuId)
            params.putString("sku_id", skuId)
        }
    }
    @JvmStatic
    fun trackCouponClick(
        subPageName: String,
        subPageId: String,
        moduleId: String,
        subModelId: String,
        couponId: String,
    ) {
        // module_name and module_type are fixed to coupons and 14 and sub_module_name to empty, so
        // callers pass only page, module and coupon ids.
        AthenaTracker.track("HomePage", "HomePageCoponClick") { params ->
            params.putString("sub_page_name", subPageName)
            params.putString("sub_page_id", subPageId)
            params.putString("module_id", moduleId)
            params.putString("module_name", "coupons")
            params.putString("module_type", "14")
            params.putString("sub_model_id", subModelId)
            params.putString("sub_module_name", "")
            params.putString("coupon_id", couponId)
        }
    }
    @JvmStatic
    fun trackProductExposure(
        subPageName: String,
        subPageId: String,
        moduleId: String,
        moduleName: String,
        moduleType: String,
        subModelId: String,
        subModuleName: String,
        spuId: String,
        skuId: String,

    ) {
        // All nine values come from the caller, including sub_module_name, which the click event
        // leaves empty.
        AthenaTracker.track("HomePage", "HomePageProductExposure") { params ->
            params.putString("sub_page_name", subPageName)
            params.putString("sub_page_id", subPageId)
            params.putString("module_id", moduleId)
            params.putString("module_name", moduleName)
            params.putString("module_type", moduleType)
            params.putString("sub_model_id", subModelId)
            params.putString("sub_module_name", subModuleName)
            params.putString("spu_id", spuId)
            params.putString("sku_id", skuId)
        }
    }

    @JvmStatic
    fun trackCouponExposure(
        subPageName: String,
        subPageId: String,
        moduleId: String,
        moduleName: String,
        moduleType: String,
        subModelId: String,
        couponId: String,
    ) {
        // Unlike trackCouponClick, module name and type come from the caller here; only
        // sub_module_name is fixed to empty.
        AthenaTracker.track("HomePage", "HomePageCouponExposure") { params ->
            params.putString("sub_page_name", subPageName)
            params.putString("sub_page_id", subPageId)
            params.putString("module_id", moduleId)
            params.putString("module_name", moduleName)
            params.putString("module_type", moduleType)
            params.putString("sub_model_id", subModelId)
            params.putString("sub_module_name", "")
            params.putString("coupon_id", couponId)
        }
    }

    @JvmStatic
    fun trackSubModuleClick(
        subPageName: String,
        subPageId: String,
        moduleId: String,
        moduleName: String,
        moduleType: String,
        subModelId: String,
        subModuleName: String,
        targetId: String? = null,
    ) {
        // A null or omitted targetId is sent as an empty string, so target_id is present on every
        // sub-module click.
        AthenaTracker.track("HomePage", "HomePageSubModuleClick") { params ->
            params.putString("target_id", targetId ?: "")
            params.putString("sub_page_name", subPageName)
            params.putString("sub_page_id", subPageId)
            params.putString("module_id", moduleId)
            params.putString("module_name", moduleName)
            params.putString("module_type", moduleType)
            params.putString("sub_model_id", subModelId)
            params.putString("sub_module_name", subModuleName)
        }
    }

    @JvmStatic
    fun trackSubModuleExposure(
        subPageName: String,
        subPageId: String,
        moduleId: String,
        moduleName: String,
        moduleType: String,
        subModelId: String,
        subModuleName: String,
    ) {
        // Carries the same fields as trackSubModuleClick except target_id.
        AthenaTracker.track("HomePage", "HomePageSubModuleExposure") { params ->
            params.putString("sub_page_name", subPageName)
            params.putString("sub_page_id", subPageId)
            params.putString("module_id", moduleId)
            params.putString("module_name", moduleName)
            params.putString("module_type", moduleType)
            params.putString("sub_model_id", subModelId)
            params.putString("sub_module_name", subModuleName)
        }
    }

    @JvmStatic
    fun trackGiftPopupBannerExposure(index: Int, moduleType: String?, moduleId: String?) {
        // moduleType and moduleId are nullable and passed through as given, and index is sent as
        // an int.
        AthenaTracker.track("HomePage", "HomeGiftPopupBannerExposure") { params ->
            params.putString("module_type", moduleType)
            params.putInt("index", index)
            params.putString("module_id", moduleId)
        }
    }

    // 构造与打开跳转链接
    @JvmStatic
    fun mapLinkToPageName(link: String): String {
        // Checks run in order and the first match wins. A link containing both type=product and
        // Product gives productdetail, and one containing ProductCategory gives categories. Only
        // the Category check ignores case, so "category?level=1" gives categories while "search"
        // matches nothing and gives "".
        return when {
            link.contains("type=product") -> "productdetail"
            link.contains("Category", true) -> "categories"
            link.contains("Product") -> "productlist"
            link.contains("Search") -> "Search"
            link.contains("AfterSales") -> "after sales"
            link.contains("Coupon") -> "MyCoupon"
            link.contains("Order") -> "MyOrders"
            link.contains("Wallet") -> "MyWallet"
            link.contains("Address") -> "Address"
            link.contains("h5") -> "flash sales"
            else -> ""
        }
    }

    @JvmStatic
    fun openLink(context: Context, link: String, sellerId: String?) {
        // The first matching check picks the branch, in the order type=product, Category ignoring
        // case, Activity, type=h5, then web_url; a link that matches none of them does nothing.
        when {
            // 通用商品详情：type=product & spuId & skuId
            link.contains("type=product") -> {
                // As in extractPageId, the first four characters are skipped before parsing. A
                // missing spuId or skuId is passed on as an empty string.
                val uri = Uri.parse(link.substring(4))
                val spuId = uri.getQueryParameter("spuId").orEmpty()
                val skuId = uri.getQueryParameter("skuId").orEmpty()
                k_2.openGoodsDetailBySku(context, spuId, skuId)
            }
            // 分类页
            link.contains("Category", true) -> {
                // A Category link holding neither appFragment nor a case-sensitive category? opens
                // nothing, and the later Activity and h5 checks are never tried.
                if (link.contains("appFragment")) {
                    val uri = Uri.parse(link.substring(4))
                    val category = uri.getQueryParameter("category")
                    // Opens search with an empty keyword, only the category filter set and the
                    // flag true; category is null when the query lacks it.
                    ShopNavigator.openSearchWithFilters(context, "", null, null, null, true, category)
                } else if (link.contains("category?")) {
                    val uri = Uri.parse(link.substring(4))
                    val category = uri.getQueryParameter("category")
                    val level = uri.getQueryParameter("level")
                    // category and level are each null when absent from the query, and both are
                    // passed on as they are.
                    ShopNavigator.openCategorySearch(context, category, level)
                }
            }
            // 活动 h5 或其它 Activity
            link.contains("Activity") -> {
                // The segment after the first '&' is loaded as the target class. For example,
                // X&a.b.PageActivity&wxPageId=5 starts a.b.PageActivity with the extra 5.
                val parts = link.split("&")
                val wxPageIds = parts.filter { it.contains("wxPageId") }
                val intent = Intent(context, Class.forName(parts[1]))
                for (item in wxPageIds) {
                    if (item.contains("wxPageId=")) {
                        // The id is everything after the segment's first nine characters, which is
                        // the text after wxPageId= when the segment begins with it. Every matching
                        // segment writes the same key, so the last one wins.
                        val id = item.substring("wxPageId=".length)
                        intent.putExtra("wxPageId=", id)
                        // seller_id is added only together with a wxPageId segment and only when
                        // it is non-empty.
                        if (!sellerId.isNullOrEmpty()) {
                            intent.putExtra("seller_id", sellerId)
                        }
                    }
                }
                context.startActivity(intent)
            }
            link.contains("type=h5") -> {
                val parts = link.split("&")
                // An h5 link without any '&' is ignored.
                if (parts.size > 1) {
                    // Everything after the first '&' is kept, later '&'s included. For
                    // type=h5&path?a=1&b=2, parts[0] is 7 characters long, so path?a=1&b=2 is
                    // appended to ApiConfig.baseUrl.
                    val url = link.substring(parts[0].length + 1)
                    // Both h5 branches cast context to Activity, so they need an Activity context
                    // rather than an application one.
                    H5BrowseActivity.startWithUrl(context as Activity, ApiConfig.baseUrl + url)
                }
            }
            // web_url：取 & 分隔后的第二段作为网页地址
            !link.contains("web_url").not() -> {
                val parts = link.split("&")
                // Only the text between the first and second '&' is opened, and it is used as a
                // full address without ApiConfig.baseUrl.
                H5BrowseActivity.startWithUrl(context as Activity, parts[1])
            }
            else -> {

            }
        }
    }

    /** 去掉 link 前 4 个字符后解析其中的 pageId 参数 */
    @JvmStatic
    fun extractPageId(link: String): String? {
        // A link shorter than four characters makes substring throw. The result is null when the
        // query has no pageId; a query of ?pageId=12 gives "12".
        val uri = Uri.parse(link.substring(4))
        return uri.getQueryParameter("pageId")
    }
}
