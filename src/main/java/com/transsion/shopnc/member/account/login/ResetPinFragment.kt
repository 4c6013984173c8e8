/*
 * Drives the forgot-PIN screen of the sign-in flow, sharing the activity-scoped LoginViewModel
 * with the other sign-in pages. initView binds the account, restores the resend countdown from
 * SharedPreferences and installs a back handler. onViewReady then subscribes to the SMS, login,
 * config and terms results. A successful login reply goes through handleLoginResponse, which
 * stores the session and moves the shared pageType on. onDestroy writes the countdown state back
 * so the next initView can resume it, and view lookups go through a cache that is emptied together
 * with the view.
 */
package com.transsion.shopnc.member.account.login

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import com.egatee.store.R
import com.google.gson.Gson
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.databinding.FragmentResetPinBinding
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import event.LoginSuccessEvent
import okhttp3.ResponseBody
import app.net.UserSession
import tracking.AthenaTracker

class ResetPinFragment : BaseMVVMFragment<LoginViewModel, FragmentResetPinBinding>() {
    /**
     * Treated as milliseconds still left on the resend countdown; onDestroy saves it and initView
     * reads it back.
     */
    @JvmField
    var sendCodeTime: Long = 0L
    var countDownTimer: ResendCodeTimer? = null
    var pendingCode: String? = null
    var phoneNumber: String? = null
    /**
     * This is only a starting value, because initView always overwrites it with either the resumed
     * remainder or 120300.
     */
    var countDownDuration: Long = 120200L
    var accountHint: String? = null
    var googleAdsId: String? = null
    var isCodeSent: Boolean = false

    companion object {
        const val defaultCode = 0
        /**
         * Parses the login reply and applies its outcome in a set order: the token and account are
         * stored before pageType changes. The errorMsg tracking runs after the body branch, unless
         * reply code 100000442 returns early.
         */
        fun handleLoginResponse(
            fragment: ResetPinFragment,
            loginViewModel: LoginViewModel,
            apiResult: ApiResult<*>
        ) {
            (apiResult.data as ResponseBody?)?.let {

                // it.string() consumes the OkHttp body, so it can be read only once. A body that
                // parses to null makes every check below fall through.
                val data = Gson().fromJson(
                    it.string(),
                    Data::class.java
                )
                if (data?.msg != null) {
                    ToastUtils.show(data?.msg)

                }
                if (data?.code == 100000442) {
                    fragment.viewModel.pageType.value = 6
                    // This return leaves handleLoginResponse itself, because let is inline, so the
                    // errorMsg tracking below is skipped for this code.
                    return
                }
                if (data?.code == 1) {
                    UserSession.userKey = data.access_token
                    // The last account is remembered only when phoneNumber is non-empty. With
                    // loginType 1 it is saved as account_name, otherwise as phone_name; both keys
                    // are cleared first, so only one is kept.
                    fragment.phoneNumber?.let {
                        if (!TextUtils.isEmpty(it)) {
                            SpUtils.remove2("user_login_type")
                            SpUtils.remove2("phone_name")
                            SpUtils.remove2("account_name")
                            SpUtils.put(
                                fragment.viewModel.loginType.value,
                                "user_login_type"
                            )
                            if (fragment.viewModel.loginType.value != 1) {
                                SpUtils.put(
                                    fragment.phoneNumber,
                                    "phone_name"
                                )
                            } else {
                                SpUtils.put(
                                    fragment.phoneNumber,
                                    "account_name"
                                )
                            }
                        }
                    }
                    // Sign-in succeeded, so the resend countdown and its saved count_down_data are
                    // dropped.
                    fragment.countDownTimer?.cancel()
                    SpUtils.save(data.access_token, "USERKEY")
                    SpUtils.put(data.userId, "member_id")
                    SpUtils.remove2("count_down_data")
                    UserSession.userKey = data.access_token
                    // When a PIN setup is recommended, the page moves to mode 8 and the
                    // login-success event and the PIN reset below are skipped.
                    if (data.isRecommendSetPin == true) {
                        fragment.viewModel.pageType.value = 8
                        // Leaves only the let block, so unlike the return above, the errorMsg
                        // tracking still runs.
                        return@let
                    }
                    EventBus.getDefault().post(LoginSuccessEvent())
                    // The forgotten PIN is replaced next: the create and confirm pages in reset mode
                    // (loginType 2 sends resetPin, whose reply opens the PIN sign-in).
                    fragment.viewModel.loginType.value = 2
                    fragment.viewModel.pageType.value = 9
                }
            }
            // Runs whatever the body held: any errorMsg is reported to tracking, and the event is
            // chosen by whether loginType is 2.
            apiResult.errorMsg?.let {
                if (fragment.viewModel.loginType.value == 2) {
                    LoginNewAthenaHelper.loginOldUserPwdContinueClick(it)
                } else {
                    AthenaTracker.track(
                        "LoginNewUser",
                        "LoginOlduserPwdOTPloginClick",
                        null
                    )
                }
            }
        }
    }

    override fun initView() {
        // The phone comes from the sign-in host's model (onViewReady binds it too, but runs after this).
        mViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        binding?.let {
            it.setFragment(this)
        }
        phoneNumber = viewModel.account.value
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback disables itself before popping, so a repeated back press during the
                // pop is not handled twice. It is removed along with viewLifecycleOwner.
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        isEnabled = false
                        requireActivity().supportFragmentManager.popBackStackImmediate()
                    }
                }
            }
        )
        var accountInfo = viewModel.account.value

        // The !! throws if the layout has no etResetPinNumber, so this needs the fragment's view
        // to exist already.
        findCachedView(com.transsion.shopnc.R.id.etResetPinNumber)!!.let {
            it as TextView
            it.text = accountInfo
        }
        googleAdsId = SpUtils.getString2("key_google_ads_id")
        sendCodeTime = SpUtils.getLong2("send_forgot_pin_code_time", 0L)
        val lastCountTime = SpUtils.getLong2("forgot_pin_leave_time", 0L)
        val currentTime = System.currentTimeMillis()
        // Resumes the countdown saved by onDestroy: leaveTime is how long the screen was gone, and
        // diff is what remains of the saved time. For example, sendCodeTime 60000 saved 20000 ms
        // ago gives diff 40000, so the timer starts at 40 s. Saved 70000 ms ago, it gives -10000,
        // so the duration falls back to 120300 and the timer is not started. A stored leave time
        // of 1000 or less counts as no absence.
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
                2
            )
        }
        // This is the same test as diff > 999. On a visit with no saved remainder, the timer is
        // created but left stopped.
        if (sendCodeTime - leaveTime > 999) {
            countDownTimer?.start()
        }
        isCodeSent = false
        accountHint = viewModel.account.value
    }

    override fun getLayoutId3(): Int {
        return R.layout.fragment_reset_pin
    }

    override fun onViewReady() {
        val activityViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        mViewModel = activityViewModel
        if (viewModel == null) {
            mViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        }
        viewModel?.apply {
            Log.i("TAG", "startObserve: " + this@ResetPinFragment.viewModel?.hashCode())
            // Each LiveData gets its own ResetPinObserver index (0, 1, 2). All observers are bound
            // to viewLifecycleOwner, so they stop with the view.
            sms4Result.observe(
                viewLifecycleOwner,
                ResetPinObserver(this@ResetPinFragment, 0)
            )
            loginResult.observe(viewLifecycleOwner, Observer { apiResult ->
                handleLoginResponse(this@ResetPinFragment, this, apiResult as ApiResult<*>)
            })
            configResult.observe(
                viewLifecycleOwner,
                ResetPinObserver(this@ResetPinFragment, 1)
            )
            termsResult.observe(
                viewLifecycleOwner,
                ResetPinObserver(this@ResetPinFragment, 2)
            )
        }
    }

    /**
     * Looks each id up once in the current view. A missing view or a null root stores null, which
     * getOrPut treats as absent, so the lookup is retried on the next call.
     */
    fun findCachedView(resId: Int) =
        viewCache.getOrPut(resId) {
            view?.findViewById(resId) ?: return@getOrPut null
        }

    /**
     * Returns false on the first missing field and shows its tip. The SMS code is checked only
     * when sendCodeSource equals defaultCode. A field that passes has its tip hidden with
     * INVISIBLE, which keeps its layout space.
     */
    fun validateInputs(sendCodeSource: Int, phone: String?, code: String?): Boolean {
        if (TextUtils.isEmpty(phone)) {
            findCachedView(com.transsion.shopnc.R.id.tvResetPinPhoneTips)!!.let {
                it as TextView
                it.visibility = View.VISIBLE
                it.text = getString(com.egatee.store.R.string.notice_phone_required)
            }
            return false
        }
        findCachedView(com.transsion.shopnc.R.id.tvResetPinPhoneTips)!!.let {
            it as TextView
            it.visibility = View.INVISIBLE
        }
        if (sendCodeSource == defaultCode) {
            if (ToastUtils.isEmpty(code)) {
                findCachedView(com.transsion.shopnc.R.id.tvResetPinTips)!!.let {
                    it as TextView
                    it.visibility = View.VISIBLE
                    it.text = getString(com.egatee.store.R.string.sms_code_is_required)
                }
                (findCachedView(com.transsion.shopnc.R.id.etResetPinSMSCode) as EditText).requestFocus()
                return false
            }
            findCachedView(com.transsion.shopnc.R.id.tvResetPinTips)!!.let {
                it as TextView
                it.visibility = View.INVISIBLE
            }
        }
        return true
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        // Only a remainder above 999 ms is saved, together with the current time as the leave time
        // that initView subtracts on return.
        if (sendCodeTime > 999) {
            SpUtils.put(sendCodeTime, "send_forgot_pin_code_time")
            SpUtils.put(System.currentTimeMillis(), "forgot_pin_leave_time")
            SpUtils.applyEditor()
        }
        // Clears pageType on the shared view model, but only if this fragment ever got a binding.
        if (binding != null) {
            viewModel.pageType.value = null
        }
        super.onDestroy()
    }

    /**
     * Keyed by resource id and holding views of the current layout only. onDestroyView clears it
     * so views of a destroyed layout are not handed out.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
