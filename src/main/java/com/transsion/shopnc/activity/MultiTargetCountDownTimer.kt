/*
 * Runs several unrelated countdowns on one CountDownTimer subclass that ticks every 1000 ms.
 * caseId chooses which type the untyped target is cast to: the splash screen, two verify-code
 * screens, the OTP login fragment, or, through the secondary constructor, a CountDownScheduler.
 * onTick refreshes each target's visible countdown or state every second, and onFinish resets or
 * navigates it. Every branch casts unconditionally, so the target and caseId passed together must
 * match.
 */
package com.transsion.shopnc.activity

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.TextView
import com.egatee.store.R
import com.transsion.shopnc.R as ShopR
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.member.account.bindingphone.VerifyCodeDialogActivity
import com.transsion.shopnc.member.account.devices.VerifyCodeDialogFragment
import com.transsion.shopnc.member.account.login.LoginOtpFragment
import com.transsion.shopnc.member.account.login.LoginViewModel
import com.transsion.shopnc.utils.CountDownScheduler
import com.transsion.shopnc.utils.SpUtils
import config.AppConfig
import app.util2.LoginNavigator

/**
 * time out -> home
 * text count down
 */
class MultiTargetCountDownTimer(private val target:Any, millisInFuture: Long, private val caseId: Int)  :
    CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        when(caseId){
            0->{
                with(target as SplashActivity){
                    // An empty wakeUpAppJson takes only the navigateToHome path below, with no
                    // finish call from this branch.
                    if (wakeUpAppJson.isNotEmpty()) {
                        when{
                            skipLoading ->{
                                LoginNavigator.navigateAfterSplash(this)
                            }
                            else ->{
                                val activities =  ShopApplicationLike.instance.activities
                                Log.i("TAG", "onFinish-----------: "+ShopApplicationLike.instance.activities.size)
                                // With an unsupported country but a country code already set, the
                                // link is never opened. A lone splash (activities.size == 1) goes
                                // home; otherwise the splash is only finished.
                                if (!countrySupported && AppConfig.countryCode.isNotEmpty()){
                                    if(activities.size == 1){
                                        navigateToHome()
                                    } else {
                                        finish()
                                    }
                                }else{
                                    // A lone splash still goes home instead of opening the link;
                                    // openLink is used only when other activities are open.
                                    if(activities.size == 1){
                                        navigateToHome()
                                    }else {
                                        SplashActivity.openLink(this, wakeUpAppJson)
                                    }

                                }
                            }
                        }

                        // This runs after every payload sub-branch, so the splash is finished even
                        // after navigateAfterSplash or openLink.
                        finish()
                    } else {
                        navigateToHome()
                    }
                }

            }

            1->{
                with(target as VerifyCodeDialogActivity){
                    // 120000 ms is two minutes; the remaining time is reset to that before the
                    // send control's state is switched.
                    remainingMillis = 120000L
                    updateSendButton(2)
                }
            }
            2->{
                with(target as VerifyCodeDialogFragment){
                    remainingMillis = 120000L
                    updateSendState(2)
                }
            }
            3->{
                (target as LoginOtpFragment).run {
                    // Tab index 2 hides both send views; any other tab hides the countdown text
                    // and shows the send-again view. If either view is missing, the visibility
                    // change is skipped, but the state reset below still runs.
                    if((viewModel as LoginViewModel).tabIndex.value == 2){
                        if (view?.findViewById<TextView>(ShopR.id.tvSendCode) != null && view?.findViewById<TextView>(ShopR.id.tvSendCodeAgain) != null) {
                            view?.findViewById<TextView>(ShopR.id.tvSendCode)?.visibility = View.GONE
                            view?.findViewById<TextView>(ShopR.id.tvSendCodeAgain)?.visibility = View.GONE
                        }

                    }else{
                        if (view?.findViewById<TextView>(ShopR.id.tvSendCode) != null && view?.findViewById<TextView>(ShopR.id.tvSendCodeAgain) != null) {
                            view?.findViewById<TextView>(ShopR.id.tvSendCode)?.visibility = View.GONE
                            view?.findViewById<TextView>(ShopR.id.tvSendCodeAgain)?.visibility = View.VISIBLE
                        }
                    }
                    // Every stored countdown entry matching the current phoneNumber is removed and
                    // the shortened list is saved, so the persisted list no longer holds this
                    // number.
                    countDownDataList?.iterator()?.apply {
                        while (hasNext()){
                            val item = next()
                            if(item.phone == phoneNumber) remove()
                        }
                    }
                    SpUtils.save(countDownDataList, "count_down_data")
                    countDownMillis = 0
                    countDownActive = false
                    remainingMillis = 120200L
                    val loginViewModel = viewModel as LoginViewModel
                    // resendFlag is set to true only after the state fields above are reset, and
                    // the timer is then cancelled.
                    loginViewModel.resendFlag.value = true
                    cancel()
                }
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        when(caseId){
            0->{
                with(target as SplashActivity){
                    // Once the splash has no payload and is initialized, a tick calls the splash
                    // timer's onFinish directly instead of waiting for the duration to run out.
                    if (wakeUpAppJson.isEmpty() && initialized) {
                        splashTimer?.onFinish()
                    }
                }
            }
            1->{
                with(target as  VerifyCodeDialogActivity){
                    val sendCode = findViewById<TextView>(ShopR.id.tvSendCode)
                    // Seconds are truncated by integer division: 45900 ms remaining shows 45.
                    sendCode.text =
                        getString(R.string.devices_manager_re_verify, millisUntilFinished / 1000)
                }
            }
            2->{
                with(target as VerifyCodeDialogFragment){
                    tvSend.text =
                        getString(R.string.devices_manager_re_verify, millisUntilFinished / 1000)
                }
            }
            3->{
                (target as LoginOtpFragment).run {
                    Log.i("TAG", "openCountDownTimer7: " +remainingMillis)
                    // countDownMillis mirrors the remaining time on every tick. countDownActive is
                    // set only on tabs other than 2, so ticks on tab 2 leave the flag as it was.
                    countDownMillis = millisUntilFinished
                    Log.i("TAG", "openCountDownTimer6: " +millisUntilFinished)
                    if (view?.findViewById<TextView>(ShopR.id.tvSendCode) != null) {
                        val loginViewModel = viewModel as LoginViewModel
                        if(loginViewModel.tabIndex.value == 2){
                            view?.findViewById<TextView>(ShopR.id.tvSendCode)?.visibility = View.GONE
                            view?.findViewById<TextView>(ShopR.id.tvSendCodeAgain)?.visibility = View.GONE
                        }else{
                            view?.findViewById<TextView>(ShopR.id.tvSendCode)?.visibility = View.VISIBLE
                            view?.findViewById<TextView>(ShopR.id.tvSendCodeAgain)?.visibility = View.GONE
                            countDownActive = true
                            view?.findViewById<TextView>(ShopR.id.tvSendCode)?.text =
                                getString(R.string.resend_code, millisUntilFinished / 1000)
                        }
                    }
                }
            }
            else->{
                with(target as CountDownScheduler){
                    // startTime advances 1000 ms per tick as the scheduler's running clock. For
                    // example, after a tick makes startTime 5000, an entry with currentTime 5000
                    // gives 5000 - 5000 = 0, so it is removed and then still notified once.
                    startTime += 1000
                    listeners?.iterator()?.let { iterator ->
                        while (iterator.hasNext()) {
                            val entry = iterator.next()
                            // entries whose time has passed are dropped, but still get a last dispatch
                            if (entry.currentTime - startTime <= 0) {
                                iterator.remove()
                            }
                            notifyRemaining(entry.currentTime, entry,false)
                        }
                    }
                }
            }
        }
    }
    /**
     * A Long.MAX_VALUE duration means the timer in practice only ticks. caseId 4 falls into the
     * else branch of onTick, and onFinish has no branch for it.
     */
    constructor(scheduler: CountDownScheduler):this(scheduler,Long.MAX_VALUE,4)
}
