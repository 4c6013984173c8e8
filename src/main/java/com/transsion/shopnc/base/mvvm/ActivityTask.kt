/*
 * A Runnable that performs one action on its activity, chosen by kind.
 */
package com.transsion.shopnc.base.mvvm

/**
 * Work a reply's observer posts to its screen's UI thread once the reply is handled: kind 1 closes
 * the loading dialog the screen opened with showLoading before the request.
 */
class ActivityTask(private val activity: BaseMVVMActivity<*, *>, private val kind: Int) : Runnable {
    override fun run() {
        // Any kind other than 1 does nothing.
        when (kind) {
            1 -> activity.hideLoading()
        }
    }
}
