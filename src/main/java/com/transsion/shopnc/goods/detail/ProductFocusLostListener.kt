/*
 * Casts target to a different type in each method, so each method works only with the matching
 * kind of target. callPhone needs an Activity and starts a direct call intent. onFocusLost needs a
 * ChangePasswordActivity whose new password it checks. removeRoute needs a mutable set of routes.
 * The no-argument constructor supplies an empty insertion-ordered route set, which only
 * removeRoute can use.
 */
package com.transsion.shopnc.goods.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.transsion.shopnc.member.account.ChangePasswordActivity
import com.transsion.shopnc.member.account.FocusCallback
import okhttp3.Route
import java.util.LinkedHashSet

/**
 * Depending on use, target holds an activity, a set of routes or a response type.
 */
class ProductFocusLostListener(@JvmField var target: Any) : FocusCallback {

    constructor() : this(LinkedHashSet<Route>())

    fun callPhone(phone: String?) {
        //用intent启动拨打电话
        val intent = Intent()
        intent.action = Intent.ACTION_CALL
        intent.data = Uri.parse("tel:$phone")
        (target as Activity).startActivity(intent)

    }

    override fun onFocusGained() {
        // nop
    }

    override fun onFocusLost() {

        val newPasswordItem =(target as ChangePasswordActivity).newPasswordItem
        /**
         * 密码不为空时才进行校验
         */
        if (!TextUtils.isEmpty(newPasswordItem.getEditText())) {
            (target as ChangePasswordActivity).validatePassword(newPasswordItem)
        }
    }

    /**
     * The lock is this listener, so removals made through the same listener run one at a time.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        (target as MutableSet<Route>).remove(route)
    }
}
