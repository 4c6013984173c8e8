/*
 * Handles two splash-screen responses chosen by caseId. Case 0 decides between the seller web page
 * and the home screen from an identity response. The other case stores the buyer's country info
 * and sets skipLoading, which the splash countdown reads when it finishes. Both copy country
 * fields into AppConfig and the "user_country_info" preference. In case 0, a null body with no
 * error message leaves the splash open; the other case never navigates.
 */
package com.transsion.shopnc.activity

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Observer
import config.ApiConfig
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.bean.BuyerInfo
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.member.account.login.IdentityChoiceBean
import com.transsion.shopnc.utils.SpUtils
import config.AppConfig
import app.net.UserSession
import state.IntentState

class SplashObserver(val activity: SplashActivity, private val caseId: Int) :
    Observer<Any?> {

    override fun onChanged(t: Any?) {

        when (caseId) {
            0 -> {
                t as ApiResult<BaseResponseBean<IdentityChoiceBean?>>
                // popSeller is written on every successful response, so a non-seller response
                // resets an earlier true value to false.
                if (t.data != null && t.data?.success == true) {
                    val user = t.data
                    AppConfig.popSeller = user?.data?.isPopSeller ?: false
                    if (user?.data?.isPopSeller == true) {
                        AppConfig.popSeller = user?.data?.isPopSeller ?: false
                        val info = BuyerInfo()
                        info.countryInfo = user?.data?.countryInfo
                        info.belongOperationUserId = ""
                        info.countryId = user?.data?.countryInfo?.id ?: ""
                        SpUtils.putObject(info, "user_country_info")
                        AppConfig.countryCode = user?.data?.countryInfo?.countryCode ?:""
                        AppConfig.countryId = user?.data?.countryInfo?.id
                        AppConfig.currencySymbol = user?.data?.countryInfo?.currencySymbol ?:""
                        AppConfig.telCode = user?.data?.countryInfo?.telCode
                        AppConfig.roundFlagImage = user?.data?.countryInfo?.roundFlagImage
                        info.belongOperationUserId
                        // Seller accounts open ApiConfig.sellerUrl in the web browse activity and
                        // close the splash; everyone else goes to HomeActivity with
                        // hasSettingRegion attached.
                        H5BrowseActivity.startWithHome(activity, ApiConfig.sellerUrl)
                        activity.finish()
                    } else {
                        val intent = Intent(activity, HomeActivity::class.java)
                        intent.putExtra("hasSettingRegion", activity.hasSettingRegion)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }
                // On an error message or a body whose success is not true, the user is still sent
                // to HomeActivity with hasSettingRegion and the splash is finished.
                if (!TextUtils.isEmpty(t.errorMsg) || (t.data != null && t.data?.success != true)) {
                    val errorCode = t.data?.code
                    val msg = t.errorMsg ?: t.data?.msg
                    val intent = Intent(activity, HomeActivity::class.java)
                    intent.putExtra("hasSettingRegion", activity.hasSettingRegion)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            else -> {
                t as ApiResult<BaseResponseBean<BuyerInfo?>>
                val user = t.data
                user?.data?.let { info ->
                    if (info.countryInfo == null) {
                        // Without countryInfo, skipLoading stays false, so the splash timer's
                        // finish takes the country and link branch instead of navigateAfterSplash.
                        activity.skipLoading = false
                    }else{
                        activity.skipLoading = true
                        // The splash's own wake-up payload is handed over before the splash
                        // finishes so it can be read after navigation; without one, the link
                        // H5OpenAppActivity stored stays.
                        if (activity.wakeUpAppJson.isNotEmpty()) {
                            IntentState.wakeUpAppJson = activity.wakeUpAppJson
                        }
                        // These are the same country fields the seller path in case 0 writes, here
                        // taken from the buyer payload.
                        SpUtils.putObject(info, "user_country_info")
                        AppConfig.countryCode = info.countryInfo?.countryCode ?:""
                        AppConfig.countryId = info.countryInfo?.id
                        AppConfig.currencySymbol = info.countryInfo?.currencySymbol ?:""
                        AppConfig.telCode = info.countryInfo?.telCode
                        AppConfig.roundFlagImage = info.countryInfo?.roundFlagImage
                        info.belongOperationUserId
                    }

                }
                // This runs after the block above, so a body that carries data but is not
                // successful still ends with skipLoading false. The user key is cleared from both
                // preferences and the in-memory session.
                if (!TextUtils.isEmpty(t.errorMsg) || (user != null && user.success != true)) {
                    val errorCode = user?.code

                    val msg = t.errorMsg ?: user?.msg

                    activity.skipLoading = false
                    SpUtils.remove2("USERKEY")
                    UserSession.userKey = ""
                }
            }
        }
    }
}
