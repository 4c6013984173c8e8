/*
 * Handles taps on the discount popup's list. Each tap is reported to Athena, then the handler
 * either sends the user to login with the link saved as the redirect, or clears the redirect and
 * opens the link through the dialog's jump handler.
 */
package com.transsion.shopnc.home

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.transsion.shopnc.home.adapter.HomeNewDiscountAdapter
import app.util2.LoginNavigator
import app.net.UserSession

class HomeDiscountItemClickListener(
    private val adapter: HomeNewDiscountAdapter,
    private val dialog: HomeNewDiscountDialog,
    private val pageTag: String?,
    private val position: Int?,
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rows are read from the constructor's adapter, not the callback's, at the tapped index.
        val linkData = this.adapter.data[position] as HomeLinkAndUrlData
        val link = linkData.link
        if (link != null) {
            val context = dialog.context
            if (context != null) {
                val dialogTag = dialog.athenaPageId

                HomeAthenaHelper.homeGiftPopupBannerClick(dialogTag, position, link)
                // Login is forced only when pageTag is empty and checkLogin is true; any non-empty
                // pageTag opens the link directly.
                val needHideDialog = if (TextUtils.isEmpty(pageTag)) {
                    // true 登陆跳转
                    dialog.giftPackageData?.setting?.checkLogin == true
                } else {
                    false
                }
                if (needHideDialog) {
                    UserSession.redirectUrl = link
                    LoginNavigator.openLogin(context, 2)
                } else {
                    UserSession.redirectUrl = ""

                    // The jump uses the constructor's position, not the tapped index; when it is
                    // null, no navigation happens.
                    this.position?.let {
                        HomeNewDiscountDialog.handleJumpLink(context, it, link)
                    }
                }
            }
        }
    }
}
