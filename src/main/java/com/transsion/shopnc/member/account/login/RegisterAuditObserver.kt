/*
 * Handles LiveData results for the register-audit fragment, chosen by the mode given at
 * construction, and each mode casts the result to a different type. Mode 0 takes a string reply
 * that either stores the SMS signature salt or fills and shows the audit phone-name tips. Mode 1
 * parses a raw ResponseBody: on approval it stores the session token and login data, posts
 * LoginSuccessEvent, and then asks LoginViewModel to load the register config and submit the
 * install referrer. Mode 2 handles the identity choice: it either sets up a POP seller's country
 * and opens the H5 home, or loads terms. Any other mode sends a loaded BuyerInfo to the home
 * screen, a retailer chooser or back to the caller.
 */
package com.transsion.shopnc.member.account.login

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.appsflyer.AppsFlyerLib
import com.egatee.store.R
import com.transsion.shopnc.R as ShopR
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.bean.BuyerInfo
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.home.NewUserCouponDialog
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import navigation.ActivityUtils
import config.ApiConfig
import config.AppConfig
import event.LoginSuccessEvent
import okhttp3.ResponseBody
import app.net.UserSession
import org.greenrobot.eventbus.EventBus

/**
 * Modes 1, 2 and the default cast the fragment's viewModel to LoginViewModel, so the fragment must
 * host one for those modes.
 */
class RegisterAuditObserver(val fragment:RegisterAuditFragment, val mode: Int)  : Observer<Any>{

    override fun onChanged(result: Any?) {
        when (mode) {
            0 -> {
                result as ApiResult<BaseResponseBean<*>>
                val isSuccess = result.data != null && result.data!!.success == true
                val data: Any? = if (isSuccess) result.data?.data else null
                var error = result.errorMsg
                // This cast throws only when a successful reply carries a payload that is not a
                // string, because data is null on every other reply.
                data as String?
                if (isSuccess) {
                    // The msg field tells which request this reply answers: a salt reply stores
                    // its payload, with "1" used when the payload is null.
                    if ("sms_signature_salt" == (result.data as BaseResponseBean<*>?)?.msg) {
                        fragment.saltSource=data ?: "1"

                    } else {
                        // A null or empty name hides all three tip views; otherwise the name is
                        // set and all three are shown.
                        if (data.isNullOrEmpty()){
                            (fragment.requireView().findViewById<View>(ShopR.id.tvRegisterAuditTips) as TextView).visibility=View.GONE
                            (fragment.requireView().findViewById<View>(ShopR.id.tvRegisterAuditPhoneName) as TextView).visibility=View.GONE
                            (fragment.requireView().findViewById<View>(ShopR.id.tvRegisterAuditTips2) as TextView).visibility=View.GONE
                        }else{
                            (fragment.requireView().findViewById<View>(ShopR.id.tvRegisterAuditPhoneName) as TextView).text=data
                            (fragment.requireView().findViewById<View>(ShopR.id.tvRegisterAuditTips)  as TextView).visibility=View.VISIBLE
                            (fragment.requireView().findViewById<View>(ShopR.id.tvRegisterAuditPhoneName)  as TextView).visibility=View.VISIBLE
                            (fragment.requireView().findViewById<View>(ShopR.id.tvRegisterAuditTips2) as TextView).visibility=View.VISIBLE
                        }
                    }
                }
                // Failure hides the tips again, so a failed reply clears what an earlier success
                // showed.
                if (!TextUtils.isEmpty(error) || (result.data != null && result.data!!.success != true)) {
                    val code = result.data?.code
                    error = error ?: result.data?.msg
                    (fragment.requireView().findViewById<View>(ShopR.id.tvRegisterAuditTips) as TextView).visibility=View.GONE
                    (fragment.requireView().findViewById<View>(ShopR.id.tvRegisterAuditPhoneName) as TextView).visibility=View.GONE
                    (fragment.requireView().findViewById<View>(ShopR.id.tvRegisterAuditTips2) as TextView).visibility=View.GONE
                }
            }

            1 -> {
                result as ApiResult<*>
                // The cast accepts a null body, and a null body skips parsing so only errorMsg is
                // checked below.
                val responseBody: ResponseBody? = result.data as ResponseBody?
                if (responseBody != null) {
                    val gson = Gson()
                    // string() reads and closes the body, so it can be read only once; an empty
                    // body makes fromJson return null and falls through with no toast, while
                    // malformed JSON throws here uncaught.
                    val data = gson.fromJson(responseBody.string(), Data::class.java)
                    if (data != null&&data.code==1){
                        ToastUtils.show(fragment.resources.getString(R.string.register_been_approved))
                        if (data != null) {
                            // The AppsFlyer first-register event is guarded by the persisted
                            // is_first_register_event flag, which is set right after logging, so
                            // later approvals skip it.
                            if (!SpUtils.getBoolean2(
                                    "is_first_register_event",
                                    false
                                )
                            ) {
                                AppsFlyerLib.getInstance()
                                    .logEvent(fragment.context, "af_first_register", null)
                                SpUtils.put(true, "is_first_register_event")
                            }
                            UserSession.userKey=data.access_token
                            // The login type, the phone number from the view model, the token
                            // under USERKEY and the member id are all stored before
                            // LoginSuccessEvent is posted.
                            SpUtils.put(0,  "user_login_type")
                            SpUtils.put((fragment.viewModel as LoginViewModel).phoneNumber.value,  "phone_name")
                            SpUtils.save(data.access_token,"USERKEY")
                            SpUtils.put(data.userId,"member_id")
                            SpUtils.remove2("count_down_data")
                            UserSession.userKey=data.access_token
                            NewUserCouponDialog.justReceived = true
                            SpUtils.put(false, "hasShowNewCoupon")
                            // The login event is posted before the identity loads (its reply
                            // loads the buyer info) and the install referrer is sent.
                            EventBus.getDefault().post(LoginSuccessEvent())
                            (fragment.viewModel as LoginViewModel).loadRegisterConfig()
                            (fragment.viewModel as LoginViewModel).submitInstallReferrer()
                        }
                    }else {
                        // Reached for any code other than 1: the rejection code shows the rejected
                        // message and sets pageType to 2, and any other non-empty msg is shown as
                        // it is.
                        if (data != null&&data.code==150000202){
                            ToastUtils.show(fragment.resources.getString(R.string.register_been_rejected))
                            (fragment.viewModel as LoginViewModel).pageType.value=2
                        }else if (!(TextUtils.isEmpty(data?.msg))){
                            ToastUtils.show(data?.msg)
                        }
                    }
                }

                // errorMsg is checked separately from the body, so a transport error is shown even
                // when no body arrived.
                val error = result.errorMsg
                if (error != null && !TextUtils.isEmpty(error)) {
                    ToastUtils.show(error)
                }
            }

            2 -> {
                result as ApiResult<BaseResponseBean<IdentityChoiceBean>>
                val isSuccess = result.data != null && result.data!!.success == true
                val data:IdentityChoiceBean? = if (isSuccess) result.data?.data else null
                var error = result.errorMsg
                if (isSuccess) {
                    // isPopSeller is written on every successful reply and falls back to false
                    // when absent, so a non-seller reply clears an earlier true value.
                    AppConfig.isPopSeller=data?.isPopSeller ?: false
                    if (data != null && data.isPopSeller == true) {
                        fragment.hideProgressDialog()
                        // A new BuyerInfo holding only the country fields is stored under the same
                        // key the default mode uses, so later reads see the seller's country.
                        val buyerInfo = BuyerInfo()
                        buyerInfo.countryInfo = data.countryInfo
                        buyerInfo.belongOperationUserId = ""
                        buyerInfo.countryId = (data.countryInfo?.id ?: "")
                        SpUtils.putObject(buyerInfo,"user_country_info")
                        AppConfig.countryCode = data.countryInfo?.countryCode ?: ""
                        AppConfig.countryId = data.countryInfo?.id
                        AppConfig.currencySymbol = data.countryInfo?.currencySymbol ?: ""
                        AppConfig.telCode = data.countryInfo?.telCode
                        AppConfig.flagImage = data.countryInfo?.roundFlagImage
                        val belongOperationUserId = buyerInfo.belongOperationUserId
                        // The seller skips the terms step and goes straight to the H5 home, and
                        // the login activity finishes.
                        H5BrowseActivity.startWithHome(fragment.requireActivity(), ApiConfig.homeUrl())
                        fragment.activity?.finish()
                    } else {
                        (fragment.viewModel as LoginViewModel).loadTerms()
                    }
                }
                // On failure the progress dialog is hidden and terms are loaded anyway, the same
                // step that follows a non-seller success.
                if (!TextUtils.isEmpty(error) || (result.data != null && result.data!!.success != true)) {
                    val code = result.data?.code
                    error = error ?: result.data?.msg
                        fragment.hideProgressDialog()
                        (fragment.viewModel as LoginViewModel).loadTerms()
                }
            }

            else -> {
                // Unlike the other modes, data is read without a success check; error prefers
                // errorMsg, and otherwise uses msg only when success is not exactly true.
                result as ApiResult<BaseResponseBean<BuyerInfo>>
                val data: BuyerInfo? = result.data?.data
                val error  = result.errorMsg ?: result.data?.takeIf { it.success != true }?.msg
                if (data != null) {
                    // A BuyerInfo without countryInfo stops here with an error toast, and the
                    // activity stays open.
                    if (data.countryInfo==null){
                        fragment.hideProgressDialog()
                        ToastUtils.showError(
                            fragment.activity,
                            fragment.getString(R.string.get_user_info_error)
                        )
                    }else{
                        // Country fields are stored and copied into AppConfig before any
                        // navigation, so the next screen can read them.
                        SpUtils.putObject(data, "user_country_info")
                        AppConfig.countryCode = data.countryInfo?.countryCode ?: ""
                        AppConfig.countryId = data.countryInfo?.id
                        AppConfig.currencySymbol = data.countryInfo?.currencySymbol ?: ""
                        AppConfig.telCode = data.countryInfo?.telCode
                        AppConfig.flagImage = data.countryInfo?.roundFlagImage
                        val belongOperationUserId = data.belongOperationUserId
                        // With flagV set, all of the routing below is skipped and HomeActivity
                        // opens directly.
                        if (ShopApplicationLike.flagV) {
                            val intent = Intent(fragment.activity, HomeActivity::class.java)
                            fragment.activity?.startActivity(intent)
                        } else {
                            // With no related salesmen, or with salesmen and a buyerType other
                            // than 0, an isShowColdStart of 0 opens the chooser with values 0 and
                            // 2; otherwise a complete profile returns to the caller and an
                            // incomplete one opens the chooser with value 3. Buyers with salesmen
                            // and buyerType 0 always get the chooser with value 1.
                            if (data.relationBusinessSalesmanList.isNullOrEmpty()) {
                                if (data.isShowColdStart == 0) {
                                    ActivityUtils.startChooseRetailer(fragment.activity, data.id, 0, 2, data.isProfileComplete,(fragment.viewModel as LoginViewModel).jumpFrom.value,(fragment.viewModel as LoginViewModel).toHomeItem.value)
                                } else {
                                    if (data.isProfileComplete) {
                                        try {
                                            // the value starts with the "class " prefix, which is cut off here
                                            val targetClassName: String = (fragment.viewModel as LoginViewModel).jumpFrom.value!!
                                            Log.i(
                                                "TAG",
                                                "startObserve: " + targetClassName.substring(
                                                    6, targetClassName.length
                                                )
                                            )
                                            // Example: "class
                                            // com.transsion.shopnc.home.HomeActivity" loses its
                                            // first six characters and matches, so HomeActivity
                                            // opens on the tab held in toHomeItem; any other
                                            // caller gets LoginToRefreshEvent and the activity
                                            // finishes.
                                            if (targetClassName.substring(6, targetClassName.length) == "com.transsion.shopnc.home.HomeActivity" || targetClassName.substring(6, targetClassName.length) == "com.transsion.shopnc.system.SettingActivity") {
                                                run {
                                                    val intent = Intent(fragment.activity, HomeActivity::class.java)
                                                    intent.addFlags(
                                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                                    )
                                                    // The !! throws when toHomeItem is unset; the catch
                                                    // then opens HomeActivity without the selectFragment
                                                    // extra.
                                                    val selectFragment: Int =
                                                        (fragment.viewModel as LoginViewModel).toHomeItem.value!!
                                                    intent.putExtra("selectFragment", selectFragment)
                                                    fragment.activity?.startActivity(intent)
                                                }
                                            } else {
                                                val exitEvent = LoginToRefreshEvent()
                                                EventBus.getDefault().post(exitEvent)
                                                fragment.activity?.finish()
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            // FLAG_ACTIVITY_NEW_TASK is added here as in the
                                            // normal path, because this activity finishes right
                                            // after.
                                            val intent = Intent(fragment.activity, HomeActivity::class.java)
                                            intent.addFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK
                                            )
                                            fragment.activity?.startActivity(intent)
                                        }
                                    } else {
                                        ActivityUtils.startChooseRetailer(fragment.activity, data.id, data.isShowColdStart, 3, data.isProfileComplete,(fragment.viewModel as LoginViewModel).jumpFrom.value,(fragment.viewModel as LoginViewModel).toHomeItem.value)
                                    }
                                }
                            } else {
                                if (data.buyerType == 0) {
                                    ActivityUtils.startChooseRetailer(fragment.activity, data.id, data.isShowColdStart, 1, data.isProfileComplete,(fragment.viewModel as LoginViewModel).jumpFrom.value,(fragment.viewModel as LoginViewModel).toHomeItem.value)
                                } else {
                                    if (data.isShowColdStart == 0) {
                                        ActivityUtils.startChooseRetailer(fragment.activity, data.id, 0, 2, data.isProfileComplete,(fragment.viewModel as LoginViewModel).jumpFrom.value,(fragment.viewModel as LoginViewModel).toHomeItem.value)
                                    } else {
                                        if (data.isProfileComplete) {
                                            try {
                                                // the value starts with the "class " prefix, which is cut off here
                                                val targetClassName: String = (fragment.viewModel as LoginViewModel).jumpFrom.value!!
                                                Log.i(
                                                    "TAG",
                                                    "startObserve: " + targetClassName.substring(
                                                        6, targetClassName.length
                                                    )
                                                )
                                                if (targetClassName.substring(6, targetClassName.length) == "com.transsion.shopnc.home.HomeActivity" || targetClassName.substring(6, targetClassName.length) == "com.transsion.shopnc.system.SettingActivity") {
                                                    run {
                                                        val intent = Intent(fragment.activity, HomeActivity::class.java)
                                                        intent.addFlags(
                                                            Intent.FLAG_ACTIVITY_NEW_TASK
                                                        )
                                                        val selectFragment: Int =
                                                            (fragment.viewModel as LoginViewModel).toHomeItem.value!!
                                                        intent.putExtra("selectFragment", selectFragment)
                                                        fragment.activity?.startActivity(intent)
                                                    }
                                                } else {
                                                    val exitEvent = LoginToRefreshEvent()
                                                    EventBus.getDefault().post(exitEvent)
                                                    fragment.activity?.finish()
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                val intent = Intent(fragment.activity, HomeActivity::class.java)
                                                intent.addFlags(
                                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                                )
                                                fragment.activity?.startActivity(intent)
                                            }
                                        } else {
                                            ActivityUtils.startChooseRetailer(fragment.activity, data.id, data.isShowColdStart, 3, data.isProfileComplete,(fragment.viewModel as LoginViewModel).jumpFrom.value,(fragment.viewModel as LoginViewModel).toHomeItem.value)
                                        }
                                    }
                                }
                            }
                        }
                        // This runs after every routing branch above, so the host activity
                        // finishes even after posting an event or starting another screen.
                        fragment.hideProgressDialog()
                        fragment.activity?.finish()
                    }
                }
                // The error is checked separately from data, so a failed reply that still carries
                // a BuyerInfo both routes and shows the error toast.
                if (error != null) {
                    fragment.hideProgressDialog()
                    ToastUtils.showError(fragment.activity, error)
                }
            }
        }
    }
}
