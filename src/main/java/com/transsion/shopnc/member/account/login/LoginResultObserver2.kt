/*
 * Handles the results of several login calls for the OTP fragment. The resultType given at
 * construction fixes which cast and branch every emission gets. Type 0 reads a Boolean check and
 * either starts a registration with the stored phone, random code and OTP, or moves the screen to
 * tab 6 and page 1. Types 1 and 2 parse a raw body into Data, save the access token and user id
 * into UserSession and SpUtils, and then either open page 8 or post LoginSuccessEvent and load the
 * register config and install referrer. Any other type handles the identity-choice result, and
 * every branch writes back into the fragment's view-model state that drives its pages.
 */
package com.transsion.shopnc.member.account.login

import android.text.TextUtils
import androidx.lifecycle.Observer
import config.ApiConfig
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.bean.BuyerInfo
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.home.NewUserCouponDialog
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import config.AppConfig
import event.LoginSuccessEvent
import okhttp3.ResponseBody
import app.net.UserSession
import tracking.AthenaTracker
import org.greenrobot.eventbus.EventBus

class LoginResultObserver2(
    private val fragment: LoginOtpFragment,
    private val viewModel: LoginViewModel,
    private val resultType: Int
) : Observer<Any> {

    override fun onChanged(t: Any?) {
        when (resultType) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val apiResult = t as ApiResult<BaseResponseBean<Boolean?>>?
                apiResult?.data?.let { response ->
                    if (response.data == true) {
                        // Reuses the code the OTP listener stored in pendingValue; joinType is
                        // fixed at 1.
                        val body = PopRegisterRequestBody(
                            countryId = AppConfig.countryId ?: "",
                            joinType = 1,
                            phone = fragment.phoneNumber ?: fragment.viewModel.account.value ?: "",
                            randomCode = fragment.randomCode ?: "",
                            smsCode = fragment.pendingValue ?: "",
                            googleId = fragment.googleAdsId
                        )
                        viewModel.popRegister(body)
                    }else{
                        fragment.countDownTimer?.cancel()
                        fragment.viewModel.tabIndex.value=6
                        fragment.viewModel.pageType.value = 1
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val apiResult = t as ApiResult<ResponseBody>
                val response = apiResult.data
                if (response != null) {
                    // ResponseBody.string() consumes the stream, so the body is read and parsed
                    // exactly once here.
                    val jsonStr = response.string()
                    val bean = Gson().fromJson(jsonStr, Data::class.java) as Data?
                    if (bean != null) {
                        val msg = bean.msg
                        // Every message except the one sent with code 100000442 is toasted,
                        // including the message on a code 1 success.
                        if (msg != null && bean.code != 100000442) ToastUtils.showToastCenter(msg)
                         if (bean.code == 100000442) {
                               fragment.viewModel.pageType.value = 6

                        }
                        else if (bean.code == 1) {
                            // The saved flag makes the AppsFlyer and Firebase first-register
                            // events fire once. For example, the first success reads false, logs
                            // both events and saves true, so later successes skip them.
                            val firstRegisterEvent = SpUtils.getBoolean2("is_first_register_event", false)
                            if (firstRegisterEvent == false){
                                AppsFlyerLib.getInstance().logEvent(fragment.context,"af_first_register",null)
                                val firebaseAnalytics=fragment.context?.let { FirebaseAnalytics.getInstance(it) }
                                firebaseAnalytics?.logEvent("fire_first_register", null)
                                SpUtils.save(true,"is_first_register_event")
                            }
                            // Clears the previous login type and remembered names, then stores the
                            // new token, user id and coupon flags.
                            UserSession.userKey = bean.access_token
                            SpUtils.remove2("user_login_type")
                            SpUtils.remove2("phone_name")
                            SpUtils.remove2("account_name")
                            SpUtils.save(bean.access_token, "USERKEY")
                            SpUtils.save(bean.userId, "member_id")
                            SpUtils.remove2("count_down_data")
                            UserSession.userKey = bean.access_token
                            NewUserCouponDialog.justReceived = true
                            SpUtils.save(false, "hasShowNewCoupon")
                            // A true isRecommendSetPin sends the user to page 8 and defers the
                            // success event; otherwise login finishes here.
                            if (bean.isRecommendSetPin == true) {
                                //先判断是否设置了pin
                                fragment.viewModel.pageType.value = 8
                            }else{
                                EventBus.getDefault().post(LoginSuccessEvent())
                                viewModel.loadRegisterConfig()
                                viewModel.submitInstallReferrer()
                            }
                        }

                    }
                }
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val apiResult = t as ApiResult<ResponseBody>
                val response = apiResult.data
                // Parsed once and reused below, because the body stream can only be consumed once.
                val bean= response?.let {
                    val jsonStr = it.string()
                    Gson().fromJson(jsonStr, Data::class.java) as Data?
                }
                response?.let {
                    // The message is toasted and tracked whatever the code; tab 2 picks the
                    // old-user password event, and every other tab picks the OTP-login event.
                    bean?.msg?.let { msg ->
                        ToastUtils.showToastCenter(msg)
                        if ( fragment.viewModel.tabIndex.value==2){
                            LoginNewAthenaHelper.loginOldUserPwdContinueClick(msg)
                        }else{
                            AthenaTracker.track("LoginNewUser", "LoginOlduserPwdOTPloginClick", null)
                        }
                    }
            if (bean != null) {
                // Page 6 plus an early return, which also skips the errorMsg tracking further
                // down.
                if (bean.code == 100000442) {
                       fragment.viewModel.pageType.value = 6
                       return
               }
               else if (bean.code == 1) {
                      UserSession.userKey=bean.access_token
                   // The login type and entered number are remembered only when phoneNumber is
                   // non-empty. Tab 1 stores the number under account_name, and other tabs store
                   // it under phone_name.
                   if(!fragment.phoneNumber.isNullOrEmpty()){
                       if ( fragment.viewModel.tabIndex.value==1){
                           LoginAthenaHelper.loginAccountClick("Success")
                       }else{
                           LoginAthenaHelper.loginPhoneClick(fragment.phoneNumber?:"", "Success",  fragment.viewModel.tabIndex.value!!)
                       }
                       SpUtils.remove2("user_login_type")
                       SpUtils.remove2("phone_name")
                       SpUtils.remove2("account_name")
                       SpUtils.save( fragment.viewModel.tabIndex.value, "user_login_type")
                       if ( fragment.viewModel.tabIndex.value!=1){
                           SpUtils.save( fragment.phoneNumber, "phone_name")
                       }else{
                           SpUtils.save( fragment.phoneNumber, "account_name")
                       }
                   }
                    //清除上一次倒计时的缓存数据
                    fragment.countDownTimer?.cancel()
                    // Resets the countdown in the timer, in memory and in storage, so a later OTP
                    // screen starts without the old timer.
                    fragment.countDownMillis = 0
                    fragment.countDownDataList?.clear()
                    SpUtils.save(bean.access_token, "USERKEY")
                    SpUtils.save(bean.userId, "member_id")
                    SpUtils.remove2("count_down_data")
                    UserSession.userKey = bean.access_token
                    if (bean.isRecommendSetPin == true) {
                        //先判断是否设置了pin
                        fragment.viewModel.pageType.value = 8
                    }else{
                        EventBus.getDefault().post(LoginSuccessEvent())
                        viewModel.loadRegisterConfig()
                        viewModel.submitInstallReferrer()
                    }

                }
             }

                }
                // Tracked apart from the body message, so a response carrying both a message and
                // an errorMsg records two events.
                val errorMsg = apiResult.errorMsg
                if (errorMsg != null) {
                    if ( fragment.viewModel.tabIndex.value==2){
                        LoginNewAthenaHelper.loginOldUserPwdContinueClick(errorMsg)
                    }else{
                        AthenaTracker.track("LoginNewUser", "LoginOlduserPwdOTPloginClick", null)
                    }
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val apiResult = t as ApiResult<BaseResponseBean<IdentityChoiceBean?>>
                val bean = apiResult.data

                // On success, a pop seller has its country settings stored and leaves the login
                // screen, while any other user triggers loadTerms.
                if (bean?.success == true) {
                    val identityBean = bean.data
                      // A missing identity or flag counts as not a pop seller.
                      AppConfig.isPopSeller= identityBean?.isPopSeller ?:false
                    if (identityBean != null && identityBean.isPopSeller == true) {
                        val buyerInfo=BuyerInfo()
                        buyerInfo.countryInfo=bean.data?.countryInfo
                        buyerInfo.belongOperationUserId = ""
                        buyerInfo.countryId=bean.data?.countryInfo?.id?:""
                        SpUtils.putObject(buyerInfo,"user_country_info")
                        val regionName = bean.data?.countryInfo?.countryCode ?: ""
                        AppConfig.countryCode = regionName
                        AppConfig.countryId = bean.data?.countryInfo?.id
                        val symbol = bean.data?.countryInfo?.currencySymbol ?: ""
                        AppConfig.currency = symbol
                        //电话拨打区号
                        AppConfig.telCode = bean.data?.countryInfo?.telCode
                        //手机号归属国家icon
                        AppConfig.countryIcon = bean.data?.countryInfo?.roundFlagImage

                        // Opens the H5 page at REGISTER_NEW_USER and finishes the host activity,
                        // ending the login flow for a pop seller.
                        H5BrowseActivity.startWithHome(fragment.requireActivity(), ApiConfig.REGISTER_NEW_USER)
                        fragment.activity?.let {
                            it.finish()
                        }

                    } else {
                        viewModel.loadTerms()
                    }
                }
                // Nothing more to do when there is no error and the request did not fail
                val errorMsg = apiResult.errorMsg
                // Example: success true with an empty errorMsg returns here, after loadTerms above
                // for a non-seller. Success false, a null bean with an error, or a non-empty
                // errorMsg falls through to loadTerms.
                if (TextUtils.isEmpty(errorMsg) && (bean == null || bean.success == true)) {
                    return
                }
                viewModel.loadTerms()
            }
    }
    }
}
