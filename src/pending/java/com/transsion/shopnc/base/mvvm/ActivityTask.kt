package com.transsion.shopnc.base.mvvm

/**
 * Work posted to a screen's main thread once a request has answered; [kind] 1 takes the loading
 * dialog away.
 */
class ActivityTask(private val activity: BaseMVVMActivity<*, *>, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> activity.hideLoading()
        }
    }
}
