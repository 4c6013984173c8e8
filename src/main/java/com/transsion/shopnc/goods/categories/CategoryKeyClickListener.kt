/*
 * Sends the user to login when key is empty, passing the extra argument 2. With a non-empty key,
 * type 0 opens login without that argument, while any other type opens the help page in the in-app
 * browser.
 */
package com.transsion.shopnc.goods.categories

import android.view.View
import com.transsion.shopnc.env.h5.H5BrowseActivity
import config.ApiConfig
import app.util2.LoginNavigator

class CategoryKeyClickListener(
    private val key: String,
    private val fragment: CategoryNewFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                if (key.isEmpty())
                    LoginNavigator.openLogin(
                        fragment.context,
                        2
                    )
                else
                    LoginNavigator.openLogin(fragment.context)
            }
            else -> {
                if (key.isEmpty()) {
                    LoginNavigator.openLogin(
                        fragment.context,
                        2
                    )
                } else {
                    H5BrowseActivity.startWithUrl(fragment.requireActivity(), ApiConfig.helpUrl())
                }
            }
        }
    }
}
