/*
 * Runs the phone login screen in three modes: code login for a returning user (0), sign-up by code
 * for a new user (4) and password login (2). The start mode comes from the shared agreement flag,
 * the SMS switch and a stored login type. initView sets mViewModel to the activity-scoped
 * LoginViewModel, which carries the account, tab index, loading flag and page type. It also
 * creates a fragment-scoped viewModel2 that sends SMS requests and feeds the result observers. A
 * resend countdown is kept per phone number in preferences: restoreCountDown subtracts the time
 * spent away, and onDestroyView writes the entry back. The calls must run in the order initView,
 * initData, updateLoginMode, restoreCountDown, startCountDown, because each step reads state that
 * the step before it sets.
 */
package com.transsion.shopnc.member.account.login

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import app.account.listeners.CheckedChangeListener
import com.egatee.store.R
import com.transsion.shopnc.activity.MultiTargetCountDownTimer
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.databinding.FragmentLoginOtpNewBinding
import com.transsion.shopnc.env.MyFirebaseMessagingService
import com.transsion.shopnc.member.account.CountDownData
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.widget.VerificationCodeInputView
import config.AppConfig
import tracking.AthenaTracker

class LoginOtpFragment : BaseMVVMFragment<LoginViewModel, FragmentLoginOtpNewBinding>() {
    /**
     * Registered in initData against viewLifecycleOwner and removed again in onDestroyView.
     */
    var backPressCallback: OnBackPressedCallback? = null
    /**
     * Restored from a saved countdown entry that is still running; onDestroyView saves countdown
     * data only while this is non-empty.
     */
    var randomCode: String? = null
    /**
     * Rebuilt on every startCountDown call; cancelled and cleared in onDestroyView.
     */
    var countDownTimer : MultiTargetCountDownTimer? = null
    var countDownActive = false // 专门用于跟踪倒计时状态
    /**
     * Defaults to 60000 + 60000 + 200 = 120200 ms. restoreCountDown lowers it by the time spent
     * away, and startCountDown hands it to the timer.
     */
    var remainingMillis = 60000L + 60000 + 200
    /**
     * Per-phone countdown entries, read from the "count_down_data" preference unless dataLoaded is
     * true, and written back in onDestroyView.
     */
    var countDownDataList : ArrayList<CountDownData>? = null
    /**
     * In country "NG" the login-method group shows only once this reaches 3. It is reset to 0 when
     * the view is destroyed.
     */
    var failedAttempts = 0
    /**
     * When true, restoreCountDown keeps the in-memory list and mode 0 skips the automatic SMS
     * send; reset to false in onDestroyView.
     */
    var dataLoaded = false
    var phoneNumber: String? = null
    /**
     * Set to "3" in mode 0 and "1" in mode 4 before any send, and passed as the type of the SMS
     * request.
     */
    var codeSendType = ""
    /**
     * Fragment-scoped model created once per fragment instance; its LiveData results drive this
     * fragment's observers.
     */
    var viewModel2: LoginViewModel? = null
    var googleAdsId: String? = null
    /**
     * 120200 ms. This is the value onDestroyView stores as currentTime, and in mode 0
     * startCountDown starts the timer only while it still equals 120200.
     */
    var countDownMillis = 60000L+60000+200
    var pendingValue: String? = null
    /**
     * Set whenever an SMS is sent, and kept across state saves under "dobValidationKey".
     */
    var dobValidation: Boolean = false

    companion object {
        const val defaultMode = 0
    }

    // 验证输入框内容是否符合要求
    fun validateInput(value: String? = null, code: String? = null): Boolean {
        // A null value skips the password check. A value shorter than 6 characters, such as
        // "abc12" with 5, shows the minimum-length error and returns false before the code is
        // checked.
        value?.let {
            if (it.length < 6) {
                requireView().findViewById<TextView>(R.id.tvLoginOtpPasswordError).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvLoginOtpPasswordError).text =
                    getString(R.string.notice_psw_minlength)
                return false
            } else {
                requireView().findViewById<TextView>(R.id.tvLoginOtpPasswordError).visibility =
                    View.INVISIBLE
            }
        }
        // A null code skips this check. A blank code (empty or whitespace only) shows the required
        // error and moves focus to the code input.
        code?.let {
            if (it.isBlank()) {
                requireView().findViewById<TextView>(R.id.tvCodeError).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvCodeError).text =
                    getString(R.string.verification_is_required)
                requireView().findViewById<VerificationCodeInputView>(R.id.vcivCode).requestFocus()
                return false
            } else {
                requireView().findViewById<TextView>(R.id.tvCodeError).visibility =
                    View.INVISIBLE
            }
        }
        // Reached only when each argument that was given passes; calling with both arguments null
        // returns true.
        return true
    }


    // 3. 在视图准备好时初始化
    fun initData() {
        binding.setFragment(this)
        // Later modes both display and send to this number, taken from the shared account.
        phoneNumber = viewModel.account.value
        MyFirebaseMessagingService.enabled = true
        // Country "NG" always uses type 0 (code login). Other countries read the stored
        // "user_login_type".
        val loginType = if (AppConfig.countryCode == "NG") 0 else SpUtils.getInt2( 0,"user_login_type")

        googleAdsId = SpUtils.getString2("key_google_ads_id")
        // Agreement checked with the switch on gives mode 0 for type 0, else mode 2. Agreement
        // checked with the switch off gives mode 2. Agreement unchecked with the switch on gives
        // mode 4. Unchecked with the switch off sets no mode and never runs restoreCountDown.
        // tabIndex is written before updateLoginMode because startCountDown reads it.
        if (viewModel.agreementChecked.value == true) {
            if (AppConfig.smsCodeSwitch) {
                if (loginType == 0) {
                    AthenaTracker.track("LoginOldUser","LoginUserExposure",null)
                    viewModel.tabIndex.value = 0
                    updateLoginMode(0)
                } else {
                    AthenaTracker.track("LoginNewUser","LoginOlduserPwdExposure",null)
                    viewModel.tabIndex.value = 2
                    updateLoginMode(2)
                }
            } else {
                viewModel.tabIndex.value = 2
                updateLoginMode(2)
            }
        } else {
            if (AppConfig.smsCodeSwitch) {
                AthenaTracker.track("LoginNewUser","LoginNewuserExposure",null)
                viewModel.tabIndex.value = 4
                updateLoginMode(4)
            }
        }

        // The callback disables itself before popping, so a second back press goes to other
        // handlers. It then sets the shared pageType to 2.
        backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isEnabled) {
                    // 执行默认返回操作
                    isEnabled = false // 禁用当前回调
                    requireActivity().supportFragmentManager.popBackStackImmediate()
                    viewModel.pageType.value = 2
                }
            }
        }
        // 添加到 viewLifecycleOwner 的生命周期中
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback!!)


        // 设置验证码完成监听器
        requireView().findViewById<VerificationCodeInputView>(R.id.vcivCode).setOnCompleteListener(LoginOtpCodeListener(this@LoginOtpFragment))
        // One listener instance, created with 3, serves both the agreement and the show-password
        // checkboxes.
        val checkListener = CheckedChangeListener(this@LoginOtpFragment, 3)
        requireView().findViewById<CheckBox>(R.id.cbLoginOtpUserAgreement)
            .setOnCheckedChangeListener(checkListener)
        requireView().findViewById<CheckBox>(R.id.cbOtpShowPassword)
            .setOnCheckedChangeListener(checkListener)
    }

    // 4. 初始化视图和观察者
    override fun initView() {
        // The activity-scoped instance is shared with other screens; viewModel2 is built from this
        // fragment, so its results belong to this fragment alone.
        mViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
        if (viewModel2  == null) {
            viewModel2 = ViewModelProvider(this)[LoginViewModel::class.java]
        }
        viewModel2?.let { model ->
            Log.i("TAG", "startObserve: ${viewModel2?.hashCode()}")
            // Each observer gets an index saying which result it handles. They are bound to
            // viewLifecycleOwner, so they detach when the view is destroyed.
            model.sms1Result.observe(viewLifecycleOwner, OtpResultObserver(this@LoginOtpFragment, 0)) // 注册刷新回调
            model.sms3Result.observe(viewLifecycleOwner, OtpResultObserver(this@LoginOtpFragment, 1)) // 注册刷新回调
            model.verifySmsResult.observe(viewLifecycleOwner, OtpResultObserver(this@LoginOtpFragment, 2)) // 注册刷新回调
            model.authResult.observe(viewLifecycleOwner, LoginResultObserver2(this@LoginOtpFragment, model,0)) // 注册登录回调
            model.sendResult.observe(viewLifecycleOwner, LoginResultObserver2(this@LoginOtpFragment, model,1)) // 注册刷新回调
            model.loginResult.observe(viewLifecycleOwner, LoginResultObserver2(this@LoginOtpFragment, model,2)) // 注册刷新回调
            model.configResult.observe(viewLifecycleOwner, LoginResultObserver2(this@LoginOtpFragment, model,3)) // 注册配置回调
            model.termsResult.observe(viewLifecycleOwner, OtpResultObserver(this@LoginOtpFragment, 3)) // 条款结果回调
        }
        // Runs after the observers are registered, because the mode it picks may send an SMS at
        // once through viewModel2.
        initData()
    }

    fun restoreCountDown() {
        // When dataLoaded is true, the list already in memory is reused.
        if (!dataLoaded) {
            countDownDataList =  SpUtils.getList(CountDownData::class.java, "count_down_data")
        }
        countDownDataList?.let {
            for (countDownData in it) {
                // Example: saved currentTime 120200 and a leave 20000 ms ago gives different 20000
                // < 120200. The countdown stays active with 100200 ms left and the saved
                // randomCode is restored. After 130000 ms it is inactive and reset to 120200. A
                // null currentTime counts as 120200. If several entries match the phone, the last
                // one wins.
                if (countDownData.phone == phoneNumber) {
                    remainingMillis = countDownData.currentTime ?: (60000L + 60000 + 200)
                    Log.i("TAG", "openCountDownTimer1: $remainingMillis")
                    val different =  System.currentTimeMillis() - countDownData.leaveTime
                    Log.i("TAG", "openCountDownTimer2: $different")
                    if (different >= remainingMillis) {
                        countDownActive = false
                        remainingMillis = 60000L + 60000 + 200
                    } else {
                        randomCode = countDownData.randomCode
                        countDownActive = true
                        remainingMillis = remainingMillis - different
                    }
                    Log.i("TAG", "openCountDownTimer3: $remainingMillis")
                }
            }
        }

        // Called even when no entry matches; countDownActive then keeps its earlier value.
        startCountDown()
    }

    fun startCountDown() {
        // Skipped while the fragment is detached. The timer is always built with remainingMillis
        // but starts only in mode 0 (active, and countDownMillis still 120200) or mode 4 (active).
        // In mode 2 it never starts.
        if(activity != null) {
            countDownTimer = MultiTargetCountDownTimer(this@LoginOtpFragment, remainingMillis, 3)

            if (viewModel.tabIndex.value == 0) {
                if (countDownActive && countDownMillis == (60000L + 60000 + 200)) {
                    countDownTimer?.start()
                }
            }
            else if (viewModel.tabIndex.value == 4) {
                if (countDownActive) {
                    countDownTimer?.start()
                }
            }

        }
    }

    // 发送验证码短信
    fun sendVerificationSms(mobile: String) {
        // The number is prefixed with AppConfig.dialCode and WhatsApp is off. The type comes from
        // codeSendType, so each caller in updateLoginMode assigns it first.
        dobValidation = true
        LoginAthenaHelper.loginSendClick(mobile, false)
        val sendJson = SendSMSJSON(
            phoneNumber = AppConfig.dialCode+mobile,
            type = codeSendType,
            sendWhatsApp = 0
        )
        viewModel2?.sendSmsCode(sendJson)
    }

    fun updateLoginMode(mode: Int) {
        // A mode other than 0, 4 or 2 leaves the screen unchanged.
        when (mode) {
            0 -> { // 老用户验证码登录模式
                // Runs first so countDownActive is current before deciding whether to send a code.
                restoreCountDown()
                requireView().findViewById<TextView>(R.id.tvWelcomeBack).text = getString(R.string.welcome_back)
                requireView().findViewById<TextView>(R.id.tvWelcomeToEagetee).text = getString(R.string.splash_hint)
                requireView().findViewById<TextView>(R.id.tvSignUpDesc).text = getString(R.string.verification_code_send)
                requireView().findViewById<TextView>(R.id.tvSignUpSendToPhone).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvSignUpSendToPhone).text = phoneNumber
                requireView().findViewById<Group>(R.id.groupOtpPassWord).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvLoginOtpPasswordError).visibility = View.INVISIBLE
                requireView().findViewById<Group>(R.id.groupSendCode).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.llLoginOtpUserAgreement).visibility = View.GONE

                requireView().findViewById<TextView>(R.id.tvSendCodeAgain).paintFlags = requireView().findViewById<TextView>(R.id.tvSendCodeAgain).paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.tvUserAgreement).paintFlags = requireView().findViewById<TextView>(R.id.tvUserAgreement).paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG

                codeSendType = "3"
                requireView().findViewById<TextView>(R.id.tvSendCode).visibility = View.GONE
                // With no countdown running and data not yet loaded, a code is sent at once and
                // the resend link is disabled. While a countdown runs, the resend link is hidden.
                if (!countDownActive) {// 当前不在倒计时中
                    if (!dataLoaded){
                        // Falls back to the shared account; the !! throws if both values are null.
                        sendVerificationSms(phoneNumber ?: viewModel.account.value!!)
                        requireView().findViewById<TextView>(R.id.tvSendCodeAgain).isEnabled = false
                        requireView().findViewById<TextView>(R.id.tvSendCodeAgain).isClickable = false
                    }
                    requireView().findViewById<TextView>(R.id.tvSendCodeAgain).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.tvSendCodeAgain).visibility = View.GONE
                }

                // Outside "NG" the login-method group always shows; in "NG" it shows only after 3
                // failed attempts.
                if (AppConfig.countryCode != "NG") {
                    requireView().findViewById<Group>(R.id.groupLoginMethod).visibility = View.VISIBLE
                } else {
                    if (failedAttempts >= 3) {
                        requireView().findViewById<Group>(R.id.groupLoginMethod).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<Group>(R.id.groupLoginMethod).visibility = View.GONE
                    }
                }
                requireView().findViewById<TextView>(R.id.tvSelectWithOpt).text = getString(R.string.login_with_password)
            }

            4 -> {// 新用户注册登录模式
                restoreCountDown()

                requireView().findViewById<TextView>(R.id.tvWelcomeBack).text = getString(R.string.hi_my_friend)
                requireView().findViewById<TextView>(R.id.tvWelcomeToEagetee).text = getString(R.string.welcome_to_egatee)
                requireView().findViewById<TextView>(R.id.tvSignUpDesc).text = getString(R.string.verification_code_send)
                requireView().findViewById<TextView>(R.id.tvSignUpSendToPhone).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvSignUpSendToPhone).text = phoneNumber
                requireView().findViewById<Group>(R.id.groupOtpPassWord).visibility = View.GONE
                requireView().findViewById<Group>(R.id.groupSendCode).visibility = View.VISIBLE
                requireView().findViewById<Group>(R.id.groupLoginMethod).visibility = View.GONE

                requireView().findViewById<TextView>(R.id.tvSendCodeAgain).paintFlags = requireView().findViewById<TextView>(R.id.tvSendCodeAgain).paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.tvUserAgreement).paintFlags = requireView().findViewById<TextView>(R.id.tvUserAgreement).paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG

                codeSendType = "1"
                requireView().findViewById<TextView>(R.id.tvSendCode).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvSendCodeAgain).visibility = View.VISIBLE
                // Mode 4 sends only while the shared loading flag is true and no countdown runs;
                // the resend link stays visible either way.
                if (viewModel.loading.value == true) {
                    if (!countDownActive) {// 当前不在倒计时中
                        sendVerificationSms(phoneNumber ?: viewModel.account.value!!)
                        requireView().findViewById<TextView>(R.id.tvSendCodeAgain).isEnabled = false
                        requireView().findViewById<TextView>(R.id.tvSendCodeAgain).isClickable = false
                    }
                }


                requireView().findViewById<LinearLayout>(R.id.llLoginOtpUserAgreement).visibility = View.VISIBLE
            }

            // Password mode leaves the countdown untouched and hides the send controls. The SMS
            // switch decides whether switching to code login is offered.
            2 -> { // 老用户密码登录模式
                requireView().findViewById<TextView>(R.id.tvWelcomeBack).text = getString(R.string.welcome_back)
                requireView().findViewById<TextView>(R.id.tvWelcomeToEagetee).text = getString(R.string.splash_hint)
                requireView().findViewById<TextView>(R.id.tvSignUpDesc).text = getString(R.string.login_with_password)
                requireView().findViewById<TextView>(R.id.tvSignUpSendToPhone).visibility = View.GONE
                requireView().findViewById<Group>(R.id.groupOtpPassWord).visibility = View.VISIBLE
                requireView().findViewById<Group>(R.id.groupSendCode).visibility = View.GONE
                if (AppConfig.smsCodeSwitch) {
                    requireView().findViewById<Group>(R.id.groupLoginMethod).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<Group>(R.id.groupLoginMethod).visibility = View.GONE
                }
                requireView().findViewById<LinearLayout>(R.id.llLoginOtpUserAgreement).visibility = View.GONE

                requireView().findViewById<TextView>(R.id.tvLoginOptForgotPassword).paintFlags = requireView().findViewById<TextView>(R.id.tvLoginOptForgotPassword).paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
                requireView().findViewById<TextView>(R.id.tvSendCode).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvSendCodeAgain).visibility = View.GONE

                requireView().findViewById<TextView>(R.id.tvSelectWithOpt).text = getString(R.string.login_with_verification_code)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 取消倒计时
        countDownTimer?.cancel()
        // The timer is cancelled together with the view.
        countDownTimer = null
        if (requireView().findViewById<VerificationCodeInputView>(R.id.vcivCode) != null)
            requireView().findViewById<VerificationCodeInputView>(R.id.vcivCode).setText("") // 清空验证码输入
        // 退出时保存倒计时时间到本地
        if (!randomCode.isNullOrEmpty()) {
            if (countDownDataList.isNullOrEmpty()) {
                countDownDataList = ArrayList()
                countDownDataList?.add(CountDownData(phoneNumber, countDownMillis, System.currentTimeMillis(), randomCode))
            } else {
                var result = false
                for (countDownData in countDownDataList!!) {
                    if (countDownData.phone == phoneNumber) {
                        countDownData.currentTime = countDownMillis
                        Log.i("TAG", "openCountDownTimer4: ${countDownData.currentTime}")
                        countDownData.leaveTime = System.currentTimeMillis()
                        countDownData.randomCode = randomCode
                        result = true
                        break
                    }
                }

                if (!result) {
                    countDownDataList?.add(CountDownData(phone = phoneNumber, currentTime = countDownMillis, leaveTime = System.currentTimeMillis(), randomCode))
                }
            }

            // Saves the whole list, including entries for other phone numbers.
            SpUtils.putObject(countDownDataList, "count_down_data")
        }

        // 移除回调以防止内存泄漏
        backPressCallback?.remove()
        // 清除上次的观察状态
        viewModel2?.sms1Result?.value = null
        // LiveData hands its last value to new observers, so clearing these keeps a recreated view
        // from reacting to stale results.
        viewModel2?.sms3Result?.value = null
        viewModel2?.verifySmsResult?.value = null
        viewModel2?.authResult?.value = null
        // Resets the attempt count and the loaded flag so the next view starts fresh.
        failedAttempts = 0
        dataLoaded = false
    }

    // 在 onSaveInstanceState 中保存状态，在 onViewCreated 中恢复
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that onViewCreated can restore it after recreation.
        outState.putBoolean("dobValidationKey", dobValidation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to false when there is no saved state.
        dobValidation = savedInstanceState?.getBoolean("dobValidationKey") ?: false
    }

    // 5. 返回布局资源 ID
    override fun getLayoutId3(): Int {
        return R.layout.fragment_login_otp_new
    }
}
