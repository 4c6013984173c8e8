/*
 * Shows the buyer's id and name from the launching intent and starts a timer that runs a
 * dispatched task shortly after opening and then once a minute. Timer ticks and handler messages
 * are routed through callback objects built with this activity, and the view model's qrCodeResult
 * is observed for the activity's lifetime. onDestroy cancels the timer and drops any queued
 * handler messages, so no scheduled work reaches the activity after it is gone.
 */
package com.transsion.shopnc.member.qrcode

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import app.callbacks.DispatchTimerTask
import app.databinding.LoadingDialog
import org.greenrobot.eventbus.EventBus
import app.app.observer.DispatchObserver
import com.egatee.store.R
import com.transsion.shopnc.R.id
import com.transsion.shopnc.address.AddressMessageCallback
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityBuyerQrBinding
import java.util.Timer

/**
 * 我的二维码
 */
class MyQRCodeActivity : BaseMVVMActivity<MyQRCodeViewModel, ActivityBuyerQrBinding>() {
    /**
     * Views found by id are kept here by findCachedView; a failed lookup is not stored, so it is
     * tried again on the next call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Stays at DEFAULT_VALUE (0) when the intent has no buyerId extra.
     */
    var buyerId = 0
    private var buyerName = ""
    var refreshHandler: Handler? = null
    private var refreshTimer: Timer? = null
    var posterCodeView: LoadingDialog? = null


    companion object {
        const val DEFAULT_VALUE = 0

        /** Opens the buyer's QR page with the extras initData reads. */
        @JvmStatic
        fun start(context: android.content.Context?, buyerId: Int, buyerName: String?) {
            // A null context starts nothing.
            context ?: return
            context.startActivity(
                android.content.Intent(context, MyQRCodeActivity::class.java)
                    .putExtra("buyerId", buyerId)
                    .putExtra("buyerName", buyerName)
            )
        }
    }

    override fun getLayoutId2(): Int = R.layout.activity_buyer_qr

    override fun isToolbarEnabled(): Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
        // 获取传递的参数
        buyerId = intent.getIntExtra("buyerId", DEFAULT_VALUE)
        // A missing name becomes an empty string, so the label never shows "null".
        buyerName = intent.getStringExtra("buyerName") ?: ""

        // 设置买家信息
        val tvBuyerInfo = findCachedView(id.tvBuyerInfo) as TextView
        // Example: buyerId 42 and name "Ann" give "42 Ann"; with no extras at all it shows "0 ".
        tvBuyerInfo.text = "$buyerId $buyerName"

        // 设置刷新Handler
        refreshHandler = Handler(AddressMessageCallback(this, 1))

        // 设置自动刷新定时器
        refreshTimer = Timer().apply {
            // First run after 10 ms, then every 60000 ms; java.util.Timer runs the task on its own
            // background thread, not the main thread.
            schedule(DispatchTimerTask(
                this@MyQRCodeActivity,
                2
            ), 10L, 60000L)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消事件订阅
        EventBus.getDefault().unregister(this)

        // 取消定时器和Handler
        refreshTimer?.cancel()
        // A null token removes every pending callback and message on this handler.
        refreshHandler?.removeCallbacksAndMessages(null)
    }

    override fun initViewModel() {
        mViewModel.qrCodeResult.observe(this, DispatchObserver(this, 14))
    }

    /**
     * Returns null when the layout has no view with this id.
     */
    private fun findCachedView(resId: Int): View? {
        return viewCache[resId] ?: findViewById<View>(resId)?.also {
            viewCache[resId] = it
        }
    }
}
