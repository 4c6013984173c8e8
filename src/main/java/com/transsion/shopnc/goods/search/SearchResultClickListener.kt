/*
 * Handles clicks on the search result screen. Action 0 scrolls whichever result lists exist back
 * to the top, and any other action opens the H5 page or the login screen.
 */
package com.transsion.shopnc.goods.search

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.transsion.shopnc.R
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.utils.SpUtils
import config.ApiConfig
import app.util2.LoginNavigator

/**
 * The listener's action is fixed at construction, so one instance serves one button.
 */
class SearchResultClickListener(val activity: SearchResultListActivity, val action: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        val b = activity
        when(action) {
            // Both fragments are checked on their own, so the product and seller lists both reset
            // if both exist.
            0 -> {
                b.productFragment?.let {
                    // When the you-may-like list is shown, it is scrolled instead of the product
                    // list.
                    if (it.isYouMayLikeShown) {
                        val rvYouMayLike = it.view?.findViewById<View>(R.id.rvYouMayLike) as RecyclerView?
                        rvYouMayLike?.smoothScrollToPosition(0)
                    } else {
                        val rvProductlist = it.view?.findViewById<View>(R.id.rvProductlist) as RecyclerView?
                        rvProductlist?.smoothScrollToPosition(0)
                    }
                }
                b.sellerListFragment?.let {
                    val rlSellerList = it.view?.findViewById<View>(R.id.rlSellerList) as RecyclerView?
                    rlSellerList?.smoothScrollToPosition(0)
                }
            }
            else -> {
                // With no stored USERKEY, the login screen opens, passing 2, instead of the H5
                // page.
                if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
                    LoginNavigator.openLogin(b, 2)
                } else {
                    H5BrowseActivity.startWithUrl(b, ApiConfig.getH5Url())
                }
            }
        }
    }
}
