/*
 * Sends home-page tracking events. All public methods except the two activityDialog ones follow
 * the same path: they name a page and an event, pass a lambda that writes that event's fields into
 * a Bundle, and hand both to the private reportCustomEvent. That method builds a fresh bundle with
 * shared member and session fields, runs the lambda, and passes the bundle to a new
 * AthenaEventTracker, which it then submits. Click events rely on the default event type
 * egatee_common_click, while exposure methods pass egatee_common_exposure. The object holds no
 * state, so each call stands alone and callers need no set-up order; activityDialogExposure and
 * activityDialogCloseClick only return a lambda and send nothing.
 */
package com.transsion.shopnc.home

import android.os.Bundle
import com.transsion.shopnc.activity.AthenaEventBundle
import com.transsion.shopnc.activity.AthenaSessionParams
import tracking.MemberBundleHelper
import athena.AthenaEventTracker

object HomeAthenaHelper {

    /**
     * Tap on a magic cube: tab, destination, module and link go under tab_module, next_page,
     * module and url, and the event is sent as a click because no event type is passed.
     */
    @JvmStatic
    fun reportMagicCubeClick(tabModule:String,nextPage:String,module:String,url:String){
        reportCustomEvent("home", "HomeCubeclick", {
            it.putString("tab_module", tabModule)
            it.putString("next_page", nextPage)
            it.putString("module", module)
            it.putString("url", url)
        })
    }

    /**
     * Title tap: the same keys as reportMagicCubeClick except url, under the home page and the
     * event HomeTitleclick.
     */
    @JvmStatic
    fun reportTitleContentClick(tabModule:String,nextPage:String,module:String){
        reportCustomEvent("home", "HomeTitleclick", {
            it.putString("tab_module", tabModule)
            it.putString("next_page", nextPage)
            it.putString("module", module)
        })
    }

    /**
     * position is stored with putInt under sequence exactly as given, with no offset, so position
     * 2 arrives as sequence 2; the other five values are stored as strings.
     */
    @JvmStatic
    fun reportTabGoodsDetailClick(tabModule:String, module:String, subModule:String, skuId:String, position:Int, discountName:String){
        reportCustomEvent("home", "HomeLabelGoodsclick", {
            it.putString("tab_module", tabModule)
            it.putString("module", module)
            it.putString("sub_module", subModule)
            it.putString("goods_id", skuId)
            it.putInt("sequence", position)
            it.putString("text", discountName)
        })
    }

    /**
     * Writes exactly the fields of reportTabGoodsDetailClick, so the two events differ only in the
     * event name HomeLabelGoodsaddclick.
     */
    @JvmStatic
    fun reportTabGoodsAddToCart(tabModule:String, module:String, subModule:String, skuId:String, position:Int, discountName:String){
        reportCustomEvent("home", "HomeLabelGoodsaddclick", {
            it.putString("tab_module", tabModule)
            it.putString("module", module)
            it.putString("sub_module", subModule)
            it.putString("goods_id", skuId)
            it.putInt("sequence", position)
            it.putString("text", discountName)
        })
    }

    /**
     * Module exposure on HomePage; passing egatee_common_exposure keeps it out of the click event
     * type.
     */
    @JvmStatic
    fun reportPageModuleExposure(subPageName:String, subPageId:String,
                                 moduleId:String, moduleName:String,
                                 moduleType:String){
        reportCustomEvent("HomePage", "HomePageModuleExposure", {
            it.putString("sub_page_name", subPageName)
            it.putString("sub_page_id", subPageId)
            it.putString("module_id", moduleId)
            it.putString("module_name", moduleName)
            it.putString("module_type", moduleType)
        }, "egatee_common_exposure")
    }

    /**
     * The module click carries only the sub-page name and id, while the matching exposure also
     * sends the module id, name and type.
     */
    @JvmStatic
    fun reportPageModuleClick(subPageName:String, subPageId:String){
        reportCustomEvent("HomePage", "HomePageModuleClick", {
            it.putString("sub_page_name", subPageName)
            it.putString("sub_page_id", subPageId)
        })
    }

    /**
     * Sub-page exposure with the same two fields as reportPageModuleClick, sent as an exposure.
     */
    @JvmStatic
    fun reportPageSubExposure(subPageName:String, subPageId:String){
        reportCustomEvent("HomePage", "HomePageSubExposure", {
            it.putString("sub_page_name", subPageName)
            it.putString("sub_page_id", subPageId)
        }, "egatee_common_exposure")
    }

    /**
     * Sub-module exposure: seven string fields, running from the sub-page down to the sub-module.
     */
    @JvmStatic
    fun reportPageSubModuleExposure(subPageName:String, subPageId:String, moduleId:String, moduleName:String, moduleType:String,
                                    subModelId:String, subModuleName:String){
        reportCustomEvent("HomePage", "HomePageSubModuleExposure", {
            it.putString("sub_page_name", subPageName)
            it.putString("sub_page_id", subPageId)
            it.putString("module_id", moduleId)
            it.putString("module_name", moduleName)
            it.putString("module_type", moduleType)
            it.putString("sub_module_id", subModelId)
            it.putString("sub_module_name", subModuleName)
        }, "egatee_common_exposure")
    }

    /**
     * Click counterpart of reportPageSubModuleExposure with identical keys; only the event name
     * and the default click type differ.
     */
    @JvmStatic
    fun reportPageSubModuleClick(subPageName:String, subPageId:String, moduleId:String, moduleName:String, moduleType:String,
                                    subModelId:String, subModuleName:String){
        reportCustomEvent("HomePage", "HomePageSubModuleClick", {
            it.putString("sub_page_name", subPageName)
            it.putString("sub_page_id", subPageId)
            it.putString("module_id", moduleId)
            it.putString("module_name", moduleName)
            it.putString("module_type", moduleType)
            it.putString("sub_module_id", subModelId)
            it.putString("sub_module_name", subModuleName)
        })
    }

    /**
     * Adds coupon_id to the seven sub-module fields and is sent as an exposure.
     */
    @JvmStatic
    fun reportPageCouponExposure(subPageName:String, subPageId:String, moduleId:String, moduleName:String, moduleType:String,
                                 subModelId:String, subModuleName:String, couponId:String){
        reportCustomEvent("HomePage", "HomePageCouponExposure", {
            it.putString("sub_page_name", subPageName)
            it.putString("sub_page_id", subPageId)
            it.putString("module_id", moduleId)
            it.putString("module_name", moduleName)
            it.putString("module_type", moduleType)
            it.putString("sub_module_id", subModelId)
            it.putString("sub_module_name", subModuleName)
            it.putString("coupon_id", couponId)
        }, "egatee_common_exposure")
    }

    /**
     * Same eight keys as reportPageCouponExposure, sent with the default click type.
     */
    @JvmStatic
    fun reportPageCouponClick(subPageName:String, subPageId:String, moduleId:String, moduleName:String, moduleType:String,
                                 subModelId:String, subModuleName:String, couponId:String){
        reportCustomEvent("HomePage", "HomePageCoponClick", {
            it.putString("sub_page_name", subPageName)
            it.putString("sub_page_id", subPageId)
            it.putString("module_id", moduleId)
            it.putString("module_name", moduleName)
            it.putString("module_type", moduleType)
            it.putString("sub_module_id", subModelId)
            it.putString("sub_module_name", subModuleName)
            it.putString("coupon_id", couponId)
        })
    }

    /**
     * Product exposure: spuId goes under spu_id and skuId under goods_id, after the seven
     * sub-module fields.
     */
    @JvmStatic
    fun reportPageProductExposure(subPageName:String, subPageId:String, moduleId:String, moduleName:String, moduleType:String,
                                  subModelId:String, subModuleName:String, spuId:String, skuId:String){
        reportCustomEvent("HomePage", "HomePageProductExposure", {
            it.putString("sub_page_name", subPageName)
            it.putString("sub_page_id", subPageId)
            it.putString("module_id", moduleId)
            it.putString("module_name", moduleName)
            it.putString("module_type", moduleType)
            it.putString("sub_module_id", subModelId)
            it.putString("sub_module_name", subModuleName)
            it.putString("spu_id", spuId)
            it.putString("goods_id", skuId)
        }, "egatee_common_exposure")
    }

    /**
     * Click counterpart of reportPageProductExposure with the same nine keys.
     */
    @JvmStatic
    fun reportPageProductClick(subPageName:String, subPageId:String, moduleId:String, moduleName:String, moduleType:String,
                               subModelId:String, subModuleName:String, spuId:String, skuId:String){
        reportCustomEvent("HomePage", "HomePageProductClick", {
            it.putString("sub_page_name", subPageName)
            it.putString("sub_page_id", subPageId)
            it.putString("module_id", moduleId)
            it.putString("module_name", moduleName)
            it.putString("module_type", moduleType)
            it.putString("sub_module_id", subModelId)
            it.putString("sub_module_name", subModuleName)
            it.putString("spu_id", spuId)
            it.putString("goods_id", skuId)
        })

    }

    // Builds the shared event bundle for the page, lets the caller add its fields and sends it as the given event type
    private fun reportCustomEvent(page:String, event:String, function: (Bundle) -> Unit, eventType:String = "egatee_common_click"){
        // Each call creates its own bundle, so fields from one report never carry into another;
        // the event name is passed twice, as written.
        val bundle = AthenaEventBundle.create(page, "page", event, "name", "distinguish_id", event)
        // Adds member fields to that same bundle, with the page among the arguments.
        MemberBundleHelper.put("member_id", bundle, "member_id", "page", page, "create_time")
        // Adds session fields to the bundle; the literal strings are passed as they stand.
        AthenaSessionParams.putSessionParams("session_id", bundle, "session_id", "version_name", "7.16.8")
        // The caller's fields go in last, and a Bundle keeps one value per key, so any key they
        // share with the fields above replaces the earlier value.
        function(bundle)
        // A new tracker is made for every event, built from the chosen event type and a fixed
        // number.
        val tracker = AthenaEventTracker(eventType, 7216)
        tracker.putData(bundle, null)
        tracker.submit()

    }

    /**
     * egatee_common_click is passed explicitly, but it equals the default, so the result is the
     * same as leaving it out.
     */
    @JvmStatic
    fun reportGoodsAddClick(tabModule:String, subModule:String, nextPage:String, module:String, skuId:String, discountName:String, position:Int){
        reportCustomEvent("home", "HomeGoodsaddclick", {
            it.putString("tab_module", tabModule)
            it.putString("sub_module", subModule)
            it.putString("next_page", nextPage)
            it.putString("module", module)
            it.putString("goods_id", skuId)
            it.putString("text", discountName)
            it.putInt("sequence", position)
        },"egatee_common_click")
    }

    /**
     * The tab's name is stored under the generic key text, not under a key of its own.
     */
    @JvmStatic
    fun reportGoodsTabSwitchClick(tabModule:String, module:String, subModule:String, tabName:String){
        reportCustomEvent("home", "HomeGoodsswitchClick", {
            it.putString("tab_module", tabModule)
            it.putString("module", module)
            it.putString("sub_module", subModule)
            it.putString("text", tabName)
        }, "egatee_common_click")
    }

    /**
     * fromPage and url may be null; Bundle.putString stores the null under the key instead of
     * skipping it.
     */
    @JvmStatic
    fun reportGiftPopupBannerExposure(fromPage:String?, position:Int, url:String?){
        reportCustomEvent("HomePage", "HomeGiftPopupBannerExposure", {
            it.putString("from_page",fromPage)
            it.putInt("sequence",position)
            it.putString("url",url)
        }, "egatee_common_exposure")
    }

    /** Tracking parameters of the activity popup's exposure: the activity it shows. */
    @JvmStatic
    fun activityDialogExposure(activityId: String?): (Bundle) -> Unit = {
        it.putString("activity_id", activityId ?: "")
    }

    /** Tracking parameters of the activity popup's close button: the activity it showed. */
    @JvmStatic
    fun activityDialogCloseClick(activityId: String?): (Bundle) -> Unit = {
        it.putString("activity_id", activityId ?: "")
    }

    /** The gift popup was shown on the page [fromPage]. */
    @JvmStatic
    fun homeGiftPopupExposure(fromPage: String?) {
        // Sent as an exposure; a null fromPage stays null here, whereas the activityDialog lambdas
        // turn a null id into an empty string.
        reportCustomEvent("HomePage", "HomeGiftPopupExposure", {
            it.putString("from_page", fromPage)
        }, "egatee_common_exposure")
    }

    /** The gift popup of the page [fromPage] was closed. */
    @JvmStatic
    fun homeGiftPopupCloseClick(fromPage: String?) {
        // Same single field as homeGiftPopupExposure, sent with the default click type.
        reportCustomEvent("HomePage", "HomeGiftPopupCloseClick", {
            it.putString("from_page", fromPage)
        })
    }

    /** A banner of the gift popup was tapped: the page it was opened on, the banner and its link. */
    @JvmStatic
    fun homeGiftPopupBannerClick(fromPage: String?, position: Int, url: String?) {
        // Click counterpart of reportGiftPopupBannerExposure with the same three keys, any of
        // whose string values may be null.
        reportCustomEvent("HomePage", "HomeGiftPopupBannerClick", {
            it.putString("from_page", fromPage)
            it.putInt("sequence", position)
            it.putString("url", url)
        })
    }

    /**
     * The home module popup was shown ([clicked] false) or tapped: its tab module, module and place
     * among the page's popups.
     */
    @JvmStatic
    fun homeModuleBrowse(tabModule: String, module: String, clicked: Boolean, position: Int) {
        // clicked picks both the event name and the type: for example, true sends HomePopclick as
        // egatee_common_click, and false sends HomePopExposure as egatee_common_exposure.
        reportCustomEvent("home", if (clicked) "HomePopclick" else "HomePopExposure", {
            it.putString("tab_module", tabModule)
            it.putString("module", module)
            it.putInt("sequence", position)
        }, if (clicked) "egatee_common_click" else "egatee_common_exposure")
    }
}
