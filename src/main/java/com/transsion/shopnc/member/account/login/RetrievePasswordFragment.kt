/*
 * Runs the forgot-password screen, sharing the activity's LoginViewModel like the other sign-in
 * pages. initView limits the phone length, restores the resend countdown saved by onDestroy and
 * attaches the account text watcher. It also shows the WhatsApp option only when AppConfig enables
 * it. onViewReady subscribes to the SMS, SMS-verify and password-reset results, and validateInputs
 * checks the phone and code before a request. View lookups go through a cache that onDestroyView
 * empties.
 */
package com.transsion.shopnc.member.account.login

import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.databinding.FragmentRetrievePasswordNewBinding
import com.transsion.shopnc.env.EnvConfig
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import config.AppConfig
import app.app.observer.DispatchObserver
import tracking.AthenaTracker
import app.account.change.LoginTextWatcher

class RetrievePasswordFragment : BaseMVVMFragment<LoginViewModel, FragmentRetrievePasswordNewBinding>() {
    var pendingPhone: String? = null
    var pendingEmail: String? = null
    @JvmField
    var sendCodeTime: Long = 0L
    var countDownTimer: ResendCodeTimer? = null
    var pendingSmsCode: String? = null
    /**
     * Always overwritten in initView, by either the resumed remainder or 120300.
     */
    var countDownDuration: Long = 120300L
    var isCodeSent: Boolean = false
    var whatsAppChecked: Boolean = false

    companion object {
        const val defaultCode = 0
    }

    override fun initView() {
        binding?.let {
            it.setFragment(this)
        }
        AthenaTracker.track(
            "retrieve password",
            "RepwdExposure", null
        )
        findCachedView(com.transsion.shopnc.R.id.etRetrievePasswordNumber)!!.let {
            it as EditText
            // Caps typed input at EnvConfig.phoneLength characters, replacing any filters the
            // layout set on this field.
            it.filters = arrayOf(InputFilter.LengthFilter(EnvConfig.phoneLength))
        }
        sendCodeTime = SpUtils.getLong2("send_forgot_password_code_time", 0L)
        val lastCountTime = SpUtils.getLong2("forgot_password_leave_time", 0L)
        val currentTime = System.currentTimeMillis()
        // Resumes the saved countdown: leaveTime is the time away, and diff is what remains. For
        // example, 90000 saved and 30000 ms away gives diff 60000 and a started 60 s timer. A diff
        // of 999 or less uses 120300 and leaves the timer stopped. A stored leave time of 1000 or
        // less counts as no absence.
        var leaveTime = if (lastCountTime > 1000L) {
            currentTime - lastCountTime
        } else {
            0L
        }
        val diff = sendCodeTime - leaveTime

        if (diff > 999) {
            countDownDuration = diff
        } else {
            countDownDuration = 120300L
        }
        val duration = countDownDuration
        activity?.let {
            countDownTimer = ResendCodeTimer(
                duration,
                this,
                it,
                3
            )
        }
        if (sendCodeTime - leaveTime > 999) {
            countDownTimer?.start()
        }

        val accountWatcher2 = LoginTextWatcher(this, 9)

        findCachedView(com.transsion.shopnc.R.id.etRetrievePasswordNumber)!!.let {
            it as EditText
            it.addTextChangedListener(accountWatcher2)
        }

        findCachedView(com.transsion.shopnc.R.id.cbRetrievePasswordWhatsApp)!!.let {
            it as CheckBox
            // The listener is attached before the box is set below, so if that call changes the
            // checked state, the listener is notified.
            it.setOnCheckedChangeListener(WhatsAppCheckListener())
        }

        isCodeSent = false
        whatsAppChecked = false
        // The WhatsApp row is shown, with its box checked, only when whatsAPPCodeSwitch is true. A
        // null or false value hides the row with GONE, so it takes no space.
        if (AppConfig.whatsAPPCodeSwitch == true) {
            findCachedView(com.transsion.shopnc.R.id.llRetrievePasswordWhatsApp)!!.let {
                it.visibility = View.VISIBLE
                (findCachedView(com.transsion.shopnc.R.id.cbRetrievePasswordWhatsApp) as CheckBox).isChecked =
                    AppConfig.whatsAPPCodeSwitch == true
            }
        } else {
            findCachedView(com.transsion.shopnc.R.id.llRetrievePasswordWhatsApp)!!.let {
                it.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId3(): Int {
        return R.layout.fragment_retrieve_password_new
    }

    override fun onViewReady() {
        val activityViewModel =
            ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        mViewModel = activityViewModel
        // sms2Result and verifySmsResult share RetrievePasswordObserver and are told apart by
        // index, defaultCode (0) and 1. The reset result goes to DispatchObserver, and all three
        // are tied to viewLifecycleOwner.
        viewModel.apply {
            sms2Result.observe(
                viewLifecycleOwner,
                RetrievePasswordObserver(this@RetrievePasswordFragment, this, defaultCode)
            )
            verifySmsResult.observe(
                viewLifecycleOwner,
                RetrievePasswordObserver(this@RetrievePasswordFragment, this, 1)
            )
            passwordResetResult.observe(
                viewLifecycleOwner,
                DispatchObserver(this@RetrievePasswordFragment, 13)
            )
        }
    }

    /**
     * Caches lookups per id. A null result is stored but looked up again on the next call, since
     * getOrPut treats null as absent.
     */
    fun findCachedView(resId: Int) =
        viewCache.getOrPut(resId) {
            view?.findViewById(resId) ?: return@getOrPut null
        }

    /**
     * Stops at the first missing field, shows its tip and focuses its input. The code is checked
     * only when codeSrc equals defaultCode; otherwise a non-empty phone is enough.
     */
    fun validateInputs(codeSrc: Int, phone: String?, code: String?): Boolean {
        if (TextUtils.isEmpty(phone)) {
            findCachedView(com.transsion.shopnc.R.id.tvRetrievePasswordPhoneTips)!!.let {
                it as TextView
                it.visibility = View.VISIBLE
                it.text = getString(com.egatee.store.R.string.notice_phone_required)
            }
            (findCachedView(com.transsion.shopnc.R.id.etRetrievePasswordNumber) as EditText).requestFocus()
            return false
        }
        findCachedView(com.transsion.shopnc.R.id.tvRetrievePasswordPhoneTips)!!.let {
            it as TextView
            it.visibility = View.INVISIBLE
        }
        if (codeSrc == defaultCode) {
            if (ToastUtils.isEmpty(code)) {
                findCachedView(com.transsion.shopnc.R.id.tvRetrievePasswordTips)!!.let {
                    it as TextView
                    it.visibility = View.VISIBLE
                    it.text = getString(com.egatee.store.R.string.sms_code_is_required)
                }
                (findCachedView(com.transsion.shopnc.R.id.etRetrievePasswordSMSCode) as EditText).requestFocus()
                return false
            }
            findCachedView(com.transsion.shopnc.R.id.tvRetrievePasswordTips)!!.let {
                it as TextView
                it.visibility = View.INVISIBLE
            }
        }
        return true
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        // Saves the remainder and the leave time only when more than 999 ms remained, so initView
        // can resume the countdown.
        if (sendCodeTime > 999) {
            SpUtils.put(sendCodeTime, "send_forgot_password_code_time")
            SpUtils.put(System.currentTimeMillis(), "forgot_password_leave_time")
            SpUtils.applyEditor()
        }
        // pageType on the shared model is reset only if this fragment got a binding.
        if (binding != null) {
            viewModel.pageType.value = null
        }
        super.onDestroy()
    }

    /**
     * Holds views of the current layout only, so a recreated view is never served references from
     * the old one.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * 清除缓存的 View 引用
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
