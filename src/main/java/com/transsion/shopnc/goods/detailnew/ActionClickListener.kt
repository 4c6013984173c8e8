/*
 * Routes a click to one of three actions chosen by type: decreasing or increasing a quantity on an
 * AddToCartSpecAdapter row, or tapping a new-user coupon. The untyped fields are cast inside each
 * branch, so callers must pass the runtime types that branch expects, or onClick throws
 * ClassCastException. The coupon path builds a request body first. It then opens login, asks the
 * home listener to load a module, or starts H5BrowseActivity with that body.
 */
package com.transsion.shopnc.goods.detailnew

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.NewUserCouponBean
import com.transsion.shopnc.home.NewUserCouponData
import com.transsion.shopnc.home.NewUserCouponTOH5RequestBody
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.adapter.NewUserDelegateAdapter
import config.ApiConfig
import kotlin.jvm.internal.Ref
import app.util2.LoginNavigator
import java.util.ArrayList

/**
 * [type] 为 0 时减少数量，为 1 时增加数量，其它值为新人券点击，此时各参数按新人券所需数据传入
 */
class ActionClickListener(
    val input: Any,
    val ref: Any,
    val data: Any,
    val adapter: Any,
    val key: Any,
    val view: Any,
    val pageId: Ref.ObjectRef<*>,
    val type: Int
) : View.OnClickListener {

    /**
     * This constructor is for the add-to-cart row and always sets type to 1, so every listener
     * built through it calls onAddClick.
     */
    constructor(
        data: Sku,
        adapter: AddToCartSpecAdapter,
        input: EditText,
        ref: Ref.IntRef,
        key: TextView,
        view: TextView,
        pageId: Ref.ObjectRef<*>
    ) : this(input, ref, data, adapter, key, view, pageId, 1)

    override fun onClick(v: View?) {
        when (type) {
            // Type 0 can only be reached through the primary constructor.
            0 -> {
                (adapter as AddToCartSpecAdapter).onReduceClick(input as EditText, key as TextView, view as TextView, adapter, data as Sku, ref as Ref.IntRef, pageId as Ref.ObjectRef<GradientPriceAdapter?>)
            }
            1 -> {
                (adapter as AddToCartSpecAdapter).onAddClick(input as EditText, key as TextView, view as TextView, adapter, data as Sku, ref as Ref.IntRef, pageId as Ref.ObjectRef<GradientPriceAdapter?>)
            }
            else -> {
                //新人券点击
                var menu1 = input as ArrayList<String>
                var eHomeAdapter1 = ref as NewUserDelegateAdapter
                var couponDataA1 = data as NewUserCouponData
                var setting1 = adapter as NewUserCouponBean
                var intentFrom = key as String
                val context = view as Context

                // The request body is built before the login check, so a null setting throws here
                // even when the user is sent to login.
                var dataA = NewUserCouponTOH5RequestBody(
                    spuIdList = menu1,
                    wxPageId = eHomeAdapter1.homePageId,
                    newUserActId = couponDataA1.couponActivityId,
                    couponIdList = couponDataA1.couponActivity?.couponIdJson,
                    theme = setting1.setting!!.theme,
                    businessFieldId = couponDataA1.couponActivity?.businessFieldId
                )
                // An empty key string sends the user to login, with no tracking and no navigation.
                if (intentFrom.isEmpty()) {
                    LoginNavigator.openLogin(context, 2)
                } else {
                    HomeTracker.trackModuleClick(
                        HomeFragment.currentPageName, HomeFragment.currentPageId, setting1.setting?.track?.module_id
                            ?: "", "specialForNewbie", "23",
                        setting1.setting?.track?.sub_module_id
                            ?: "", pageId.element as String? ?: ""
                    )
                    // With an empty homePageId, the module is loaded through the adapter's
                    // listener with pageId.element. Otherwise the H5 page at ApiConfig.htmlUrl
                    // followed by the coupon link is opened.
                    if (eHomeAdapter1.homePageId == "") {
                        eHomeAdapter1.homeClickListener.loadModule(pageId.element as String?)
                    } else {
                        HomeTracker.trackModuleClick(
                            HomeFragment.currentPageName, HomeFragment.currentPageId, setting1.setting?.track?.module_id
                                ?: "", "specialForNewbie", "23",
                            setting1.setting?.track?.sub_module_id
                                ?: "", ApiConfig.htmlUrl + couponDataA1.link
                        )
                        // This cast throws unless the view argument is an Activity rather than a
                        // plain Context.
                        val activity = context as Activity
                        val intent = Intent(activity, H5BrowseActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The URL is a plain concatenation with no separator added, so htmlUrl H
                        // and link L give HL.
                        intent.putExtra("LOADURL", ApiConfig.htmlUrl + couponDataA1.link)
                        intent.putExtra("intent_new_user_coupon_data", dataA)
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }
}
