/*
 * Routes several UI callbacks to the object held in target, casting it to the type each callback
 * expects. Dismissing a guide page advances the controller to its next page; on the last page it
 * runs the controller's callback, removes the listener fragment and clears the showing flag. Rx
 * values become toasts on a reset-password screen only when kind is 10. Losing focus validates the
 * old password, and a pull-to-refresh reloads the address list. Casts are unchecked, so target
 * must match the callback in use.
 */
package com.google.firebase.crashlytics.internal.common

import android.text.TextUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.address.AddressListFragment
import com.transsion.shopnc.guide.lifecycle.V4ListenerFragment
import com.transsion.shopnc.member.account.ChangePasswordActivity
import com.transsion.shopnc.member.account.ResetPasswordActivity
import com.transsion.shopnc.utils.ToastUtils
import io.reactivex.functions.Consumer
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.home.guide.OnGuideDismissListener
import app.home.guide.NewbieGuideController

/**
 * Shared implementation of several callbacks; [kind] selects the behaviour
 * where one method serves more than one use.
 */
class v_2(@JvmField val target: Any?, @JvmField var kind: Int) : Consumer<Any?>, OnRefreshListener,
    OnGuideDismissListener, com.transsion.shopnc.member.account.FocusCallback,
    com.transsion.shopnc.member.account.AccountContactClickListener {

    override fun onDismiss() {
        val controller = target as NewbieGuideController
        // pages.size - 1 is the last index: with 3 pages, indices 0 and 1 advance, and index 2
        // ends the guide.
        if (controller.currentIndex < controller.pages.size - 1) {
            controller.currentIndex++
            controller.showPage()
        } else {
            controller.callback?.apply()
            val fragment = controller.fragment
            if (fragment != null) {
                val fm = fragment.childFragmentManager
                //region 移除监听器
                val tag = fm.findFragmentByTag("listener_fragment") as V4ListenerFragment?
                if (tag != null) {
                    // commitAllowingStateLoss lets the removal go ahead even after the fragment
                    // state was saved.
                    fm.beginTransaction().remove(tag).commitAllowingStateLoss()
                }
                //endregion
            }
            controller.isShowing = false

        }
    }

    override fun accept(o: Any?) {
        if (kind == 10) {
            val msg = o as String
            ToastUtils.showToastSafely(target as ResetPasswordActivity, msg)
        }
    }

    override fun onFocusLost() {
        val passwordActivity = target as ChangePasswordActivity
        // Validation runs only when the old-password field has text and the screen is not adding
        // an account.
        if (!TextUtils.isEmpty(passwordActivity.oldPasswordItem.editText) && !passwordActivity.isAddAccount) {
            passwordActivity.validatePassword(passwordActivity.oldPasswordItem)
        }
    }

    override fun onFocusGained() {


    }

    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        AddressListFragment.loadAddresses(target as AddressListFragment)
    }

}
