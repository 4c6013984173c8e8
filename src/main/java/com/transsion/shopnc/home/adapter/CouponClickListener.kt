/*
 * Handles a tap on one coupon in the home coupon module. A user with no stored USERKEY is sent to
 * the login screen. Otherwise the tap is reported to HomeTracker with the module's track ids and
 * the coupon id, and the adapter's homeClickListener is asked to scroll to that coupon with its
 * maxGetCount and id. The coupon is read from adapter.mData at the position fixed at construction,
 * so the list must still hold an entry there when the tap arrives.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.utils.SpUtils
import app.util2.LoginNavigator

/**
 * The type value picks a branch, but both branches run the same steps, so every type behaves
 * alike.
 */
class CouponClickListener(
    private val context: Context,
    private val adapter: CouponsDelegateAdapter,
    private val position: Int,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // TextUtils.isEmpty treats a null and an empty USERKEY alike, and both count as
                // signed out.
                if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
                    LoginNavigator.openLogin(context, 2)
                } else {
                    // A missing setting or track gives empty module and sub-module ids, so the
                    // click is still reported.
                    HomeTracker.trackCouponClick(
                        HomeFragment.currentPageName,
                        HomeFragment.currentPageId,
                        adapter.item.setting?.track?.module_id ?: "",
                        adapter.item.setting?.track?.sub_module_id ?: "",
                        adapter.mData[position].id
                    )
                    adapter.mData[position].alreadyGetCount
                    adapter.homeClickListener.scrollToPosition(position, adapter.mData[position].maxGetCount, adapter.mData[position].id)
                }
            }
            else -> {
                if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
                    LoginNavigator.openLogin(context, 2)
                } else {
                    HomeTracker.trackCouponClick(
                        HomeFragment.currentPageName,
                        HomeFragment.currentPageId,
                        adapter.item.setting?.track?.module_id ?: "",
                        adapter.item.setting?.track?.sub_module_id ?: "",
                        adapter.mData[position].id
                    )
                    adapter.mData[position].alreadyGetCount
                    adapter.homeClickListener.scrollToPosition(position, adapter.mData[position].maxGetCount, adapter.mData[position].id)
                }
            }
        }
    }

}
