/*
 * Counts down a value that the arithmetic treats as seconds. It shows days, hours, minutes and
 * seconds in four inflated TextViews. setTime stores the value and, if no tick is queued, sends
 * message 0. Each handled message renders the current value, subtracts one and queues the next
 * message 1000 ms later. At zero, setGone shows 00:00:00 and posts a FlashSaleEvent once per view.
 */
package com.transsion.shopnc.widget

import android.content.Context
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.egatee.store.R
import com.transsion.shopnc.home.FlashSaleEvent
import com.transsion.shopnc.utils.CallbackHandler
import com.transsion.shopnc.utils.MessageCallback
import org.greenrobot.eventbus.EventBus
import java.text.ParseException

class OrderCountDownTimer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Makes sure the FlashSaleEvent is posted only once, even though setGone runs again on every
     * tick after the count reaches zero.
     */
    private var firstFlash = true

    internal var tvDay: TextView? = null
    internal var tvHour: TextView? = null
    internal var tvMinute: TextView? = null
    internal var tvSecond: TextView? = null

    init {
        init(context)
    }

    private fun init(context: Context) {
        // The layout is inflated without a parent and then added as this LinearLayout's only
        // child.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.widget_order_countdown_timer, null)
        tvDay = view.findViewById<View>(R.id.tvCountDownDay) as TextView
        tvHour = view.findViewById<View>(R.id.tvCountDownHour) as TextView
        tvMinute = view.findViewById<View>(R.id.tvCountDownMinute) as TextView
        tvSecond = view.findViewById<View>(R.id.tvCountDownSecond) as TextView
        this.addView(view)
        this.invalidate()
    }


    private var mHandler = CallbackHandler(object : MessageCallback {
        override fun handlerMessage(msg: Message) {
            try {
                // Example: 90061 gives 1 day, then hour = 25 - 1 * 24 = 1. Minute is (90061 %
                // 3600) / 60 = 1, second is 1, and the view shows "1 Day 01:01:01".
                if (mCurrentMill > 0) {
                    // The day view is hidden first and shown again only while at least one full
                    // day remains.
                    tvDay?.visibility = View.GONE
                    if (mCurrentMill / (24 * 60 * 60).toLong() > 0) {
                        tvDay?.visibility = View.VISIBLE
                        tvDay?.text =
                            "" + mCurrentMill / (24 * 60 * 60) + " Day"
                    }
                    val hour: Long =
                        mCurrentMill / (60 * 60) - mCurrentMill / (24 * 60 * 60) * 24
                    if (hour < 10) {
                        tvHour?.text = "0$hour"
                    } else {
                        tvHour?.text = "" + hour
                    }

                    val minute = (mCurrentMill % (60 * 60) / 60)

                    if (minute < 10) {
                        tvMinute?.text = "0$minute"
                    } else {
                        tvMinute?.text = "" + minute
                    }
                    val second: Long = mCurrentMill % 60
                    if (second < 10)
                        tvSecond?.text = "0$second"
                    else
                        tvSecond?.text = "" + second

                    mCurrentMill -= 1
                } else {
                    setGone()
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // This runs after setGone too. setGone's removal happens before it, so ticks keep
            // coming at zero and keep calling setGone.
            setDelayed()
        }
    })

    /**
     * Clears every queued tick. A later setTime starts counting again, because no message is
     * pending.
     */
    fun onStopHandler() {
        mHandler.removeCallbacksAndMessages(null)
    }

    fun setDelayed() {
        mHandler.sendEmptyMessageDelayed(0, 1000)
    }

    fun setGone() {
        tvDay?.visibility = View.GONE
        tvHour?.text = "00"
        tvMinute?.text = "00"
        tvSecond?.text = "00"
        mHandler.removeCallbacksAndMessages(null)
        if (firstFlash) {
            firstFlash = false
            EventBus.getDefault().post(FlashSaleEvent())
        }
    }

    internal var mCurrentMill: Long = 0

    /**
     * The pending-message check lets repeated calls during a countdown only replace the value,
     * without starting a second chain of ticks. A negative value shows zeros without posting the
     * event. A value of zero starts a tick that reaches setGone at once.
     */
    fun setTime(mCurrentMill: Long) {
        this.mCurrentMill = mCurrentMill
        if (!mHandler.hasMessages(0)) {
            if (this.mCurrentMill < 0) {
                tvDay?.visibility = View.GONE

                tvHour?.text = "00"
                tvMinute?.text = "00"
                tvSecond?.text = "00"
                mHandler.removeCallbacksAndMessages(null)
            } else {
                mHandler.sendEmptyMessage(0)
            }
        }
    }
}
