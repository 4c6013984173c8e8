package com.transsion.shopnc.order.confirm

import android.widget.PopupWindow
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.order.oldsee.OldOrderListFragment
import com.transsion.shopnc.savemoney.SaveMoneyActivity
import com.transsion.shopnc.system.SettingActivity

/**
 * Deferred UI action on target; kind decides its type: 0 popup, 1 order list, 2 savings screen,
 * otherwise settings screen.
 */
class ViewActionRunnable(private val target: Any?, private val kind: Int) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        (target as PopupWindow).dismiss()
      }
      1 -> {
        with(target as OldOrderListFragment) {
          // The page index is advanced before loading, so each run fetches the next page.
          pageNum += 1
          loadOrders(pageNum, searchKeyword)
        }
      }
      2 -> {
        val activity = target as SaveMoneyActivity
        // A false result is pushed before loading the next page.
        activity.viewModel.resultLiveData.value = ApiResult<Any?>(false)
        activity.viewModel.loadNextPage()
      }
      else -> {
        val activity = target as SettingActivity
        // Skipped while finishing so the dialog is not dismissed from a window being torn down.
        if (!activity.isFinishing && activity.logoutSheet != null) {
          activity.logoutSheet!!.dismiss()
          activity.logoutSheet = null
        }
      }
    }
  }
}
