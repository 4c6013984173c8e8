/*
 * Handles the results of three login-screen requests, chosen by the mode fixed at construction.
 * Mode 0 handles sending a forgot-PIN code: it restarts the resend countdown, stores the returned
 * randomCode and shows the server message. Mode 1 checks whether the account is a pop seller; if
 * so it saves the country data and opens the seller web page. Any other mode saves buyer country
 * data, then routes to HomeActivity, the choose-retailer screen or back to the caller. The
 * branches share state on the fragment, the LoginViewModel and the global AppConfig.
 */
package com.transsion.shopnc.member.account.login

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Observer
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.bean.BuyerInfo
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.member.account.choose.ChooseRetailerAndCategoryActivity
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import config.AppConfig
import org.greenrobot.eventbus.EventBus
import config.ApiConfig
import navigation.ActivityUtils

/**
 * Observes one LiveData whose payload must match the branch picked by mode, because each branch
 * casts the untyped value to its own ApiResult type.
 */
class ResetPinObserver(@JvmField val fragment: ResetPinFragment, @JvmField val mode: Int) :
    Observer<Any?> {
    /**
     * The generic arguments in every cast are unchecked, so a payload of the wrong type only fails
     * later, when its fields are read.
     */
    override fun onChanged(o: Any?) {
        when (mode) {
            0->{
                // This is a nullable cast, so a null event is ignored. Events that arrive while
                // fragment.isCodeSent is false are also ignored.
                val result = o as ApiResult<BaseResponseBean<SendResponeBean>>?
                if (fragment.isCodeSent && result != null) {
                    val baseResponseBean = result.data
                    if (baseResponseBean != null) {
                        // The countdown restarts only when the code is 1 and a timer already
                        // exists. Any other code skips the timer but still updates randomCode and
                        // shows the message below.
                        if (baseResponseBean.code == 1) {
                            val countDownTimer = fragment.countDownTimer
                            if (countDownTimer != null) {
                                // The duration is set before the new ResendCodeTimer is built,
                                // because that constructor receives fragment.countDownDuration.
                                // The put that follows stores 0 under the send-time key.
                                fragment.countDownDuration=
                                    120300L
                                SpUtils.put(
                                    0,
                                    "send_forgot_pin_code_time"
                                )
                                // The new timer is stored on the fragment. The old countDownTimer
                                // read earlier is cancelled, and the one stored on the fragment is
                                // started below.
                                fragment.activity?.let {
                                    // If no activity is attached, fragment.countDownTimer still
                                    // holds the old timer, so the cancel and start below act on
                                    // that same object.
                                    fragment.countDownTimer = ResendCodeTimer(
                                        fragment.countDownDuration,
                                        fragment,
                                        it,
                                        2
                                    )
                                }
                                // Cancelling the old reference stops it from ticking alongside the
                                // new one.
                                countDownTimer.cancel()
                                fragment.countDownTimer?.start()
                            }
                        }
                        // This runs whatever the code is. The nullable toString gives the text
                        // "null" when data or randomCode is null, so the fragment and the view
                        // model both receive that text.
                        fragment.accountHint = baseResponseBean.data?.randomCode.toString()
                        (fragment.viewModel as LoginViewModel).randomCode.value =
                            baseResponseBean.data?.randomCode.toString()
                        // A null msg shows no toast.
                        if (baseResponseBean.msg != null) {
                            ToastUtils.showMessage(baseResponseBean.msg)
                        }
                    }
                }
            }
            // Mode 1 handles the identity-choice response.
            1->{
                // This is a non-null cast, so a null event throws here.
                val resource = o as ApiResult<BaseResponseBean<IdentityChoiceBean?>>
                val baseResponseBean = resource.data
                // Only a success flag of exactly true is handled here. A false or null success
                // goes to the failure check below.
                if (baseResponseBean != null && baseResponseBean.success == true){
                    val listBaseResponseBean = resource.data
                    val identityList = listBaseResponseBean?.data
                    //校验是否为 pop 卖家
                    val haveRetailer = identityList?.isPopSeller
                    // popSeller becomes true only when isPopSeller is true. A null payload or a
                    // null flag makes it false.
                    AppConfig.popSeller = identityList != null && haveRetailer == true
                    if (identityList != null && identityList.isPopSeller == true) {
                        // For a pop seller, the BuyerInfo holds only country data, with an empty
                        // operation user id, and countryId falls back to "".
                        fragment.hideProgressDialog()
                        //存储用户国家地区信息
                        val buyerInfo = BuyerInfo()
                        buyerInfo.countryInfo = identityList.countryInfo
                        buyerInfo.belongOperationUserId = ""
                        buyerInfo.countryId = identityList.countryInfo?.id ?: ""
                        SpUtils.putObject(
                            buyerInfo,
                            "user_country_info"
                        )
                        // AppConfig copies the stored country. countryCode and currencySymbol fall
                        // back to "", while countryId, telCode and roundFlagImage may stay null.
                        AppConfig.countryCode =
                            identityList.countryInfo?.countryCode ?: ""
                        AppConfig.countryId =
                            identityList.countryInfo?.id
                        AppConfig.currencySymbol = identityList.countryInfo?.currencySymbol ?: ""
                        AppConfig.telCode =
                            identityList.countryInfo?.telCode
                        AppConfig.roundFlagImage =
                            identityList.countryInfo?.roundFlagImage
                        buyerInfo.belongOperationUserId

                        // requireActivity throws if the fragment is detached, whereas the finish
                        // call after it skips a missing activity.
                        H5BrowseActivity.startWithHome(fragment.requireActivity(), ApiConfig.sellerUrl)
                        fragment.activity?.finish()
                    }else{
                        (fragment?.viewModel)?.loading?.value = false
                    }
                }
                // Successful responses end here. With errorMsg null or "" and success true, the
                // method returns. With errorMsg null and success false, it goes on to clear the
                // progress state. With errorMsg "x" and data null, it also goes on.
                if (TextUtils.isEmpty(resource.errorMsg) && (resource.data == null || resource.data?.success == true)) {
                    return
                }
                resource.data?.code
                if (resource.errorMsg == null) resource.data?.msg
                // This is failure cleanup: the dialog is hidden and the view model's loading flag
                // is cleared.
                fragment.hideProgressDialog()
                (fragment?.viewModel)?.loading?.value = false
            }
            else -> {
                // Any mode other than 0 or 1 takes the buyer-info response. This non-null cast
                // also throws on a null event.
                val apiResult = o as ApiResult<BaseResponseBean<BuyerInfo>?>
                val baseResponseBean = apiResult.data
                // If the response or its payload is null, routing is skipped and only the error
                // check at the end runs.
                if (baseResponseBean != null && baseResponseBean.data != null) {
                    val userCountryInfo = baseResponseBean.data
                    //假如包括了地区信息，就存保地区信息，然后再进行跳转判断
                    if (userCountryInfo!!.countryInfo == null) {
                        // When countryInfo is missing, the user sees an error toast. The screen
                        // stays open and nothing is stored.
                        ToastUtils.showToast(fragment.activity, fragment.getString(R.string.get_user_info_error))
                    } else {
                        // The full BuyerInfo is saved under the same key that mode 1 uses, so
                        // readers of that key get the same type either way.
                        SpUtils.putObject(userCountryInfo, "user_country_info")
                        AppConfig.countryCode =
                            userCountryInfo.countryInfo?.countryCode ?: ""
                        AppConfig.countryId =
                            userCountryInfo.countryInfo?.id
                        AppConfig.currencySymbol = userCountryInfo.countryInfo?.currencySymbol ?: ""
                        AppConfig.telCode =
                            userCountryInfo.countryInfo?.telCode
                        AppConfig.roundFlagImage =
                            userCountryInfo.countryInfo?.roundFlagImage
                        userCountryInfo.belongOperationUserId
                        // When flagV is set, the app goes straight to HomeActivity and skips all
                        // choose-retailer routing.
                        if (ShopApplicationLike.flagV) {
                            val intent = Intent(fragment.activity, HomeActivity::class.java)
                            fragment.activity?.startActivity(intent)
                        } else {
                            // A null or empty salesman list routes by the cold-start value and
                            // profile completeness alone.
                            if (userCountryInfo.relationBusinessSalesmanList.isNullOrEmpty()
                            ) {
                                if (userCountryInfo.isShowColdStart == 0) {
                                    // When isShowColdStart is 0, the choose-retailer screen opens
                                    // with cold start 0 and type 2. The caller's jumpFrom and
                                    // toHomeItem are passed along.
                                    ActivityUtils.startChooseRetailer(
                                        fragment.activity,
                                        userCountryInfo.id,
                                        0,
                                        2,
                                        userCountryInfo.isProfileComplete,
                                        (fragment.viewModel as LoginViewModel).jumpFrom.value,
                                        (fragment.viewModel as LoginViewModel).toHomeItem.value
                                    )
                                } else {
                                    // When the cold-start value is non-zero and the profile is
                                    // incomplete, the screen opens with type 3 and the actual
                                    // cold-start value.
                                    if (!userCountryInfo.isProfileComplete) {
                                        ActivityUtils.startChooseRetailer(
                                            fragment.activity,
                                            userCountryInfo.id,
                                            userCountryInfo?.isShowColdStart!!,
                                            3,
                                            userCountryInfo.isProfileComplete,
                                            (fragment.viewModel as LoginViewModel).jumpFrom.value,
                                            (fragment.viewModel as LoginViewModel).toHomeItem.value
                                        )
                                    } else {
                                        // With a complete profile the user returns toward the
                                        // caller. A null jumpFrom, or one shorter than 6
                                        // characters, throws here, and the catch opens
                                        // HomeActivity instead.
                                        try {
                                            // 截掉前 6 个字符，得到来源页面的类名
                                            val remainString: String =
                                                (fragment.viewModel as LoginViewModel).jumpFrom.value!!.substring(
                                                    6,
                                                    (fragment.viewModel as LoginViewModel).jumpFrom.value!!.length
                                                )
                                            Log.i("TAG", "startObserve: $remainString")
                                            // Only these two caller class names reopen
                                            // HomeActivity with a chosen tab. The match is exact
                                            // and case-sensitive.
                                            if (remainString.equals("com.transsion.shopnc.home.HomeActivity")
                                                || remainString.equals("com.transsion.shopnc.system.SettingActivity")
                                            ) {
                                                val skipIntent =
                                                    Intent(
                                                        fragment.activity,
                                                        HomeActivity::class.java
                                                    )
                                                skipIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                // selectFragment comes from toHomeItem. If
                                                // toHomeItem is null or cannot be converted, the
                                                // code throws and the catch falls back to
                                                // HomeActivity without a tab.
                                                skipIntent.putExtra(
                                                    "selectFragment",
                                                    (fragment.viewModel as LoginViewModel).toHomeItem.value!!.toInt()
                                                )
                                                fragment.activity?.startActivity(skipIntent)
                                            } else {
                                                // Every other caller gets a LoginToRefreshEvent so
                                                // its subscribers can reload, and then this activity
                                                // closes.
                                                EventBus.getDefault().post(LoginToRefreshEvent())
                                                fragment.activity?.finish()
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            // This fallback opens HomeActivity with no
                                            // selectFragment extra, so the home screen uses its
                                            // own default tab.
                                            val skipIntent =
                                                Intent(fragment.activity, HomeActivity::class.java)
                                            skipIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            fragment.activity?.startActivity(skipIntent)
                                        }
                                    }
                                }

                            } else {
                                // With a non-empty salesman list, buyerType 0 opens the
                                // choose-retailer screen with type 1. It needs a non-null
                                // isShowColdStart.
                                if (userCountryInfo.buyerType == 0) {
                                    ActivityUtils.startChooseRetailer(
                                        fragment.activity,
                                        userCountryInfo.id,
                                        userCountryInfo?.isShowColdStart!!,
                                        1,
                                        userCountryInfo.isProfileComplete,
                                        (fragment.viewModel as LoginViewModel).jumpFrom.value,
                                        (fragment.viewModel as LoginViewModel).toHomeItem.value
                                    )
                                } else {
                                    // Any other buyer type follows the same cold-start and profile
                                    // checks as the empty-list branch, with the same types 2 and
                                    // 3.
                                    if (userCountryInfo.isShowColdStart == 0) {
                                        ActivityUtils.startChooseRetailer(
                                            fragment.activity,
                                            userCountryInfo.id,
                                            0,
                                            2,
                                            userCountryInfo.isProfileComplete,
                                            (fragment.viewModel as LoginViewModel).jumpFrom.value,
                                            (fragment.viewModel as LoginViewModel).toHomeItem.value
                                        )
                                    } else {
                                        if (!userCountryInfo.isProfileComplete) {
                                            ActivityUtils.startChooseRetailer(
                                                fragment.activity,
                                                userCountryInfo.id,
                                                userCountryInfo?.isShowColdStart!!,
                                                3,
                                                userCountryInfo.isProfileComplete,
                                                (fragment.viewModel as LoginViewModel).jumpFrom.value,
                                                (fragment.viewModel as LoginViewModel).toHomeItem.value
                                            )
                                        } else {
                                            // This is the same caller-return logic as the
                                            // empty-list branch, with the same fallback to
                                            // HomeActivity when the conversion or substring
                                            // throws.
                                            try {
                                                // 截掉前 6 个字符，得到来源页面的类名
                                                val remainString: String =
                                                    (fragment.viewModel as LoginViewModel).jumpFrom.value!!.substring(
                                                        6,
                                                        (fragment.viewModel as LoginViewModel).jumpFrom.value!!.length
                                                    )
                                                Log.i("TAG", "startObserve: $remainString")
                                                if (remainString.equals("com.transsion.shopnc.home.HomeActivity")
                                                    || remainString.equals("com.transsion.shopnc.system.SettingActivity")
                                                ) {
                                                    val skipIntent =
                                                        Intent(fragment.activity, HomeActivity::class.java)
                                                    skipIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    skipIntent.putExtra(
                                                        "selectFragment",
                                                        (fragment.viewModel as LoginViewModel).toHomeItem.value!!.toInt()
                                                    )
                                                    fragment.activity?.startActivity(skipIntent)
                                                } else {
                                                    EventBus.getDefault().post(LoginToRefreshEvent())
                                                    fragment.activity?.finish()
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                val skipIntent =
                                                    Intent(fragment.activity, HomeActivity::class.java)
                                                skipIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                fragment.activity?.startActivity(skipIntent)
                                            }
                                        }

                                    }
                                }
                            }
                        }
                        // After any routing choice, including flagV and the choose-retailer
                        // launches, the dialog is hidden and the login activity is finished.
                        fragment.hideProgressDialog()
                        fragment.activity?.finish()
                    }
                }
                //获取返回失败后，收回进度条，显示错误文字
                val error = apiResult.errorMsg
                // This check is separate from the data path. A response that has both a payload
                // and an errorMsg is routed first and then shows the error toast.
                if (error != null) {
                    fragment.hideProgressDialog()
                    ToastUtils.showToast(fragment.activity, error)
                }
            }
        }
    }
}
