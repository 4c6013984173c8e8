/*
 * Counts down to an order deadline one second at a time, pushing day, hour, minute and second
 * values into four TextViews through CartLiveData.showCountDown. When it finishes, both the given
 * container and the fragment's time-remaining row are hidden.
 */
package com.transsion.shopnc.order

import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import livedata.CartLiveData

/**
 * millisInFuture is nullable but force-unwrapped, so passing null throws at construction.
 */
class OrderCountDownTimer(
    millisInFuture: Long?,
    private val fragment: OrderDetailFragment,
    private val dayText: TextView,
    private val hourText: TextView,
    private val minuteText: TextView,
    private val secondText: TextView,
    private val container: LinearLayout
) : CountDownTimer(millisInFuture!!, 1000L) {
    override fun onFinish() {
        container.apply {
            visibility = View.GONE
        }
        fragment.binding.timeRemainingLL.visibility = View.GONE
    }

    override fun onTick(millisUntilFinished: Long) {
        // Ticks arrive a few ms early, so 500 is added to round to the nearest second. For
        // example, 90061499 becomes 90061999, which is 1 day with 3661999 ms left, giving 1 h, 1
        // min and 1 s.
        val l = millisUntilFinished + 500
        val day = l / (1000 * 60 * 60 * 24)
        val h = l - day * (1000 * 60 * 60 * 24)
        val hour = (h) / (1000 * 60 * 60)
        val minute = (h - hour * (1000 * 60 * 60)) / (1000 * 60)
        val seconds = ((h - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000)
        // The update is skipped when the fragment has no context, for example after detach.
        fragment.context?.let {
            CartLiveData.showCountDown(it, day, hour, minute, seconds, dayText, hourText, minuteText, secondText)
        }
    }
}
