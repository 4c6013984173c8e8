/*
 * Shows a bottom sheet where the user enters an SMS verification code. onActivityCreated gets
 * DevicesModel, hands three LiveData streams to VerifyCodeObserver with codes 0 to 2, then seeds
 * accountPhoneLiveData and starts the account phone request through the model's repository.
 * onCreateView wires the views and resumes any running send countdown from the timestamp stored
 * under "deviceSmsCodeTime". updateSendState restyles the send button only when the state changes,
 * and onDestroyView stops the timer and empties cache.
 */
package com.transsion.shopnc.member.account.devices

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.account.change.LoginTextWatcher
import app.api.ApiClient
import app.devices.VerifyCodeClickListener
import app.devices.VerifyCodeObserver
import com.egatee.store.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.transsion.shopnc.activity.MultiTargetCountDownTimer
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.utils.SpUtils
import java.util.Date

class VerifyCodeDialogFragment : BottomSheetDialogFragment() {

    lateinit var tvSend: TextView
    lateinit var tvTips: TextView
    lateinit var etCode: EditText
    /**
     * State 1 gives the button grey styling and any other value red, while only 2 shows "Resend".
     */
    var sendState = defaultState
    var phoneNumber: String? = null
    var countDownTimer: MultiTargetCountDownTimer? = null // 发送按钮的计时器
    /**
     * Serves both as the countdown window and as what is left of it. onCreateView lowers it by the
     * elapsed time, so a later view recreation compares against the reduced value, not 120 s.
     */
    var remainingMillis = 120_000L // 倒计时剩余 ms
    var viewModel: DevicesModel? = null
    var isCounting = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get<DevicesModel>(DevicesModel::class.java)
        viewModel?.sendCodeLiveData?.observe(this, VerifyCodeObserver(this, 0))
        viewModel?.smsCodeLiveData?.observe(this, VerifyCodeObserver(this, 1))
        viewModel?.accountPhoneLiveData?.observe(this, VerifyCodeObserver(this, 2))

        viewModel?.let {
            val liveData = it.accountPhoneLiveData
            // The LiveData gets a starting ApiResult before the request runs, so observers receive
            // it ahead of the response.
            liveData.value = ApiResult(false, null, null, true)
            val owner = it.repository
            owner.execute(ApiClient.getService().getUserAccountPhone(), liveData)
        }
    }

    @Suppress("PrivatePropertyName")
    val cache = mutableMapOf<Any, Any>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style has to be set before super.onCreateDialog builds the dialog, or the theme is
        // not applied.
        setStyle(STYLE_NORMAL, R.style.VerifyCodeDialogTheme)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =  inflater.inflate(R.layout.dialog_verify_code_layout, container, false)
        tvSend = view.findViewById(R.id.tvSendCode)
        tvTips = view.findViewById(R.id.tvTips)
        etCode = view.findViewById(R.id.etCode)
        // If phoneNumber is still null here, String formatting inserts the text "null".
        tvTips.text = getString(R.string.devices_verify_code_tips, phoneNumber)
        //事件

        view.findViewById<ImageView>(R.id.imClose).setOnClickListener(VerifyCodeClickListener(this, 0))
        tvSend.setOnClickListener(VerifyCodeClickListener(this, 1))
        etCode.addTextChangedListener(LoginTextWatcher(this, 5))

        // 直接取本地存储时间
        val timeStamp = SpUtils.getString2("deviceSmsCodeTime", "")
        val currentTime = Date().time
        // Example: with a timestamp 30,000 ms old, 30,000 < 120,000, so the state becomes 1 and
        // the timer starts with 90,000 ms. Otherwise updateSendState(0) matches the initial
        // sendState and changes nothing, so the layout's own styling remains. A non-numeric stored
        // value makes toLong throw.
        when {
            !timeStamp.isNullOrEmpty() && (currentTime - timeStamp.toLong()) < remainingMillis -> {
                updateSendState(1)
                remainingMillis -= (currentTime - (timeStamp.toLong()))
                // Cancels any earlier timer before it is replaced, so two timers never run at
                // once.
                this.countDownTimer?.cancel()
                countDownTimer = MultiTargetCountDownTimer(this, remainingMillis, 2)
                countDownTimer?.start()
            }
            else -> updateSendState(0)
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer so it does not keep ticking after the view is gone.
        this.countDownTimer?.cancel()
        this.countDownTimer = null
        this.cache.clear()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog
        dialog.setCanceledOnTouchOutside(false)
        // Together with the line above, this stops an outside touch or the back key from
        // dismissing the sheet.
        dialog.setCancelable(false)
        val sheet = dialog.delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // Clears the sheet container's default background, so only the inflated layout's
        // background shows.
        sheet?.setBackgroundResource(android.R.color.transparent)
    }

    fun updateSendState(state: Int) {
        // Because of this guard, repeated calls with the same state leave the button as it is.
        if (sendState != state) {
            sendState = state
            when(state){
                1 ->{
                    tvSend.background = ContextCompat.getDrawable(tvSend.context, R.drawable.shape_border_afa7a7_corner_24dp)
                    tvSend.setTextColor(resources.getColor(R.color.CAFA7A7))
                }
                else -> {
                    tvSend.background = ContextCompat.getDrawable(tvSend.context, R.drawable.shape_border_e60039_corner_24dp)
                    tvSend.setTextColor(resources.getColor(R.color.CE60039))
                }
            }
            tvSend.text = if(state == 2) "Resend" else "Send"
        }
    }

    companion object {
        const val defaultState = 0
    }
}
