/*
 * Handles the results of the login OTP flow and moves the fragment on to its next screen. Each
 * observer instance is built for one result stream, and the integer branch decides how it reads
 * the value: sending a code, verifying an old user's code, verifying a new user's code, or loading
 * buyer info. The first three branches write straight into LoginOtpFragment's state: randomCode,
 * the countdown fields and timer, the loading flag and the send/resend views. The buyer-info
 * branch stores the buyer's country data in SpUtils and AppConfig. It then picks the next activity
 * from the buyer's flags and the view model's jumpFrom and toHomeItem values.
 */
package com.transsion.shopnc.member.account.login

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import config.AppConfig
import com.transsion.shopnc.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.bean.BuyerInfo
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.member.account.choose.ChooseRetailerAndCategoryActivity
import navigation.ActivityUtils
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils

/**
 * Casts in onChanged are unchecked, so the branch passed here must match the payload type of the
 * LiveData being observed; a mismatch only shows up when a wrongly typed field is read.
 */
class OtpResultObserver(
    private val fragment: LoginOtpFragment,
    private val branch: Int
) : Observer<Any?> {
    /**
     * Branches 0 and 1 call requireView(), which throws when the fragment has no view, so those
     * observers must only receive values while the view exists.
     */
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> { // result of sending the code
                // A null value does nothing in this branch, because both blocks below are reached
                // only through safe calls.
                val result = value as ApiResult<BaseResponseBean<SendResponeBean>>?
                result?.data?.let { haveData ->
                    fragment.randomCode = haveData.data?.randomCode
                    ToastUtils.showToast(haveData.msg)

                    // Code 1 is handled as a successful send; every other code falls to the retry
                    // layout in the else block.
                    if (haveData.code == 1) {
                        fragment.viewModel.loading.value = true
                        fragment.countDownActive = true
                        // Both counters are reset to the same value so a restarted countdown
                        // always begins from the full duration rather than from a leftover
                        // remainder.
                        fragment.countDownMillis = 120200L
                        fragment.remainingMillis = 120200L
                        fragment.requireView().findViewById<TextView>(R.id.tvSendCodeAgain).apply {
                            isEnabled = true
                            isClickable = true
                        }
                        // The timer is nullable; when it is null no countdown runs even though
                        // countDownActive was just set to true.
                        fragment.countDownTimer?.start()
                    } else {
                        // On a failed send the spinner stops, the first-send button is hidden and
                        // the resend button is shown so the user can try again.
                        fragment.viewModel.loading.value = false
                        fragment.countDownActive = false
                        fragment.requireView().findViewById<TextView>(R.id.tvSendCode).visibility =
                            View.GONE
                        fragment.requireView().findViewById<TextView>(R.id.tvSendCodeAgain).visibility =
                            View.VISIBLE
                    }
                }

                // This pass covers transport errors and unsuccessful bodies. It returns early only
                // when errorMsg is empty and the body is missing or reports success, and that
                // return leaves onChanged entirely.
                result?.let { nonNullResult ->
                    if (nonNullResult.errorMsg.isNullOrEmpty() && (nonNullResult.data == null || nonNullResult.data?.success == true)) {
                        return
                    }
                    val code = nonNullResult.data?.code
                    // The transport error takes priority over the body message. For example,
                    // errorMsg "timeout" with a body msg of "fail" toasts "timeout". When both are
                    // null an empty string is shown.
                    val errorMsg = nonNullResult.errorMsg ?: nonNullResult.data?.msg
                    ToastUtils.showToast(errorMsg ?: "")
                    fragment.viewModel.loading.value = false
                    fragment.countDownActive = false
                    fragment.requireView().findViewById<TextView>(R.id.tvSendCode).visibility =
                        View.GONE
                    fragment.requireView().findViewById<TextView>(R.id.tvSendCodeAgain).visibility =
                        View.VISIBLE
                }
            }

            1 -> { // old user code result
                val result = value as ApiResult<BaseResponseBean<SendResponeBean>>?

                if (AppConfig.countryCode == "NG") {
                    // The counter lives on the fragment, so it grows across emissions; in NG every
                    // result delivered here adds one, and from the third one onward the
                    // alternative login-method group is shown.
                    fragment.failedAttempts++
                    if (fragment.failedAttempts >= 3) {
                        fragment.requireView().findViewById<Group>(R.id.groupLoginMethod).visibility =
                            View.VISIBLE
                    }
                }
                result?.data?.let { haveData ->
                    LoginNewAthenaHelper.loginOldUserOTPDoneClick(haveData.msg ?: "")
                    fragment.randomCode = haveData.data?.randomCode
                    ToastUtils.showToast(haveData.msg)
                    // Resend is re-enabled whatever the outcome, unlike branch 0, which does this
                    // only on success.
                    fragment.requireView().findViewById<TextView>(R.id.tvSendCodeAgain).apply {
                        isEnabled = true
                        isClickable = true
                    }
                    if (haveData.code == 1) {
                        // On success only the counters are reset and the timer restarted; the
                        // loading flag and countDownActive are left as they were.
                        fragment.countDownMillis = 120200L
                        fragment.remainingMillis = 120200L
                        fragment.countDownTimer?.start()
                    } else {
                        fragment.viewModel.loading.value = false
                        fragment.countDownActive = false
                        fragment.requireView().findViewById<TextView>(R.id.tvSendCode).visibility =
                            View.GONE
                        fragment.requireView().findViewById<TextView>(R.id.tvSendCodeAgain).visibility =
                            View.VISIBLE
                    }
                }

                // Same early-return filter as branch 0, but errors here are only reported to
                // analytics and not toasted.
                result?.let { nonNullResult ->
                    if (nonNullResult.errorMsg.isNullOrEmpty() && (nonNullResult.data == null || nonNullResult.data?.success == true)) {
                        return
                    }
                    val errorCode = nonNullResult.data?.code
                    val errorMsg = nonNullResult.errorMsg ?: nonNullResult.data?.msg
                    LoginNewAthenaHelper.loginOldUserOTPDoneClick(errorMsg ?: "")
                    fragment.viewModel.loading.value = false
                    fragment.countDownActive = false
                    fragment.requireView().findViewById<TextView>(R.id.tvSendCode).visibility =
                        View.GONE
                    fragment.requireView().findViewById<TextView>(R.id.tvSendCodeAgain).visibility =
                        View.VISIBLE
                }
            }

            2 -> { // new user code verification result
                // A star projection is enough because only the code and msg of the body are read.
                val result = value as ApiResult<BaseResponseBean<*>>?
                result?.data?.let { haveData ->
                    LoginNewAthenaHelper.loginNewUserOTPDoneClick(haveData.msg ?: "")
                    if (haveData.code == 1) { //验证成功
                        // A verified new user's next step is handed to viewModel2 together with
                        // the install referrer; if viewModel2 is null, nothing further happens.
                        fragment.viewModel2?.checkIsPopByReasonKey(AppConfig.installReferrer)
                    } else {
                        ToastUtils.showToast(haveData.msg)
                    }
                }

                result?.let { nonNullResult ->
                    if (nonNullResult.errorMsg.isNullOrEmpty() && (nonNullResult.data == null || nonNullResult.data?.success == true)) {
                        return
                    }
                    val errorCode = nonNullResult.data?.code
                    val errorMsg = nonNullResult.errorMsg ?: nonNullResult.data?.msg
                    // The message sent to analytics prefers the transport error over the body
                    // message, and falls back to an empty string.
                    LoginNewAthenaHelper.loginNewUserOTPDoneClick(errorMsg ?: "")
                }
            }

            else -> { // buyer info result
                // This cast is non-null, so unlike the other branches a null value is not
                // tolerated here.
                val result = value as ApiResult<BaseResponseBean<BuyerInfo>>
                result.data?.let { haveData ->
                    val buyer = haveData.data
                    // A missing buyer skips persistence and navigation; only the errorMsg toast at
                    // the end can still appear.
                    if (buyer != null) {
                        // Without country info the user is shown an error and stays on this
                        // screen; nothing is stored and no activity is finished.
                        if (buyer.countryInfo == null) {
                            ToastUtils.showMessage(
                                fragment.activity, fragment.getString(
                                    com.egatee.store.R.string.get_user_info_error
                                )
                            )
                        } else {
                            // The buyer is persisted and the country fields are copied into
                            // AppConfig before any navigation, so the screens started below can
                            // read them.
                            SpUtils.putObject(
                                buyer,
                                "user_country_info"
                            )
                            // Missing code and symbol become empty strings, while id, telCode and
                            // the flag image are stored as they are, possibly null.
                            AppConfig.countryCode =
                                buyer.countryInfo?.countryCode ?: ""
                            AppConfig.countryId = buyer.countryInfo?.id
                            AppConfig.currencySymbol =
                                buyer.countryInfo?.currencySymbol ?: ""
                            AppConfig.telCode = buyer.countryInfo?.telCode
                            AppConfig.roundFlagImage = buyer.countryInfo?.roundFlagImage
                            val belongOperationUserId = buyer.belongOperationUserId
                            // When flagV is set, all routing below is skipped and home is opened
                            // directly; the finish call after the routing still runs.
                            if (ShopApplicationLike.flagV) {
                                val homeIntent =
                                    Intent(fragment.activity, HomeActivity::class.java)
                                fragment.activity?.startActivity(homeIntent)
                            } else {
                                // Buyers with no related salesmen are routed by isShowColdStart
                                // first and by profile completeness second. The fourth argument of
                                // startChooseRetailer is 2 for the cold-start case and 3 for an
                                // incomplete profile.
                                if (buyer.relationBusinessSalesmanList.isNullOrEmpty()) {

                                    if (buyer.isShowColdStart == 0) {
                                        // 0 is passed literally for the cold-start argument; it
                                        // equals buyer.isShowColdStart because of the check just
                                        // made.
                                        ActivityUtils.startChooseRetailer(
                                            fragment.activity, buyer.id,
                                            0, 2, buyer.isProfileComplete,fragment.viewModel.jumpFrom.value,fragment.viewModel.toHomeItem.value
                                        )
                                    } else if (!buyer.isProfileComplete) {
                                        ActivityUtils.startChooseRetailer(
                                            fragment.activity, buyer.id,
                                            buyer.isShowColdStart, 3, buyer.isProfileComplete,fragment.viewModel.jumpFrom.value,fragment.viewModel.toHomeItem.value
                                        )
                                    } else {
                                        // The try block also catches a null jumpFrom or toHomeItem
                                        // and a jumpFrom shorter than six characters. Each of
                                        // these ends in the plain home launch in the catch block.
                                        try {
                                            // The first six characters are dropped and the rest is
                                            // compared to two class names. For example, a
                                            // four-character value makes substring throw, which
                                            // leads to the catch block.
                                            val substring =
                                                fragment.viewModel.jumpFrom.value!!
                                                    .substring(
                                                        6,
                                                        fragment.viewModel.jumpFrom.value!!.length
                                                    )

                                            Log.i("TAG", "startObserve: ${substring}")
                                            // Coming from home or settings, home is relaunched
                                            // with the toHomeItem tab passed as selectFragment.
                                            if (substring == "com.transsion.shopnc.home.HomeActivity" || substring == "com.transsion.shopnc.system.SettingActivity") {
                                                val mainIntent =
                                                    Intent(
                                                        fragment.activity,
                                                        HomeActivity::class.java
                                                    )
                                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                mainIntent.putExtra(
                                                    "selectFragment",
                                                    fragment.viewModel.toHomeItem.value!!
                                                )
                                                fragment.activity?.startActivity(
                                                    mainIntent
                                                )
                                            } else {
                                                //发送post数据到首页刷新
                                                val loginToRefreshEvent =
                                                    LoginToRefreshEvent()
                                                // For any other origin, the event is posted so that
                                                // screens already open can refresh, and this
                                                // activity is closed instead of starting a new one.
                                                org.greenrobot.eventbus.EventBus.getDefault().post(loginToRefreshEvent)
                                                fragment.activity?.finish()
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            // The fallback launch carries no selectFragment extra,
                                            // so home opens without a preselected tab.
                                            val mainIntent =
                                                Intent(
                                                    fragment.activity,
                                                    HomeActivity::class.java
                                                )
                                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            fragment.activity?.startActivity(
                                                mainIntent
                                            )
                                        }
                                    }
                                } else {
                                    if (buyer.buyerType == '\u0000'.code) {
                                        ActivityUtils.startChooseRetailer(
                                            fragment.activity, buyer.id,
                                            buyer.isShowColdStart, 1, buyer.isProfileComplete,fragment.viewModel.jumpFrom.value,fragment.viewModel.toHomeItem.value
                                        )
                                    } else if (buyer.isShowColdStart == 0) {
                                        ActivityUtils.startChooseRetailer(
                                            fragment.activity, buyer.id,
                                            0, 2, buyer.isProfileComplete,fragment.viewModel.jumpFrom.value,fragment.viewModel.toHomeItem.value
                                        )
                                    } else if (!buyer.isProfileComplete) {
                                        ActivityUtils.startChooseRetailer(
                                            fragment.activity, buyer.id,
                                            buyer.isShowColdStart, 3, buyer.isProfileComplete,fragment.viewModel.jumpFrom.value,fragment.viewModel.toHomeItem.value
                                        )
                                    } else {
                                        // Same origin handling as the no-salesman path above,
                                        // including the same fallback when jumpFrom is unusable.
                                        try {
                                            val substring =
                                                fragment.viewModel.jumpFrom.value!!
                                                    .substring(
                                                        6,
                                                        fragment.viewModel.jumpFrom.value!!.length
                                                    )

                                            Log.i("TAG", "startObserve: ${substring}")
                                            if (substring == "com.transsion.shopnc.home.HomeActivity" || substring == "com.transsion.shopnc.system.SettingActivity") {
                                                val mainIntent =
                                                    Intent(
                                                        fragment.activity,
                                                        HomeActivity::class.java
                                                    )
                                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                mainIntent.putExtra(
                                                    "selectFragment",
                                                    fragment.viewModel.toHomeItem.value!!
                                                )
                                                fragment.activity?.startActivity(
                                                    mainIntent
                                                )
                                            } else {
                                                //发送post数据到首页刷新
                                                val loginToRefreshEvent =
                                                    LoginToRefreshEvent()
                                                org.greenrobot.eventbus.EventBus.getDefault().post(loginToRefreshEvent)
                                                fragment.activity?.finish()
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            val mainIntent =
                                                Intent(
                                                    fragment.activity,
                                                    HomeActivity::class.java
                                                )
                                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            fragment.activity?.startActivity(
                                                mainIntent
                                            )
                                        }
                                    }
                                }
                            }
                            // Reached after every route once country info exists, including the
                            // flagV home launch, so the hosting activity is finished in all of
                            // them.
                            fragment.activity?.finish()
                        }
                    }
                }

                // The error toast is independent of the body handling above, so it can appear even
                // when navigation has already started.
                result.errorMsg?.let { error ->
                    ToastUtils.showMessage(fragment.activity, error)
                }
            }
        }
    }
}
