/*
 * Handles a click on a seller card in one of two modes chosen by type. Type 0 shows the seller's
 * phone number in a toast, but only when a USERKEY is stored, and opens login otherwise. Any other
 * type tracks the seller id and opens the seller's page, as an H5 page when sellerType is "6" and
 * through g_2.j otherwise. Module ids for tracking come from the adapter's homeSetting and fall
 * back to an empty string.
 */
package com.transsion.shopnc.home.adapter

import android.app.Activity
import android.view.View
import com.egatee.store.R
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.SellerCardSellerInfoData
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import com.facebook.login.widget.g_2
import config.ApiConfig
import app.util2.LoginNavigator

class SellerCardClickListener(
    private val adapter: SellerCardDelegateAdapter,
    private val sellerInfo: SellerCardSellerInfoData,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type){
            0 -> {
                val mContext = adapter.context
                // If the adapter has no context, the click does nothing.
                mContext?.let {
                    // An empty stored USERKEY counts as logged out.
                    if (SpUtils.getString2("USERKEY").isEmpty()){
                        LoginNavigator.openLogin(adapter.context, 2)
                    }else{
                        // In this mode the last tracking argument is the contact phone number, not
                        // the seller id.
                        HomeTracker.trackModuleClick(HomeFragment.currentPageName,HomeFragment.currentPageId,adapter.homeSetting?.track?.module_id?:"","shopCard","18",adapter.homeSetting?.track?.sub_module_id?:"",sellerInfo.contactTel?:"")
                        // The toast text is the phone label, a colon, the number and a trailing
                        // slash, so a label "Phone" and number 0123 give "Phone:0123/".
                        ToastUtils.showToast(
                            mContext as Activity,
                            adapter.context?.getString(R.string.phone) + ":" + sellerInfo.contactTel + "/",
                            null
                        )
                    }
                }
            }
            else -> {
                // Used as the fallback user id when the seller has no userId.
                var userId = ""

                HomeTracker.trackModuleClick(HomeFragment.currentPageName,HomeFragment.currentPageId,adapter.homeSetting?.track?.module_id?:"","shopCard","18",adapter.homeSetting?.track?.sub_module_id?:"",sellerInfo.id?:"")
                // Only sellerType "6" opens an H5 page built from ApiConfig.sellerHomeUrl.
                if (sellerInfo.sellerType=="6"){
                    H5BrowseActivity.startWithUrl(adapter.context as Activity, ApiConfig.sellerHomeUrl(sellerInfo.id))
                }else{
                    g_2.j(
                        adapter.context,
                        sellerInfo.id?:"",
                        sellerInfo.userId?:userId,
                        null
                    )
                }
            }
        }
    }
}
