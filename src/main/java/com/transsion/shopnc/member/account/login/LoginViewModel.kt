package com.transsion.shopnc.member.account.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import com.transsion.shopnc.base.mvvm.BaseViewModel
import com.transsion.shopnc.base.mvvm.livedata.BooleanLiveData
import com.transsion.shopnc.base.mvvm.livedata.IntLiveData
import com.transsion.shopnc.base.mvvm.livedata.StringLiveData
import com.transsion.shopnc.utils.SpUtils
import config.AppConfig
import app.aftersale.listener.LiveDataOwner
import com.transsion.shopnc.base.mvvm.ApiResult
import okhttp3.ResponseBody

/**
 * This holds the login form state plus one result LiveData per request, so observers of one call
 * never see another call's response.
 */
class LoginViewModel(
    application: Application
) : BaseViewModel(application) {
    val tabIndex = IntLiveData(3)
    val agreementChecked = BooleanLiveData(false)
    val pageType = IntLiveData(0)
    val loading = BooleanLiveData(false)
    val phoneNumber = StringLiveData("")
    val countryId = StringLiveData("")
    val password = StringLiveData("")
    val account = StringLiveData("")
    val isSmsChecked = BooleanLiveData(false)

    val jumpFrom = StringLiveData("")
    val toHomeItem = IntLiveData(0)
    val randomCode = StringLiveData("")
    val loginType = IntLiveData(0)
    val googleId = StringLiveData("")
    /** Set when leaving the login by Skip or back must open home (read by LoginFragment). */
    val skipEnabled = BooleanLiveData(false)

    val repository: LiveDataOwner = LiveDataOwner(getRequestScope())
    val sms3Result: MutableLiveData<Any> = MutableLiveData()
    val sms1Result: MutableLiveData<Any> = MutableLiveData()
    val sms2Result: MutableLiveData<Any> = MutableLiveData()
    val sms4Result: MutableLiveData<Any> = MutableLiveData()
    val sendResult: MutableLiveData<Any> = MutableLiveData()
    val loginResult: MutableLiveData<Any> = MutableLiveData()
    val logoutResult: MutableLiveData<Any> = MutableLiveData()
    val refreshResult: MutableLiveData<Any> = MutableLiveData()
    val bindResult: MutableLiveData<Any> = MutableLiveData()
    val unbindResult: MutableLiveData<Any> = MutableLiveData()
    val termsResult: MutableLiveData<Any> = MutableLiveData()
    val agreementResult: MutableLiveData<Any> = MutableLiveData()
    val userInfoResult: MutableLiveData<Any> = MutableLiveData()
    val passwordResetResult: MutableLiveData<Any> = MutableLiveData()
    val registerResult: MutableLiveData<Any> = MutableLiveData()
    val checkResult: MutableLiveData<Any> = MutableLiveData()
    val countryCodesResult: MutableLiveData<Any> = MutableLiveData()
    val installReferrerResult: MutableLiveData<Any> = MutableLiveData()
    val captchaResult: MutableLiveData<Any> = MutableLiveData()
    val authResult: MutableLiveData<Any> = MutableLiveData()
    val verifySmsResult: MutableLiveData<Any> = MutableLiveData()
    val thirdPartyResult: MutableLiveData<Any> = MutableLiveData()
    val auditPhoneResult: MutableLiveData<Any> = MutableLiveData()
    val bannerResult: MutableLiveData<Any> = MutableLiveData()
    val configResult: MutableLiveData<Any> = MutableLiveData()
    val cityResult: MutableLiveData<Any> = MutableLiveData()
    val qrResult: MutableLiveData<Any> = MutableLiveData()
    val profileResult: MutableLiveData<Any> = MutableLiveData()
    val inviteResult: MutableLiveData<Any> = MutableLiveData()
    val noticeResult: MutableLiveData<Any> = MutableLiveData()
    val extraResult: MutableLiveData<Any> = MutableLiveData()
    /** The splash: a web page's temporary token exchanged for a session, and that request's errors. */
    val tokenResult: MutableLiveData<Any> = MutableLiveData()
    val errorResult: MutableLiveData<Any> = MutableLiveData()
    /** The splash: the stored buyer's info (country), read again when a saved session goes on. */
    val sessionResult: MutableLiveData<Any> = MutableLiveData()
    /** The register page's region picker: the cities of a province and the areas of a city. */
    val cityLiveData: MutableLiveData<Any> = MutableLiveData()
    val areaLiveData: MutableLiveData<Any> = MutableLiveData()
    val requestExecutor: LiveDataOwner
        get() = repository


    /**
     * 登录
     */
    fun login(json: LoginRequestBody) {
        // 读取设置键，结果未使用
        AppConfig.settingKey
        // Password login stores false and SMS login stores true, so the flag records how the
        // latest attempt was made.
        SpUtils.save(false, "user_has_check_sms")
        repository.execute(
            ApiClient.getService().loginWithEgatee(json),
            loginResult
        )
    }

    /**
     * 提交InstallReferrer
     */
    fun submitInstallReferrer() {
        val googleAdsId = SpUtils.getString2("key_google_ads_id")
        repository.execute(
            ApiClient.getService().bindBuyerByDownloadReason(
                InstallReferrerRequestBody(
                    downloadReasonKey = AppConfig.installReferrer ?: "",
                    devId = googleAdsId
                )
            ),
            installReferrerResult
        )
    }

    fun loadRegisterConfig() {
        repository.execute(ApiClient.getService().getIdentityChoice(), configResult)
    }

    /**
     * 加载条款
     */
    fun loadTerms() {
        repository.execute(ApiClient.getService().getBuyerInfo(), termsResult)
    }

    /**
     * 加载国家码
     */
    fun fetchCountryCodes(countryId: String) {
        repository.execute(ApiClient.getService().getAppCountrySetting(), extraResult)
    }

    /**
     * 审核手机号是否可以注册
     */
    fun auditRegisterPhone(body: RegisterAuditPhoneBody) {
        repository.execute(ApiClient.getService().queryCountrySettingByKey(body), auditPhoneResult)
    }

    /**
     * 获取验证码
     */
    fun sendSmsCode(smsJson: SendSMSJSON) {
        // Types other than "1" to "4" are ignored: no SMS is requested and no result is posted.
        // Each type posts to its own LiveData.
        when (smsJson.type) {
            "1" -> repository.execute(ApiClient.getService().sendBuyerSmsResponse(smsJson), sms1Result)
            "2" -> repository.execute(ApiClient.getService().sendBuyerSmsResponse(smsJson), sms2Result)
            "3" -> repository.execute(ApiClient.getService().sendBuyerSmsResponse(smsJson), sms3Result)
            "4" -> repository.execute(ApiClient.getService().sendBuyerSmsResponse(smsJson), sms4Result)
        }
    }

    /**
     * 短信验证码登录
     */
    fun loginWithSms(json: LoginSMSRequestBody) {
        // 读取设置键，结果未使用
        AppConfig.settingKey
        SpUtils.save(true, "user_has_check_sms")
        // This shares loginResult with login(), so one observer handles both ways of logging in.
        // The flag saved above tells them apart.
        repository.execute(ApiClient.getService().loginWithEgateeSms(json), loginResult)
    }

    /**
     * 验证短信验证码
     */
    fun verifySmsCode(body: VerifySMSCodeRequestBody) {
        repository.execute(ApiClient.getService().verifyOtp(body), verifySmsResult)
    }

    /**
     * The splash goes on with a saved session: the buyer's info into sessionResult, and the
     * identity check (buyer or POP seller) into loginResult, which opens home or the seller console.
     */
    fun continueToHome() {
        repository.execute(ApiClient.getService().getBuyerInfo(), sessionResult)
        repository.execute(ApiClient.getService().getIdentityChoice(), loginResult)
    }

    /**
     * The phone check: whether the number is new (true) or already registered (false).
     */
    fun checkPhone(body: PhoneHasRegisterRequestBody) {
        repository.execute(ApiClient.getService().checkPhoneIsRegistered(body), checkResult)
    }

    /**
     * A new user's account: whether PIN login is allowed for it.
     */
    fun responseAccountLogin(body: PinRequestBody) {
        repository.execute(ApiClient.getService().isPinLoginAllowed(body), authResult)
    }

    /**
     * Google sign-in with the Identity id token of the chosen account.
     */
    fun googleSignIn(countryId: String?, idToken: String) {
        repository.execute(ApiClient.getService().loginWithGoogle(countryId ?: "", idToken), bindResult)
    }

    /**
     * Facebook sign-in with the access token of the Facebook login.
     */
    fun loginWithFacebook(body: LoginWithOtherRequestBody) {
        repository.execute(ApiClient.getService().loginWithFacebook(body), thirdPartyResult)
    }

    /**
     * The countries the shop runs in, for the country picker.
     */
    fun getCountryList() {
        repository.execute(ApiClient.getService().listCountryOperations(), registerResult)
    }

    /**
     * After a new user's code is verified: whether the install referrer makes the buyer a POP
     * seller (true goes on to popRegister).
     */
    fun checkIsPopByReasonKey(reasonKey: String?) {
        repository.execute(
            ApiClient.getService().checkIsPopByReasonKey(CheckIsPopByReasonKeyRequestBody(reasonKey ?: "")),
            authResult
        )
    }

    /**
     * Registers a new user with the verified code; the reply is the raw login data.
     */
    fun popRegister(body: PopRegisterRequestBody) {
        repository.execute(ApiClient.getService().loginWithEgateeSmsH5(body), sendResult)
    }

    /**
     * Sets the new user's PIN (create PIN, confirmed); a reply completes the login.
     */
    fun setPaymentPassword(body: PinRequestBody) {
        repository.execute(ApiClient.getService().setPin(body), profileResult)
    }

    /**
     * Replaces a forgotten PIN (reset PIN, confirmed); a reply moves on to the PIN login.
     */
    fun modifyPaymentPassword(body: PinRequestBody) {
        repository.execute(ApiClient.getService().resetPin(body), inviteResult)
    }

    /**
     * The audit state of a registration awaiting approval, sent with the signed headers.
     */
    fun getBanner(header: Map<String, String>, body: RegisterAuditQueryBody) {
        repository.execute(ApiClient.getService().getRegisterAuditState(header, body), bannerResult)
    }

    /**
     * The provinces of a country, for the register page's region picker.
     */
    fun getProvince(countryId: String?) {
        repository.execute(ApiClient.getService().listCountryProvinces(countryId ?: ""), cityResult)
    }

    /**
     * Registers a new buyer; the reply is the raw login data.
     */
    fun register(body: RegisterRequestBody) {
        repository.execute(ApiClient.getService().registerWithEgatee(body), registerResult)
    }

    /** Set to true when the SMS countdown ends, so the code can be sent again. */
    val resendFlag: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The raw replies of the login page's code check, code send, quick login and account switch;
     * the page reads the step from [ApiResult.code] (see [LoadState]) and parses the body itself.
     */
    val verifyCodeResult: MutableLiveData<ApiResult<ResponseBody>> = MutableLiveData()
    val sendCodeResult: MutableLiveData<ApiResult<ResponseBody>> = MutableLiveData()
    val quickLoginResult: MutableLiveData<ApiResult<ResponseBody>> = MutableLiveData()
    val switchAccountResult: MutableLiveData<ApiResult<ResponseBody>> = MutableLiveData()
}
