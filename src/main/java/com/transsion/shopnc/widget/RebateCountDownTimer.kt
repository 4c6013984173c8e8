/*
 * Counts down a value that the arithmetic treats as seconds, using four inflated TextViews. Unlike
 * the order timer, it shows "0" days instead of hiding the day view. setTime starts the tick chain
 * with message 0. Each handled message first queues the next tick 1000 ms later, then renders and
 * subtracts one. When the count is exhausted, setGone cancels that queued tick, shows zeros and
 * calls the registered listener with 0. An EventBus string event can also stop the chain.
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
import com.transsion.shopnc.utils.CallbackHandler
import com.transsion.shopnc.utils.MessageCallback
import org.greenrobot.eventbus.Subscribe
import java.text.ParseException

class RebateCountDownTimer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    internal var tvDay: TextView? = null
    internal var tvHour: TextView? = null
    internal var tvMinute: TextView? = null
    internal var tvSecond: TextView? = null

    init {
        init(context)
    }

    /**
     * The layout is inflated without a parent and then added as this LinearLayout's only child.
     */
    private fun init(context: Context) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.widget_rebate_countdown_timer, null)
        tvDay = view.findViewById<View>(R.id.tvCountDownDay) as TextView
        tvHour = view.findViewById<View>(R.id.tvCountDownHour) as TextView
        tvMinute = view.findViewById<View>(R.id.tvCountDownMinute) as TextView
        tvSecond = view.findViewById<View>(R.id.tvCountDownSecond) as TextView
        this.addView(view)
        this.invalidate()
    }


    private val mHandler = CallbackHandler(object : MessageCallback {
        override fun handlerMessage(msg: Message) {
            // Queuing the next tick before rendering means that setGone's
            // removeCallbacksAndMessages later in this call cancels it. So the countdown stops
            // once it reaches zero.
            setDelayed()
            try {
                if (mCurrentMill > 0) {
                    // This branch can make the day view visible but never hides it. Under one day,
                    // the text is set to "0" instead.
                    if (mCurrentMill / (24 * 60 * 60).toLong() > 0) {
                        tvDay?.visibility = View.VISIBLE
                        tvDay?.text =
                            "" + mCurrentMill / (24 * 60 * 60)
                    } else {
                        tvDay?.text = "0"
                    }
                    // Total hours minus whole days times 24. For example, 90061 gives 25 - 24 = 1,
                    // then minute 1 and second 1.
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
        }
    })

    fun onStopHandler() {
        mHandler.removeCallbacksAndMessages(null)
    }

    fun setDelayed() {
        mHandler.sendEmptyMessageDelayed(0, 1000)
    }

    /**
     * Runs once when the count reaches zero, because the tick it cancels is the only one queued.
     */
    fun setGone() {
        tvDay?.text = "0"
        tvHour?.text = "00"
        tvMinute?.text = "00"
        tvSecond?.text = "00"
        // Always reports 0 when the countdown ends.
        listener?.invoke(0)
        mHandler.removeCallbacksAndMessages(null)

    }

    internal var mCurrentMill: Long = 0

    /**
     * If a tick is already queued, only the value is replaced, so the running chain continues from
     * the new value. A negative value shows zeros and queues nothing.
     */
    fun setTime(mCurrentMill: Long) {
        this.mCurrentMill = mCurrentMill
        if (!mHandler.hasMessages(0)) {
            if (this.mCurrentMill < 0) {
                tvDay?.text = "0"
                tvHour?.text = "00"
                tvMinute?.text = "00"
                tvSecond?.text = "00"
            } else {
                mHandler.sendEmptyMessage(0)
            }
        }
    }

    /**
     * Only the exact string "OrderListFinish" cancels the queued ticks. Any other string is
     * ignored.
     */
    @Subscribe
    fun onEvent(str: String) {
        when (str) {
            "OrderListFinish" -> mHandler.removeCallbacksAndMessages(null)
        }
    }

    private var listener: ((millis: Int) -> Unit)? = null

    /**
     * Replaces any earlier listener. Only one callback is kept.
     */
    fun setTestListener(listener:((millis: Int) -> Unit)) {
        this.listener = listener
    }

}
