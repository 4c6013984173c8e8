/*
 * Shows a reservation countdown in day, hour, minute and second views, ticking once per second.
 * Each tick splits the remaining time into units. It hides the day view at zero days and zero-pads
 * the other three to two digits. At the end it hides the reservation block and reloads SKU info
 * with the activity's current ids.
 */
package com.transsion.shopnc.goods.detailnew

import android.os.CountDownTimer
import android.widget.LinearLayout
import android.widget.TextView
import com.egatee.store.R
import com.transsion.shopnc.R as ShopncR

/**
 * @Description : 商品预约的计时器
 */
class ReservationCountdownTimer(private val dayView: TextView,
                                private val activity: GoodsDetailNewActivity,
                                private val hourView: TextView,
                                private val minuteView: TextView,
                                private val secondView: TextView,
                                millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
        activity.findViewById<LinearLayout>(ShopncR.id.llReservation).visibility = android.view.View.GONE
        activity.mViewModel.loadSkuInfo(activity.spuId ?: "", activity.skuId ?: "", null)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Adding 500 ms rounds to the nearest second; for example, 90,061,499 ms becomes
        // 90,061,999, which splits into 1 day, 1 hour, 1 minute and 1 second.
        val time = millisUntilFinished + 500
        val day = time / 86400000
        var remainTime = time - day * 86400000
        val hour = remainTime / 3600000
        remainTime -= hour * 3600000
        val minute = remainTime / 60000
        remainTime -= minute * 60000
        val second = remainTime / 1000

        if (day == 0L) dayView.visibility = TextView.GONE
        else {
            dayView.visibility = TextView.VISIBLE
            dayView.text = activity.getString(R.string.down_count_day, day)
        }
        hourView.text = if (hour < 10) "0$hour" else hour.toString()
        minuteView.text = if (minute < 10) "0$minute" else minute.toString()
        secondView.text = if (second < 10) "0$second" else second.toString()
    }

}
