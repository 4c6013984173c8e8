/*
 * Handles login-related server replies for a login fragment, with the constructor's branch value
 * choosing which reply shape onChanged expects. Branch 0 handles an account check and routes the
 * user by page type or a PIN request. Branch 1 parses a raw password-login body. Branch 2 handles
 * an identity reply, and branch 3 and every other value handle two third-party login replies. The
 * successful login paths all follow the same order: put the token into UserSession, remember the
 * typed account, persist the token, post LoginSuccessEvent, then call loadRegisterConfig and
 * submitInstallReferrer on the view model.
 */
package com.transsion.shopnc.member.account.login

import android.text.TextUtils
import android.widget.EditText

import androidx.lifecycle.Observer

import com.transsion.shopnc.R
import com.transsion.shopnc.bean.BuyerInfo
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import com.github.renvivia.impl.plugins.bmp.a_2
import com.google.gson.Gson

import config.ApiConfig
import config.AppConfig
import app.net.UserSession
import org.greenrobot.eventbus.EventBus
import event.LoginSuccessEvent

import okhttp3.ResponseBody

/**
 * A null value returns at once in every branch. Branch 2 is the only branch that returns
 * explicitly at its end.
 */
class LoginResultObserver(val loginFragment: LoginFragment, val loginViewModel: LoginViewModel, val branch: Int): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(branch) {
            0 -> {
                // Branch 0 expects ApiResult data that is a BaseResponseBean whose data, when
                // present, is the new-user Boolean.
                val result = value as ApiResult<*>? ?: return
                if (result != null) {
                    val response = result.data as BaseResponseBean<*>?
                    response?.let {
                        // The continue click is logged with the server message, or an empty string
                        // if there is none, before any code is checked.
                        LoginNewAthenaHelper.loginContinueClick(response.msg ?: "")
                        // Code 100010048 only shows the tips dialog, and no toast or navigation
                        // follows.
                        if (response.code == 100010048) {
                            LoginTipsDialogFragment.newInstance(false).show(loginFragment.childFragmentManager, null)
                        } else {
                            // Every code other than 1 is toasted, including 100000442, and then
                            // handling continues below.
                            if (response.code != 1) {
                                loginFragment.context
                                ToastUtils.show(response.msg)
                            }
                            // Code 100000442 moves the page to type 6 without reading data.
                            if (response.code == 100000442) {
                                (loginFragment.viewModel as LoginViewModel).pageType.value = 6
                            } else {
                                response.data?.let {
                                    val isNewUser: Boolean = response.data as Boolean
                                    // The reply is acted on only while dobValidation is set.
                                    // Clearing the flag first means a later reply is ignored until
                                    // the fragment sets the flag again.
                                    if (loginFragment.dobValidation) {
                                        loginFragment.dobValidation = false
                                        (loginFragment.viewModel as LoginViewModel).agreementChecked.value = isNewUser
                                        (loginFragment.viewModel as LoginViewModel).account.value =
                                            loginFragment.view?.findViewById<EditText>(R.id.etLoginNewAccount)!!.text.toString()
                                        // For a new user, a loading state is shown and a PIN
                                        // request is built from the country id, the typed account
                                        // and the ads id.
                                        if (isNewUser) {
                                            (loginFragment.viewModel as LoginViewModel).loading.value = true
                                            val pinRequest = PinRequestBody(
                                                AppConfig.countryId,
                                                loginFragment.view?.findViewById<EditText>(R.id.etLoginNewAccount)!!.text.toString(),
                                                loginFragment.googleAdsId
                                            )
                                            loginViewModel.responseAccountLogin(pinRequest)
                                        } else {
                                            // For an existing user, PIN login goes to page 7 with
                                            // loading shown. Otherwise loginType becomes 5 and the
                                            // page becomes 1.
                                            if (AppConfig.loginWithPin) {
                                                (loginFragment.viewModel as LoginViewModel).loading.value = true
                                                (loginFragment.viewModel as LoginViewModel).pageType.value = 7
                                            } else {
                                                (loginFragment.viewModel as LoginViewModel).loginType.value = 5
                                                (loginFragment.viewModel as LoginViewModel).pageType.value = 1
                                            }
                                        }

                                    }
                                }
                            }

                        }

                    }
                }
            }
            1->{
                // Branch 1 expects the data to be a raw OkHttp ResponseBody, which is parsed here
                // into Data.
                val result = value as ApiResult<*>? ?: return
                val response = result.data as ResponseBody?
                response?.let {
                    // string() reads the body, so the parse happens once. A null parse result
                    // skips straight to the errorMsg report below.
                    val data = Gson().fromJson(it.string(), Data::class.java) as Data?
                    if (data != null) {
                        // Returning here also skips the errorMsg analytics at the end of this
                        // branch.
                        if (data.code == 100010048) {
                            LoginTipsDialogFragment.newInstance(false).show(loginFragment.childFragmentManager, null)
                            return
                        }
                        // Any server message is toasted and logged, on success as well as on
                        // failure.
                        val msg = data.msg
                        if (msg != null) {
                            loginFragment.activity
                            ToastUtils.show(msg)
                            LoginNewAthenaHelper.loginPwdContinueClick(msg)
                        }
                        // For code 100000442, the page switches to type 6 and the branch stops
                        // only when the account field exists and a_2.u returns false for it.
                        // Otherwise the code falls through to the code-1 check, which does not
                        // match.
                        if (data.code == 100000442) {
                            if (loginFragment.view?.findViewById<EditText>(R.id.etLoginNewAccount) != null) {
                                if (!a_2.u(loginFragment.view?.findViewById<EditText>(R.id.etLoginNewAccount)!!)) {
                                    (loginFragment.viewModel as LoginViewModel).pageType.value = 6
                                    return
                                }
                            }
                        }
                        // Success order: token into session, remembered account, stored keys,
                        // success event, then the identity load and the install referrer.
                        if (data.code == 1) {
                            // The token is put into the session before the account is remembered,
                            // and it is set again after the preferences are saved.
                            UserSession.userKey = data.access_token
                            if (loginFragment.view?.findViewById<EditText>(R.id.etLoginNewAccount) != null) {
                                if (!a_2.u(loginFragment.view?.findViewById<EditText>(R.id.etLoginNewAccount)!!)) {
                                    val userAccount = loginFragment.view?.findViewById<EditText>(R.id.etLoginNewAccount)
                                        ?.text.toString()
                                    // Both remembered-account keys are cleared first, so only one
                                    // survives. For example, loginType 1 stores the account under
                                    // account_name, and any other value stores it under
                                    // phone_name.
                                    SpUtils.remove2("phone_name")
                                    SpUtils.remove2("account_name")
                                    if ((loginFragment.viewModel as LoginViewModel).loginType.value!! != 1) {
                                        SpUtils.put(userAccount, "phone_name")
                                    } else {
                                        SpUtils.put(userAccount, "account_name")
                                    }
                                }
                            }

                            // The token is persisted under USERKEY and the user id under
                            // member_id. The third-party branches do not store a member_id.
                            SpUtils.save(data.access_token, "USERKEY")
                            SpUtils.put(data.userId, "member_id")
                            UserSession.userKey = data.access_token
                            // The success event goes out before the identity loads, so listeners
                            // cannot depend on it; the identity reply then loads the buyer info.
                            EventBus.getDefault().post(LoginSuccessEvent())
                            // The register-config load and the install referrer are started only
                            // after the success event has been posted.
                            loginViewModel.loadRegisterConfig()
                            loginViewModel.submitInstallReferrer()
                        }

                    }
                }
                // A transport error message is sent to analytics even when a parsed body was
                // handled above, but it is not toasted here.
                if (result != null) {
                    result.errorMsg?.let {
                        LoginNewAthenaHelper.loginPwdContinueClick(it)
                    }
                }
            }
            2->{
                // Branch 2 expects a BaseResponseBean whose data is an IdentityChoiceBean.
                val result = value as ApiResult<*>? ?: return
                if (result != null) {
                    result.data?.let {
                        // This block runs only for replies whose success flag is true.
                        if ((it as BaseResponseBean<*>).success == true) {
                            val response = result.data as BaseResponseBean<*>?
                            val identity = response?.data as IdentityChoiceBean?
                            val popSeller: Boolean = identity?.isPopSeller ?: false
                            // isPopSeller is stored globally and becomes false when the identity
                            // or its flag is missing.
                            AppConfig.isPopSeller = popSeller
                            // A pop-seller identity gets a BuyerInfo with an empty operation user
                            // id, saved under user_country_info. Its country fields are copied
                            // into AppConfig, then the seller H5 home opens and the hosting
                            // activity finishes.
                            if (identity != null && identity.isPopSeller == true) {
                                loginFragment.hideProgressDialog()
                                val buyerInfo = BuyerInfo()
                                buyerInfo.countryInfo = identity.countryInfo
                                buyerInfo.belongOperationUserId = ""
                                // BuyerInfo falls back to an empty country id, while
                                // AppConfig.countryId takes the nullable id as it is.
                                buyerInfo.countryId = identity.countryInfo?.id ?: ""
                                SpUtils.putObject(buyerInfo, "user_country_info")
                                val path: String = identity.countryInfo?.countryCode ?: ""
                                AppConfig.countryCode = path
                                AppConfig.countryId = identity.countryInfo?.id
                                AppConfig.currencySymbol = identity.countryInfo?.currencySymbol ?: ""
                                AppConfig.telCode = identity.countryInfo?.telCode
                                AppConfig.roundFlagImage = identity.countryInfo?.roundFlagImage
                                buyerInfo.belongOperationUserId
                                H5BrowseActivity.startWithHome(
                                    loginFragment.requireActivity(),
                                    ApiConfig.sellerUrl
                                )
                                loginFragment.activity?.finish()
                            } else {
                                // Any other identity continues to the terms step.
                                loginViewModel.loadTerms()
                            }
                        }
                    }
                    val err = result.errorMsg
                    // The branch stops here when there is no error message and the data is absent
                    // or successful, so a successful reply is not handled twice. For example,
                    // success false with no errorMsg skips the block above and reaches the failure
                    // steps below.
                    if (TextUtils.isEmpty(err) && (result.data == null || (result.data as BaseResponseBean<*>).success == true)) {
                        return
                    }
                    val response = result.data as BaseResponseBean<*>?
                    response?.code
                    if (result.errorMsg == null) {
                        val response = result.data as BaseResponseBean<*>?
                        response?.msg
                    }
                    // On failure, the progress dialog is hidden and the terms are still loaded, so
                    // the flow continues to the terms step even without an identity.
                    loginFragment.hideProgressDialog()
                    loginViewModel.loadTerms()
                }
                return
            }
            3->{
                // Branch 3 expects a BaseResponseBean whose data is a LoginWithOtherBean, and it
                // records agreement under the Facebook-named key.
                val result = value as ApiResult<*>? ?: return
                if (result != null) {
                    val response = result.data as BaseResponseBean<*>?
                    response?.let {
                        // Missing data skips the success steps, and only the failure handling
                        // below runs.
                        val loginWithOtherBean = it.data as LoginWithOtherBean?
                        loginWithOtherBean?.let {
                            val path = AppConfig.countryId
                            SpUtils.put(true, "user+agreement_facebook_login")
                            // The session token is set before the account is remembered, following
                            // the same order as the password path.
                            UserSession.userKey = loginWithOtherBean.accessToken
                            if (loginFragment.view?.findViewById<EditText>(R.id.etLoginNewAccount) != null) {
                                if (!a_2.u(loginFragment.view?.findViewById<EditText>(R.id.etLoginNewAccount)!!)) {
                                    val userAccount = loginFragment.view?.findViewById<EditText>(R.id.etLoginNewAccount)
                                        ?.text.toString()
                                    SpUtils.remove2("phone_name")
                                    SpUtils.remove2("account_name")
                                    // The same rule as the password path applies: loginType 1
                                    // writes account_name, and any other value writes phone_name.
                                    if ((loginFragment.viewModel as LoginViewModel).loginType.value!! != 1) {
                                        SpUtils.put(userAccount, "phone_name")
                                    } else {
                                        SpUtils.put(userAccount, "account_name")
                                    }
                                }
                            }
                            // The token is persisted and set on the session again before the
                            // success event and the follow-up loads.
                            SpUtils.save(loginWithOtherBean.accessToken, "USERKEY")
                            UserSession.userKey = loginWithOtherBean.accessToken
                            EventBus.getDefault().post(LoginSuccessEvent())
                            loginViewModel.loadRegisterConfig()
                            loginViewModel.submitInstallReferrer()
                        }
                    }
                }

                // Failure handling runs for every non-null result but returns early when there is
                // no error and the data is absent or successful.
                if (result != null) {
                    val err = result.errorMsg
                    if (TextUtils.isEmpty(err) && (result.data == null || (result.data as BaseResponseBean<*>).success == true)) {
                        return
                    }
                    val response = result.data as BaseResponseBean<*>?
                    response?.code
                    // The transport error message is preferred. When it is null, the server
                    // message is used instead, and whichever exists is toasted.
                    var msg = if (result.errorMsg == null) {
                        val response = result.data as BaseResponseBean<*>?
                        response?.msg
                    } else {
                        result.errorMsg
                    }
                    if (msg != null) {
                        loginFragment.context
                        ToastUtils.show(msg)
                    }
                    // The progress dialog is hidden only on this failure path.
                    loginFragment.hideProgressDialog()
                }
            }
            else ->{
                // Every branch value other than 0 to 3 handles the second third-party reply, which
                // has the same shape and steps as branch 3.
                val result = value as ApiResult<*>? ?: return
                if (result != null) {
                    val response = result.data as BaseResponseBean<*>?
                    response?.let {
                        val loginWithOtherBean = it.data as LoginWithOtherBean?
                        loginWithOtherBean?.let {
                            val path = AppConfig.countryId
                            // Agreement is recorded under the Google-named key instead of the
                            // Facebook one.
                            SpUtils.put(true, "user+agreement_google_login")
                            UserSession.userKey = loginWithOtherBean.accessToken
                            if (loginFragment.view?.findViewById<EditText>(R.id.etLoginNewAccount) != null) {
                                if (!a_2.u(loginFragment.view?.findViewById<EditText>(R.id.etLoginNewAccount)!!)) {
                                    val userAccount = loginFragment.view?.findViewById<EditText>(R.id.etLoginNewAccount)
                                        ?.text.toString()
                                    SpUtils.remove2("phone_name")
                                    SpUtils.remove2("account_name")
                                    // loginType 1 stores the account under account_name, and any
                                    // other value stores it under phone_name, after both keys are
                                    // cleared.
                                    if ((loginFragment.viewModel as LoginViewModel).loginType.value!! != 1) {
                                        SpUtils.put(userAccount, "phone_name")
                                    } else {
                                        SpUtils.put(userAccount, "account_name")
                                    }
                                }
                            }
                            // The token is persisted under USERKEY, then the success event and the
                            // follow-up loads follow in the same order as the other login paths.
                            SpUtils.save(loginWithOtherBean.accessToken, "USERKEY")
                            UserSession.userKey = loginWithOtherBean.accessToken
                            EventBus.getDefault().post(LoginSuccessEvent())
                            loginViewModel.loadRegisterConfig()
                            loginViewModel.submitInstallReferrer()
                        }
                    }
                }

                // The failure handling matches branch 3: return early when there is nothing to
                // report, otherwise toast the chosen message and hide the progress dialog.
                if (result != null) {
                    val err = result.errorMsg
                    if (TextUtils.isEmpty(err) && (result.data == null || (result.data as BaseResponseBean<*>).success == true)) {
                        return
                    }
                    val response = result.data as BaseResponseBean<*>?
                    response?.code
                    var msg = if (result.errorMsg == null) {
                        val response = result.data as BaseResponseBean<*>?
                        response?.msg
                    } else {
                        result.errorMsg
                    }
                    if (msg != null) {
                        loginFragment.context
                        ToastUtils.show(msg)
                    }
                    loginFragment.hideProgressDialog()
                }
            }
        }
    }

}
