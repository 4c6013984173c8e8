/*
 * Converts each countdown item's remaining time into days, hours, minutes and seconds and hands
 * them to the item through setRange. startCountDown resets startTime to 0 and starts a new
 * MultiTargetCountDownTimer given this scheduler. When a timer already exists it is cancelled and
 * listeners is cleared, so items added before a restart must be added again.
 */
package com.transsion.shopnc.utils

import com.transsion.shopnc.activity.MultiTargetCountDownTimer
import java.util.LinkedList

class CountDownScheduler {
    @JvmField
    var listeners: LinkedList<CountDownItem>? =
        null
    @JvmField
    var timer: MultiTargetCountDownTimer? =
        null
    @JvmField
    var startTime: Long = 0

    fun notifyRemaining(
        start: Long,
        countDownListener: CountDownItem,
        schedule: Boolean
    ) {
        var diff = start - startTime

        var days: Long = 0
        var hours: Long = 0
        var minutes: Long = 0
        var seconds: Long = 0

        if (diff <= 0) {
            countDownListener.reset()
            if (schedule && listeners != null) {
                listeners!!.remove(countDownListener)
            }
        } else {
            // Adding half a second makes the truncating divisions round to the nearest second. For
            // example, 90,061,400 ms becomes 90,061,900 and splits into 1 day, 1 hour, 1 minute
            // and 1 second.
            diff += 500

            days = diff / (24 * 60 * 60 * 1000)
            diff -= days * (24 * 60 * 60 * 1000)
            hours = diff / (60 * 60 * 1000)
            diff -= hours * (60 * 60 * 1000)
            minutes = diff / (60 * 1000)
            diff -= minutes * (60 * 1000)
            seconds = diff / 1000
        }

        countDownListener.setRange(days, hours, minutes, seconds)
    }

    fun cancelCountDown() {
        timer?.cancel()

        listeners?.clear()
    }

    fun addListener(countDownListener: CountDownItem) {
        if (listeners == null) {
            listeners = LinkedList<CountDownItem>()
        }

        listeners!!.add(countDownListener)
    }

    fun startCountDown() {
        startTime = 0
        if (timer != null) {
            cancelCountDown()
        }
        timer = MultiTargetCountDownTimer(this)
        timer!!.start()
    }
}
