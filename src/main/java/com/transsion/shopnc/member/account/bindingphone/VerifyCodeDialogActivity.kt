/*
 * Shows a dialog-styled screen where the user asks for an SMS code for the phone passed in the
 * intent and then types it. onCreate wires the send and close buttons and the code field, and
 * observes the view model's send-result and error LiveData. It then restores the send button from
 * two strings that SpUtils kept from an earlier send. A two-minute resend cooldown runs on
 * MultiTargetCountDownTimer, with remainingMillis holding the time left and updateSendButton
 * switching the button's style. Both the timer and the EventBus registration end in onDestroy.
 */
package com.transsion.shopnc.member.account.bindingphone

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.account.phone.VerifyCodeButtonListener
import app.account.phone.VerifyCodeResultObserver
import com.egatee.store.R
import com.transsion.shopnc.R.id
import com.transsion.shopnc.activity.MultiTargetCountDownTimer
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityVerfyCodeDialogBinding
import com.transsion.shopnc.member.account.devices.DevicesModel
import com.transsion.shopnc.utils.SpUtils
import statusbar.StatusBarUtils
import unnamed.BindPhoneSuccessEvent
import app.account.change.LoginTextWatcher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class VerifyCodeDialogActivity : BaseMVVMActivity<DevicesModel, ActivityVerfyCodeDialogBinding>() {
    private val viewCache = mutableMapOf<Int, View>()
    var phone: String = ""
    var clickWalkUrl: String = ""
    /**
     * Send-button state. States 0 and 2 use the red style and state 1 uses the grey style; only
     * state 2 labels the button Resend. It starts at defaultStatus, which is 0.
     */
    var sendButtonState = defaultStatus
    var countDownTimer: MultiTargetCountDownTimer? = null
    /**
     * Cooldown length of 120 000 ms. When onCreate resumes a countdown it lowers this value in
     * place to the time still left.
     */
    var remainingMillis = 2 * 60 * 1000L
    /**
     * Random code from the last send, restored from storage together with the countdown.
     */
    var randomCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        if (isTranslucentOrFloating()) {
            unlockScreenOrientation()
        }
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.c000000_60))
        phone = intent.getStringExtra("phone") ?: ""
        clickWalkUrl = intent.getStringExtra("clickWalkUrl") ?: ""
        EventBus.getDefault().register(this)
        (findCachedView(id.tvTips) as TextView).text = getString(R.string.devices_verify_code_tips, phone)
        (findCachedView(id.tvSendCode) as TextView).setOnClickListener(VerifyCodeButtonListener(this, 0))
        (findCachedView(id.imClose) as ImageView).setOnClickListener(VerifyCodeButtonListener(this, 1))
        (findCachedView(id.etCode) as EditText).addTextChangedListener(LoginTextWatcher(this, 4))
        // Codes 0 and 1 let one observer class tell a send result apart from an error.
        viewModel.sendCodeLiveData.observe(this, VerifyCodeResultObserver(this, 0))
        viewModel.errorLiveData.observe(this, VerifyCodeResultObserver(this, 1))
        // Both values are read as strings. The saved time must be epoch milliseconds in decimal
        // text, because toLong is called on it below.
        val lastSaveTime = SpUtils.getString2("sendBindPhoneSmsCodeTime", "")
        val lastRandom = SpUtils.getString2("sendBindPhoneRandomCode", "")
        val currentTime = Date().time
        // Resume the running countdown when a code was sent within the interval
        if (lastRandom.isNullOrEmpty() || lastSaveTime.isNullOrEmpty() || currentTime - lastSaveTime.toLong() >= remainingMillis) {
            // sendButtonState already starts at 0, so this call changes nothing and the button
            // keeps its appearance from the layout.
            updateSendButton(0)
        } else {
            updateSendButton(1)
            // Example: a code sent 30 000 ms ago leaves 120 000 − 30 000 = 90 000 ms on the timer.
            // A code sent 130 000 ms ago takes the branch above instead.
            remainingMillis -= currentTime - lastSaveTime.toLong()
            // Any earlier timer is cancelled before it is replaced, so two timers never run on
            // this screen at once.
            countDownTimer?.cancel()
            countDownTimer = MultiTargetCountDownTimer(this, remainingMillis, 1)
            countDownTimer?.start()
            randomCode = lastRandom
        }
    }

    /**
     * Does nothing when state equals the current one, so only a real change restyles the button
     * and relabels it.
     */
    fun updateSendButton(state: Int) {
        if (sendButtonState != state) {
            sendButtonState = state
            if (state == 1) {
                (findCachedView(id.tvSendCode) as TextView).setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.shape_border_afa7a7_18corner
                    )
                )
                (findCachedView(id.tvSendCode) as TextView).setTextColor(resources.getColor(R.color.CAFA7A7))
            } else {
                (findCachedView(id.tvSendCode) as TextView).setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.shape_border_e60039_corner_24dp
                    )
                )
                (findCachedView(id.tvSendCode) as TextView).setTextColor(resources.getColor(R.color.CE60039))
            }
            (findCachedView(id.tvSendCode) as TextView).setText(if (state == 2) "Resend" else "Send")
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_verfy_code_dialog
    }

    /**
     * Same caching lookup as in the binding dialog: an id that isn't found returns null and is not
     * cached.
     */
    fun findCachedView(i: Int): View? {
        return viewCache.getOrPut(i) { findViewById<View>(i)?.let { viewCache[i] = it; it } ?: return null }
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun initData(p0: Bundle?) {

    }

    override fun initViewModel() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindPhoneSuccessEvent(event: BindPhoneSuccessEvent) {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Cancelling stops the countdown once the activity is gone, and setting the field to null
        // drops the reference.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object {
        const val defaultStatus = 0
    }
}
