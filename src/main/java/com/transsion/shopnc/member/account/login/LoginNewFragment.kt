/*
 * Runs a login screen with three modes held in loginType: account plus password, phone plus
 * password, and phone plus SMS code. initView wires the listeners and restores the saved account
 * or phone, the country flag and any running resend countdown. onViewReady then subscribes to
 * LiveData results on a LoginViewModel shared with the host activity. Clicks arrive in
 * onViewClick, which switches modes through showPasswordLoginUi and showVerificationCodeLoginUi,
 * validates with checkInput and sends requests through requestLogin or sendSmsCode. A login reply
 * with code 1 stores the access token and member id and posts LoginSuccessEvent, and onDestroy
 * saves the countdown state that the next initView reads back.
 */
package com.transsion.shopnc.member.account.login

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.request.RequestOptions
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.ImageViewLoader
import com.google.gson.Gson
import com.transsion.shopnc.R.id
import com.transsion.shopnc.aftersale.setenv.TestEnvironmentDebugActivity
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.bean.BuyerInfo
import com.transsion.shopnc.databinding.FragmentLoginBinding
import com.transsion.shopnc.env.EnvConfig
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.env.LanguageUtils
import com.transsion.shopnc.member.SwitchLanguageActivity
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import kotlinx.android.synthetic.main.fragment_login.*
import app.account.phone.OrderNavigator
import app.account.change.LoginTextWatcher
import config.AppConfig
import event.LoginSuccessEvent
import app.net.UserSession
import tracking.AthenaTracker
import org.greenrobot.eventbus.EventBus
import okhttp3.ResponseBody

/**
 * Keeps a text cache per mode (accountName, phoneName, passwordCache), so switching between
 * account and phone modes puts back what the user typed in each. Every network call goes through
 * the view model, and page changes are requested by writing its pageType.
 */
class LoginNewFragment : BaseMVVMFragment<LoginViewModel, FragmentLoginBinding>() {

    //是否在倒计时状态
    var timerStarted = false

    //点击发送验证码时设置为true
    var codeSent = false

    /**
     * Built in initView and rebuilt on each valid send-code click, with the remaining
     * milliseconds, this fragment, the activity and 0. It stays null if there was no activity when
     * initView ran, and then the send-code click runs no countdown.
     */
    var sendCodeTimer: ResendCodeTimer? = null
    /**
     * Index of the saved language's label in R.array.languageTitles, passed to
     * SwitchLanguageActivity as select_item. It stays 0 when no locale is saved or no title
     * matches.
     */
    var languageIndex = 0

    /**
     * Account text kept while a phone mode is shown, written back into the input when
     * tvLoginAccount is clicked.
     */
    var accountName: String? = null
    /**
     * Password typed in phone-password mode (loginType 2), saved when leaving that mode and put
     * back by showPasswordLoginUi.
     */
    var passwordCache: String? = null
    /**
     * Phone text put back into the input by both phone-mode UI methods, which then read it again
     * so that a null cache becomes an empty string.
     */
    var phoneName: String? = null
    /**
     * Sent inside the SMS login body; requestLogin replaces a null value with an empty string.
     */
    var randomCode: String? = null    //random code of the last send-code reply

    //1，表示 账号
    //0，表示 手机号
    //2，表示 手机号 登录(密码)
    var loginType = 2

    //登录请求中的方式：密码单选框选中时为1，否则或账号登录时为2
    var loginMethod = 1
    @JvmField
    var sendCodeTime = 0L
    /**
     * Milliseconds the resend timer is built with. It is set to 120300 whenever the restored
     * remainder is 999 or less, and again after every valid send-code click.
     */
    var countdownMillis = 120300L
    /** The show-password and WhatsApp boxes' listener, also reached through CheckedChangeListener kind 2. */
    var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * Layout the base fragment inflates and binds to FragmentLoginBinding.
     */
    override fun getLayoutId3(): Int {
        return R.layout.fragment_login
    }

    /** The view with this id in the fragment's layout, or null while there is none (ResendCodeTimer reads the send button). */
    fun findCachedView(resId: Int): View? = view?.findViewById(resId)

    /**
     * One-time setup of listeners, saved values and the countdown. The kotlinx synthetic
     * properties such as etLoginPhoneNumber resolve against the inflated fragment_login layout, so
     * this must run after the view exists.
     */
    override fun initView() {
        // Gives the binding a reference to this fragment as its fragment variable.
        binding.setFragment(this)
        //语言切换
        val languageTitles = resources.getStringArray(R.array.languageTitles)
        // Finds the saved locale's label and records its index. The loop does not stop early, so
        // if a label occurs twice, the last matching index wins.
        if (LanguageUtils.getSavedLocale() != null) {
            val languageTitle = LanguageUtils.getLanguageLabel(LanguageUtils.getSavedLocale())
            tvLoginLanguage.text = languageTitle
            for (i in languageTitles.indices) {
                if (languageTitles[i] == languageTitle) {
                    languageIndex = i
                }
            }
        }
        //登录 埋点
        AthenaTracker.track(
            "Login",
            "LoginExposure",
            null
        )

        //监听 手机号 与 密码/验证码 输入框
        val textWatcher = LoginTextWatcher(this, 6)
        // One watcher instance listens to both the phone/account input and the password/code
        // input.
        etLoginPhoneNumber.addTextChangedListener(textWatcher)
        etLoginPasswordSMSCode.addTextChangedListener(textWatcher)

        //密码登录 与 验证码登录 切换
        radioGroupSelect.setOnCheckedChangeListener(
            LoginModeChangeListener(
                this
            )
        )
        //显示密码 复选框
        val listener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
            when (button.id) {
                // Only tracks the WhatsApp box's new state; the send-code click reads the box
                // directly to choose the channel.
                R.id.cbLoginWhatsApp -> LoginAthenaHelper.loginWhatsAppClick(isChecked)
                R.id.cbNewFragmentShowPassword -> {
                    // Checked sets PasswordTransformationMethod, which masks the text, and
                    // unchecked sets HideReturnsTransformationMethod, which shows it.
                    etLoginPasswordSMSCode.transformationMethod =
                        if (isChecked) PasswordTransformationMethod.getInstance()
                        else HideReturnsTransformationMethod.getInstance()
                    // Puts the cursor after the last character, for example at position 8 for an
                    // 8-character password.
                    etLoginPasswordSMSCode.setSelection(etLoginPasswordSMSCode.length())
                }
            }
        }
        // Kept in a field so that the same listener object can be reached outside initView.
        checkedChangeListener = listener
        cbNewFragmentShowPassword.setOnCheckedChangeListener(listener)
        //WhatsApp 单选框
        cbLoginWhatsApp.setOnCheckedChangeListener(listener)
        // Stored BuyerInfo whose countryInfo.flagImage is the fallback flag when
        // AppConfig.country_image is empty. It is cast as nullable, so a missing object skips the
        // flag load below.
        val userCountryInfo = SpUtils.getObject(BuyerInfo::class.java, "user_country_info") as BuyerInfo?
        if (AppConfig.savedLoginType != 1) {
            // Any saved type other than 1 counts as a phone login, so the saved account goes into
            // phoneName. The input is filled only while the mode is not account mode, which holds
            // for the starting loginType of 2.
            phoneName = AppConfig.savedAccount
            if (!TextUtils.isEmpty(phoneName) && loginType != 1) {
                etLoginPhoneNumber.setText(phoneName)
            }
        } else {
            // A saved type of 1 goes into accountName. The input is filled only if loginType
            // already equals 1 at this point.
            accountName = AppConfig.savedAccount
            if (!TextUtils.isEmpty(accountName) && loginType == 1) {
                etLoginPhoneNumber.setText(accountName)
            }
        }
        // Starts the input in phone-password form: the phone hint and a 60-character cap, the same
        // cap account mode uses.
        etLoginPhoneNumber.setHint(getString(R.string.t_phone))
        val filtersAccount = arrayOfNulls<InputFilter>(1)
        filtersAccount[0] = InputFilter.LengthFilter(60)
        etLoginPhoneNumber.setFilters(filtersAccount)
        //显示国家国旗
        if (TextUtils.isEmpty(AppConfig.country_image)) {
            // Loads the stored country's flag only when every link down to flagImage is non-null.
            // The placeholder and error images are both country_default.
            if (null != userCountryInfo && null != userCountryInfo.countryInfo && null != userCountryInfo.countryInfo?.flagImage) {
                ImageViewLoader.load(
                    ivLoginSelectCountry,
                    userCountryInfo.countryInfo!!.flagImage,
                    RequestOptions()
                        .placeholder(R.mipmap.country_default)
                        .error(R.mipmap.country_default),
                    ivLoginSelectCountry
                )
            }
        } else {
            // A non-empty AppConfig.country_image takes priority over the stored BuyerInfo flag.
            ivLoginSelectCountry.let {
                ImageViewLoader.load(
                    it, AppConfig.country_image,
                    RequestOptions()
                        .placeholder(R.mipmap.country_default)
                        .error(R.mipmap.country_default), it
                )
            }
        }
        // Hidden at setup, and nothing in this class shows it again.
        tvLoginContactUs.visibility = View.GONE

        // Restores the resend countdown across fragment instances. sendCodeTime is the remainder
        // saved by onDestroy and login_leave_time is the moment it was saved. A leave time of 1000
        // or less counts as absent and subtracts nothing.
        sendCodeTime = SpUtils.getLong2("send_login_code_time", 0L)
        val leaveTime = SpUtils.getLong2("login_leave_time", 0L)
        var leaveTimeMillis = 0L
        val currentTimeMillis = System.currentTimeMillis()
        if (leaveTime > 1000L) {
            leaveTimeMillis = currentTimeMillis - leaveTime
        }
        // Example: 60000 ms saved and the screen left 20000 ms ago gives 40000, so the timer
        // resumes at 40 s. Left 70000 ms ago gives -10000, which drops to the reset value 120300.
        countdownMillis = sendCodeTime - leaveTimeMillis
        if (countdownMillis <= 999L) {
            countdownMillis = 120300L
        }
        // The timer is built whenever there is an activity, even when no countdown should run, so
        // the send-code click has an instance to cancel and replace.
        activity?.let {
            sendCodeTimer = ResendCodeTimer(countdownMillis,
                this@LoginNewFragment, it, 0
            )
        }
        // Starts only if the recomputed remainder is over 999 ms. A countdown that was reset to
        // 120300 is built here but not started.
        if (sendCodeTime - leaveTimeMillis > 999L) {
            if (null != sendCodeTimer) {
                sendCodeTimer!!.start()
            }
        }
        // A new view starts with no code marked as sent, whatever countdown was restored.
        codeSent = false

        // The WhatsApp row shows only in SMS-code mode and only when AppConfig.whatsAPPCodeSwitch
        // is true, and the box then starts checked.
        if (rbLoginWithPassword.isChecked) {
            llLoginWhatsApp.visibility = View.GONE
        } else {
            if (AppConfig.whatsAPPCodeSwitch == true) {
                llLoginWhatsApp.visibility = View.VISIBLE
                cbLoginWhatsApp.isChecked = AppConfig.whatsAPPCodeSwitch == true
            } else {
                llLoginWhatsApp.visibility = View.GONE
            }
        }
    }

    /**
     * Subscribes to the view model's result streams. Each observer uses viewLifecycleOwner, so
     * callbacks stop when this view is destroyed.
     */
    override fun onViewReady() {
        // Getting the view model from the activity's provider shares one LoginViewModel instance
        // with other fragments of the same activity.
        mViewModel = ViewModelProvider(requireActivity()).get(
            LoginViewModel::class.java
        )

        //获取验证码 返回结果
        viewModel.verifyCodeResult.observe(viewLifecycleOwner, Observer { result: ApiResult<ResponseBody> ->
            when (result.code) {
                // LOADING and DONE wrap each request in the progress dialog.
                LoadState.LOADING -> {
                    showProgressDialog()
                }

                LoadState.DONE -> {
                    hideProgressDialog()
                }

                LoadState.SUCCESS -> {
                    result.data?.let {
                        // ResponseBody.string() reads and closes the body, so a body can be
                        // decoded only once. The reply is decoded as Data, and only its msg is
                        // shown.
                        val response = Gson().fromJson(
                            it.string(),
                            Data::class.java
                        )
                        if (null != response && null != response.msg) {
                            ToastUtils.show(response.msg)
                        }
                    }
                }

                LoadState.FAILURE -> {
                    ToastUtils.show(result.errorMsg)
                }
            }
        })

        //发送验证码 返回结果
        viewModel.sendCodeResult.observe(viewLifecycleOwner, Observer { result: ApiResult<ResponseBody> ->
            when (result.code) {
                LoadState.LOADING -> showProgressDialog()
                LoadState.DONE -> hideProgressDialog()
                // The send_code_success toast appears only when the decoded reply has a non-null
                // msg and errCode 0. Other successful replies show nothing.
                LoadState.SUCCESS -> {
                    var r: Responses? = null
                    if (null != result.data) {
                        val responsesStr =
                            result.data?.string()
                        r = Gson().fromJson(
                            responsesStr,
                            Responses::class.java
                        )
                    }
                    if (null != r && null != r.msg && 0 == r.errCode) {
                        ToastUtils.show(R.string.send_code_success)
                    }
                }
                LoadState.FAILURE ->                     //返回状态为错误
                    ToastUtils.show(result.errorMsg)
            }
        })

        //登录 后的结果
        viewModel.loginResult.observe(viewLifecycleOwner, Observer { value -> val result = value as ApiResult<ResponseBody>
            // Unlike the other observers, this one does not branch on result.code or show the
            // progress dialog. It handles whatever body and errorMsg the result carries.
            val body = result.data
            if (body != null) {
                val response: Data? = Gson().fromJson(
                    body.string(),
                    Data::class.java
                )
                //提示信息不为空
                val msg = response?.msg
                // A non-null msg is toasted. It is also sent to tracking, as an account or a phone
                // attempt by loginType, but only when the input field holds text.
                if (null != msg) {
                    ToastUtils.show(msg)
                    //接口返回提示信息时的埋点
                    if (null != requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber)) {
                        if (!ImageViewLoader.isEmpty(requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber))) {
                            if (loginType == 1) {
                                LoginAthenaHelper.loginAccountClick(msg)
                            } else {
                                val string =
                                    requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).text.toString()
                                LoginAthenaHelper.loginPhoneClick(string, msg, loginType)
                            }
                        }
                    }
                }

                if (null != response) {
                    // Code 100000442 with a non-empty input passes the typed phone to the view
                    // model, sets pageType to 6 and returns, so the code-1 steps below are skipped
                    // for this reply.
                    if (response.code == 100000442) {
                        if (null != requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber)) {
                            if (!ImageViewLoader.isEmpty(requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber))) {
                                viewModel.phoneNumber.value =
                                    requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).text.toString()
                                viewModel.pageType.value = 6
                                return@Observer
                            }
                        }
                    }

                    //接口状态是正确的
                    if (response.code == 1) {
                        // Code 1 is the success path, and the access token becomes the session key
                        // at once.
                        UserSession.userKey = response.access_token

                        if (null != requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber)) {
                            if (!ImageViewLoader.isEmpty(requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber))) {
                                val s =
                                    requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).text.toString()
                                if (loginType == 1) {
                                    LoginAthenaHelper.loginAccountClick("Success")
                                } else {
                                    val string =
                                        requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).text.toString()
                                    LoginAthenaHelper.loginPhoneClick(string, "Success", loginType)
                                }
                                // The old keys are removed before the login type and name are
                                // written, so only the entry for the current mode (phone_name or
                                // account_name) stays stored.
                                SpUtils.remove2("user_login_type")
                                SpUtils.remove2("phone_name")
                                SpUtils.remove2("account_name")
                                SpUtils.put(loginType, "user_login_type")
                                if (loginType != 1) {
                                    SpUtils.put(s, "phone_name")
                                } else {
                                    SpUtils.put(s, "account_name")
                                }
                            }
                        }
                        // The token under USERKEY and the member id are saved even when the input
                        // was empty. The tracking and name storage above are skipped in that case.
                        SpUtils.save(response.access_token, "USERKEY")
                        SpUtils.put(response.userId, "member_id")
                        UserSession.userKey =
                            response.access_token
                        //登录成功后，发送登录成功事件
                        EventBus.getDefault().post(LoginSuccessEvent())
                        // After the success event, the register config and terms are reloaded
                        // through the view model.
                        viewModel.loadRegisterConfig()
                        viewModel.loadTerms()
                    }
                }
            }
            // A non-null errorMsg is tracked with the same account-or-phone split and the same
            // non-empty input check, whether or not a body was present.
            result.errorMsg?.let { message ->
                if (null != requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber)) {
                    if (!ImageViewLoader.isEmpty(requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber))) {
                        if (loginType == 1) {
                            LoginAthenaHelper.loginAccountClick(message)
                        } else {
                            val string =
                                requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).text.toString()
                            LoginAthenaHelper.loginPhoneClick(string, message, loginType)
                        }
                    }
                }
            }
        })
        // On code 1, quick login runs the same token, member id, event and reload steps as
        // password login, but stores no login type or name.
        viewModel.quickLoginResult.observe(viewLifecycleOwner, Observer { result: ApiResult<ResponseBody> ->
            when (result.code) {
                LoadState.LOADING -> {
                    showProgressDialog()
                }

                LoadState.DONE -> {
                    hideProgressDialog()
                }

                LoadState.SUCCESS -> {
                    result.data?.let {
                        val response = Gson().fromJson(
                            it.string(),
                            Data::class.java
                        )
                        if (null != response.msg) {
                            ToastUtils.show(response.msg)
                        }
                        if (response.code == 1) {
                            UserSession.userKey = response.access_token
                            SpUtils.save(response.access_token, "USERKEY")
                            SpUtils.put(response.userId, "member_id")
                            UserSession.userKey =
                                response.access_token
                            EventBus.getDefault().post(LoginSuccessEvent())
                            viewModel.loadRegisterConfig()
                            viewModel.loadTerms()
                        }
                    }
                }

                LoadState.FAILURE -> {
                    ToastUtils.show(result.errorMsg)
                }
            }

        })

        viewModel.switchAccountResult.observe(viewLifecycleOwner, Observer { result: ApiResult<ResponseBody> ->
            when (result.code) {
                LoadState.LOADING -> {
                    showProgressDialog()
                }

                LoadState.DONE -> {
                    hideProgressDialog()
                }

                LoadState.SUCCESS -> {
                    result.data?.let {
                        val switch = Gson().fromJson(
                            it.string(),
                            BaseResponseBean::class.java
                        )

                        // A code of 1 wipes all SpUtils data, posts LoginOutEvent and then clears
                        // UserSession. Other codes change nothing.
                        if (switch.code == 1) {
                            SpUtils.clear()
                            EventBus.getDefault().post(
                                LoginOutEvent()
                            )
                            UserSession.clear()
                        }
                    }
                }

                LoadState.FAILURE -> {
                    ToastUtils.show(result.errorMsg)
                }
            }
        })
    }

    /**
     * Single click handler for the screen, chosen by view id; ids not listed do nothing.
     */
    fun onViewClick(view: View) {
        when (view.id) {
            // Clears the cached name of the current mode together with the input, then hides the
            // keyboard if a view holds focus.
            R.id.ivLoginDelect -> {
                if (loginType != 1) {
                    phoneName = ""
                } else {
                    accountName = ""
                }
                requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).setText("")
                activity?.apply {
                    val view = currentFocus
                    if (view != null) {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(
                            view.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }
                }
            }

            // Opens language selection with the current index preselected and LanguageType 1.
            R.id.tvLoginLanguage, R.id.ivLoginLanguage -> {
                val intent = Intent(activity, SwitchLanguageActivity::class.java)
                intent.putExtra("select_item", languageIndex)
                intent.putExtra("LanguageType", 1)
                startActivity(intent)
            }

            // Tracks the click and requests country selection by setting pageType to 5.
            R.id.ivLoginSelectCountryOpen, R.id.ivLoginSelectCountry -> {
                AthenaTracker.track("Login", "LoginCountryClick", null)
                viewModel.pageType.value = 5
            }

            // Environment switching is only reachable when EnvConfig.debugFlag is set.
            R.id.ivLoginSelectServiceUrl -> if (EnvConfig.debugFlag) {
                activity?.apply {
                    startActivity(Intent(this, TestEnvironmentDebugActivity::class.java))
                }
            }

            // Reads both inputs. In phone-code mode the second input is the SMS code. In the two
            // password modes it is the password, which is encoded before validation and sending.
            R.id.tvLogin -> {
                val phone =
                    requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).text.toString()
                val smsCode =
                    requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPasswordSMSCode).text.toString()
                when (loginType) {
                    0 -> {
                        if (checkInput(phone = phone, smsCode = smsCode, mode = 0)) {
                            requestLogin(
                                phone = phone,
                                randomCode = randomCode,
                                smsCode = smsCode
                            )
                        }
                    }

                    2, 1 -> {
                        // checkInput's minimum of six characters is applied to this encoded value,
                        // not to the raw text.
                        val password = OrderNavigator.encodePassword(smsCode)
                        if (checkInput(phone = phone, password = password, mode = 1)) {
                            requestLogin(phone = phone, password = password)
                        }
                    }

                    else -> {
                    }
                }
            }

            // Switches to account mode and returns at once if already there. Leaving
            // phone-password mode first saves the typed password into passwordCache.
            R.id.tvLoginAccount -> {
                if (1 == loginType) {
                    return
                }
                if (loginType == 2) {

                    passwordCache =
                        requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPasswordSMSCode).text.toString()
                }
                loginType = 1

                // Account mode shows forgot-password, the account icon and hint, a 60-character
                // text input, and a 20-character masked password with the show-password box.
                // Send-code, tips, the mode radios and the WhatsApp row are hidden.
                requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginForgetPassword).visibility =
                    View.VISIBLE
                requireView().findViewById<ImageView>(com.transsion.shopnc.R.id.ivLoginPhone)
                    .setImageResource(R.mipmap.ic_login_account)
                requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).hint =
                    getString(R.string.h_account)
                val accountFilters = arrayOfNulls<InputFilter>(1)
                accountFilters[0] = InputFilter.LengthFilter(60)
                requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).filters =
                    accountFilters
                requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).inputType =
                    InputType.TYPE_CLASS_TEXT
                requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPasswordSMSCode).hint =
                    getString(R.string.t_password)
                val passwordFilters = arrayOfNulls<InputFilter>(1)
                passwordFilters[0] = InputFilter.LengthFilter(20)
                requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPasswordSMSCode).filters =
                    passwordFilters
                requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPasswordSMSCode).inputType =
                    InputType.TYPE_CLASS_TEXT
                requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPasswordSMSCode)
                    .setTransformationMethod(PasswordTransformationMethod.getInstance())
                requireView().findViewById<CheckBox>(com.transsion.shopnc.R.id.cbNewFragmentShowPassword).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginSendCode).visibility = View.GONE
                requireView().findViewById<TextView>(com.transsion.shopnc.R.id.viewLoginAccount).visibility = View.VISIBLE
                requireView().findViewById<TextView>(com.transsion.shopnc.R.id.viewLoginPhone).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginPhoneTips).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginPasswordTips).visibility =
                    View.INVISIBLE
                // The colours mark account as the selected tab: CE60039 on account and CAFA7A7 on
                // phone. tvLoginPhone applies the reverse.
                activity?.let {
                    requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginPhone)
                        .setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.CAFA7A7
                            )
                        )
                    requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginAccount)
                        .setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.CE60039
                            )
                        )
                }
                requireView().findViewById<RadioGroup>(com.transsion.shopnc.R.id.radioGroupSelect).visibility = View.GONE
                requireView().findViewById<LinearLayout>(com.transsion.shopnc.R.id.llLoginWhatsApp).visibility = View.GONE
                // Putting accountName back and then reading the text turns a null cache into an
                // empty string, so the length used for the cursor is never taken from null.
                requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).setText(
                    accountName
                )
                accountName =
                    requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).text.toString()

                requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber)
                    .setSelection(accountName!!.length)
                // The password input starts empty on each switch to account mode.
                requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPasswordSMSCode).setText("")
            }

            // Leaves account mode, and returns immediately if either phone mode is already active.
            R.id.tvLoginPhone -> {
                if (0 == loginType ||
                    2 == loginType
                ) {
                    return
                }
                requireView().findViewById<TextView>(com.transsion.shopnc.R.id.viewLoginAccount).visibility =
                    View.INVISIBLE
                requireView().findViewById<TextView>(com.transsion.shopnc.R.id.viewLoginPhone).visibility =
                    View.VISIBLE
                activity?.let {
                    requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginPhone)
                        .setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.CE60039
                            )
                        )
                    requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginAccount)
                        .setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.CAFA7A7
                            )
                        )
                }
                // The typed account is cached and the input cleared before the phone UI puts back
                // phoneName.
                accountName =
                    requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).text.toString()
                requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).setText("")
                // The mode radio decides the target. With the password radio checked, the screen
                // goes to loginType 2 and the password UI; otherwise it goes to loginType 0 and
                // the code UI.
                if (requireView().findViewById<RadioButton>(com.transsion.shopnc.R.id.rbLoginWithPassword).isChecked) {
                    loginType = 2
                    showPasswordLoginUi()
                } else {
                    if (loginType == 2) {
                        passwordCache =
                            requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPasswordSMSCode).text.toString()
                    }
                    loginType = 0
                    showVerificationCodeLoginUi()
                }
            }

            // Tracks registration as Account or Phone by the current mode and sets pageType to 1.
            R.id.tvLoginJoin -> {
                if (loginType == 1) {
                    LoginAthenaHelper.loginRegisterClick("Account")
                } else {
                    LoginAthenaHelper.loginRegisterClick("Phone")
                }
                viewModel.pageType.value = 1
            }

            // Tracks the click and sets pageType to 3.
            R.id.tvLoginForgetPassword -> {
                AthenaTracker.track("Login", "LoginForgotClick", null)
                viewModel.pageType.value = 3
            }

            // Checks the phone before sending. An empty input shows phone-required; a length other
            // than EnvConfig.phoneLength shows the length notice. Both return without touching the
            // timer.
            R.id.tvLoginSendCode -> {
                if (ImageViewLoader.isEmpty(requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber))) {
                    requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginPhoneTips).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginPhoneTips).text =
                        getString(R.string.notice_phone_required)
                    requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).requestFocus()
                    return
                }
                val mobile =
                    requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).text.toString()
                // Example: with a phoneLength of 9, an 8-digit entry stops here.
                if (mobile.length != EnvConfig.phoneLength) {
                    requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginPhoneTips).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginPhoneTips).text =
                        getString(R.string.t_phone_notice, EnvConfig.phoneLength)
                    return
                }
                requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginPhoneTips).visibility =
                    View.INVISIBLE
                // Every valid click restarts the countdown from 120300 ms and zeroes the stored
                // send_login_code_time. If sendCodeTimer was null, no countdown runs and
                // timerStarted is not set.
                if (null != sendCodeTimer) {
                    sendCodeTimer!!.cancel()
                    countdownMillis = 120300L
                    SpUtils.put(0L, "send_login_code_time")
                    val finalCountdownMillis = countdownMillis
                    activity?.let {
                        sendCodeTimer = ResendCodeTimer(
                            finalCountdownMillis,
                            this, it, 0
                        )
                    }
                    timerStarted = true
                    sendCodeTimer!!.start()
                }
                // codeSent becomes true even when no timer runs.
                codeSent = true
                //埋点 发送 验证码
                LoginAthenaHelper.loginSendClick(
                    mobile,
                    requireView().findViewById<CheckBox>(com.transsion.shopnc.R.id.cbLoginWhatsApp).isChecked
                )
                // The number sent is AppConfig.countryCode followed by the typed digits. The third
                // value is 1 when the WhatsApp box is checked, else 0.
                val smsJson = SendSMSJSON(
                    (AppConfig.countryCode + mobile),
                    "3",
                    if (requireView().findViewById<CheckBox>(com.transsion.shopnc.R.id.cbLoginWhatsApp).isChecked) 1 else 0
                )
                viewModel.sendSmsCode(smsJson)
            }

            else -> {}
        }
    }

    /**
     * Restores phoneName into the input and then sets the fields by the password radio. Either
     * way, the second field becomes a 20-character masked password input and passwordCache is put
     * back.
     */
    fun showPasswordLoginUi() {
        requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).setText(
            phoneName
        )
        Log.i("TAG", "showLoginWithVerificationCodeUI ---- 33333: $phoneName")
        // Reading the field back turns a null phoneName into an empty string, so the null check
        // below always passes and the cursor goes to the end.
        phoneName =
            requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).text.toString()
        Log.i("TAG", "showLoginWithVerificationCodeUI ---- 44444: $phoneName")
        if (null != phoneName) {
            requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber)
                .setSelection(phoneName!!.length)
        }
        if (requireView().findViewById<RadioButton>(com.transsion.shopnc.R.id.rbLoginWithPassword)
                .isChecked
        ) {
            requireView().findViewById<RadioGroup>(com.transsion.shopnc.R.id.radioGroupSelect).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(com.transsion.shopnc.R.id.llLoginWhatsApp).visibility = View.GONE
            requireView().findViewById<RadioButton>(com.transsion.shopnc.R.id.rbLoginWithPassword)
                .isChecked = true
            requireView().findViewById<RadioButton>(com.transsion.shopnc.R.id.rbLoginWithVerCode)
                .isChecked = false
            requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginForgetPassword).visibility =
                View.VISIBLE
            val filtersAccount = arrayOfNulls<InputFilter>(1)
            filtersAccount[0] = InputFilter.LengthFilter(60)
            requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).filters =
                filtersAccount
            requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).hint =
                getString(R.string.t_phone)
            requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).inputType =
                InputType.TYPE_CLASS_NUMBER
        } else {
            // When the password radio is not checked, the phone is capped at EnvConfig.phoneLength
            // and the WhatsApp row follows the switch. The radios are set to code and
            // forgot-password is hidden.
            val filtersPhone =
                arrayOfNulls<InputFilter>(1)
            filtersPhone[0] = InputFilter.LengthFilter(EnvConfig.phoneLength)
            requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).filters =
                filtersPhone
            requireView().findViewById<RadioGroup>(com.transsion.shopnc.R.id.radioGroupSelect).visibility = View.VISIBLE
            if (AppConfig.whatsAPPCodeSwitch == true) {
                requireView().findViewById<LinearLayout>(com.transsion.shopnc.R.id.llLoginWhatsApp).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(com.transsion.shopnc.R.id.llLoginWhatsApp).visibility = View.GONE
            }
            requireView().findViewById<RadioButton>(com.transsion.shopnc.R.id.rbLoginWithPassword)
                .isChecked = false
            requireView().findViewById<RadioButton>(com.transsion.shopnc.R.id.rbLoginWithVerCode)
                .isChecked = true
            requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginForgetPassword).visibility =
                View.INVISIBLE
            requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).inputType =
                InputType.TYPE_CLASS_TEXT
        }
        requireView().findViewById<ImageView>(com.transsion.shopnc.R.id.ivLoginPhone)
            .setImageResource(R.mipmap.ic_login_phone)
        requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPasswordSMSCode).hint =
            getString(R.string.t_password)
        // This tail runs for both branches: a 20-character masked password field, with the
        // show-password box shown and send-code and tips hidden.
        val passwordFilters = arrayOfNulls<InputFilter>(1)
        passwordFilters[0] = InputFilter.LengthFilter(20)
        requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPasswordSMSCode).filters =
            passwordFilters
        requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPasswordSMSCode).inputType =
            InputType.TYPE_CLASS_TEXT
        requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPasswordSMSCode)
            .setTransformationMethod(
                PasswordTransformationMethod.getInstance()
            )
        requireView().findViewById<CheckBox>(com.transsion.shopnc.R.id.cbNewFragmentShowPassword)
            .visibility = View.VISIBLE
        requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginSendCode).visibility = View.GONE
        requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginPhoneTips).visibility =
            View.INVISIBLE
        requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginPasswordTips).visibility =
            View.INVISIBLE
        // passwordCache is set last, so it passes through the 20-character filter set just above.
        requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPasswordSMSCode)
            .setText(passwordCache)
    }

    /**
     * Sets up SMS-code mode: a phone input limited to EnvConfig.phoneLength digits and a 6-digit
     * unmasked code input. Send-code is shown and the show-password box hidden, and the code field
     * is cleared on each call.
     */
    fun showVerificationCodeLoginUi() {
        requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).setText(
            phoneName
        )
        Log.i("TAG", "showLoginWithVerificationCodeUI ---- 11111: $phoneName")
        phoneName =
            requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).text.toString()
        Log.i("TAG", "showLoginWithVerificationCodeUI ---- 22222: $phoneName")
        if (null != phoneName) {
            requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber)
                .setSelection(phoneName!!.length)
        }
        requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPasswordSMSCode).setText("")
        if (AppConfig.whatsAPPCodeSwitch == true) {
            requireView().findViewById<LinearLayout>(com.transsion.shopnc.R.id.llLoginWhatsApp).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(com.transsion.shopnc.R.id.llLoginWhatsApp).visibility = View.GONE
        }
        requireView().findViewById<RadioButton>(com.transsion.shopnc.R.id.rbLoginWithPassword).isChecked =
            false
        requireView().findViewById<RadioButton>(com.transsion.shopnc.R.id.rbLoginWithVerCode).isChecked =
            true
        requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginForgetPassword).visibility =
            View.INVISIBLE
        requireView().findViewById<ImageView>(com.transsion.shopnc.R.id.ivLoginPhone)
            .setImageResource(R.mipmap.ic_login_phone)
        // The hint states the expected length, for example t_phone_notice formatted with 9 when
        // phoneLength is 9.
        requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).hint =
            getString(R.string.t_phone_notice, EnvConfig.phoneLength)
        val filtersPhone =
            arrayOfNulls<InputFilter>(1)
        filtersPhone[0] = InputFilter.LengthFilter(EnvConfig.phoneLength)
        requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).filters =
            filtersPhone
        requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).inputType =
            InputType.TYPE_CLASS_NUMBER
        requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPasswordSMSCode).hint =
            getString(R.string.please_enter_varification_code)
        val filtersCode = arrayOfNulls<InputFilter>(1)
        filtersCode[0] = InputFilter.LengthFilter(6)
        requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPasswordSMSCode).filters =
            filtersCode
        requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPasswordSMSCode).inputType =
            InputType.TYPE_CLASS_NUMBER
        requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPasswordSMSCode)
            .setTransformationMethod(
                HideReturnsTransformationMethod.getInstance()
            )
        requireView().findViewById<CheckBox>(com.transsion.shopnc.R.id.cbNewFragmentShowPassword)
            .visibility = View.GONE
        requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginSendCode).visibility = View.VISIBLE
        requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginPhoneTips).visibility =
            View.INVISIBLE
        requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginPasswordTips).visibility =
            View.INVISIBLE
        requireView().findViewById<RadioGroup>(com.transsion.shopnc.R.id.radioGroupSelect).visibility = View.VISIBLE
        if (AppConfig.whatsAPPCodeSwitch == true) {
            requireView().findViewById<LinearLayout>(com.transsion.shopnc.R.id.llLoginWhatsApp).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(com.transsion.shopnc.R.id.llLoginWhatsApp).visibility = View.GONE
        }
    }

    /**
     * Cancels the countdown. If sendCodeTime is over 999, it is stored with the current time so
     * that initView can subtract the time elapsed; applyEditor runs only in that case.
     */
    override fun onDestroy() {
        if (sendCodeTimer != null) {
            sendCodeTimer!!.cancel()
        }
        if (sendCodeTime > 999L) {
            SpUtils.put(sendCodeTime, "send_login_code_time")
            SpUtils.put(System.currentTimeMillis(), "login_leave_time")
            SpUtils.applyEditor()
        }
        super.onDestroy()
    }

    /**
     * Validates the inputs and shows the matching tip, returning false on the first failure. Mode
     * 1 needs a non-empty phone or account and a password of at least 6 characters. Mode 0 needs a
     * phone of exactly EnvConfig.phoneLength characters and a non-empty SMS code.
     */
    private fun checkInput(
        phone: String = "",
        password: String = "",
        smsCode: String = "",
        mode: Int
    ): Boolean {
        if (TextUtils.isEmpty(phone)) {
            val loginPhoneTips = requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginPhoneTips)
            loginPhoneTips!!.visibility = View.VISIBLE
            if (mode == 1) {
                loginPhoneTips.text = getString(R.string.notice_username_require)
            } else {
                loginPhoneTips.text = getString(R.string.notice_phone_required)
            }
            requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPhoneNumber).requestFocus()
            return false
        }
        val loginPhoneTips = requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginPhoneTips)
        loginPhoneTips.visibility = View.INVISIBLE
        if (mode == 1) {
            // Example: a 5-character value fails with notice_psw_minlength, while 6 characters
            // pass.
            if (password.length < 6) { //提示用户输入密码
                val loginPasswordTips =
                    requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginPasswordTips)
                loginPasswordTips.visibility = View.VISIBLE
                loginPasswordTips.text = getString(R.string.notice_psw_minlength)
                return false
            }
            requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginPasswordTips).visibility =
                View.INVISIBLE
            return true
        } else if (phone.length != EnvConfig.phoneLength) {
            // Example: with a phoneLength of 9, "12345678" fails here before the SMS code is
            // checked.
            loginPhoneTips.visibility = View.VISIBLE
            loginPhoneTips.text = getString(R.string.t_phone_notice, EnvConfig.phoneLength)
            return false
        }
        loginPhoneTips.visibility = View.INVISIBLE
        if (TextUtils.isEmpty(smsCode)) {
            //提示用户输入验证码
            val loginPasswordTips = requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginPasswordTips)
            loginPasswordTips.visibility = View.VISIBLE
            loginPasswordTips.text = getString(R.string.sms_code_is_required)
            requireView().findViewById<EditText>(com.transsion.shopnc.R.id.etLoginPasswordSMSCode).requestFocus()
            return false
        }
        val loginPasswordTips = requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tvLoginPasswordTips)
        loginPasswordTips.visibility = View.INVISIBLE
        return true
    }

    private fun requestLogin(
        phone: String? = null,
        randomCode: String? = null,
        password: String? = null,
        smsCode: String? = null
    ) {
        // Types 1 and 2 send a LoginRequestBody. Type 0 sends the SMS body with the random
        // code of the last send-code reply.
        if (loginType == 1 || loginType == 2) {
            // loginMethod is 1 when the password radio is checked and 2 otherwise; account login
            // always sends 2.
            loginMethod =
                if (requireView().findViewById<RadioButton>(com.transsion.shopnc.R.id.rbLoginWithPassword).isChecked) 1 else 2
            if (loginType == 1) {
                loginMethod = 2
            }
            // Null arguments and a null AppConfig.countryId are each sent as empty strings.
            val body = LoginRequestBody(
                AppConfig.countryId ?: "", phone ?: "", loginMethod, password
                    ?: ""
            )
            viewModel.login(body)
        } else {
            // SMS login sends the country id, phone, code and randomCode, each defaulted to an
            // empty string.
            val requestBody = LoginSMSRequestBody(
                AppConfig.countryId ?: "", phone ?: "", smsCode ?: "",
                randomCode
                    ?: ""
            )
            viewModel.loginWithSms(requestBody)
        }
    }

    companion object{
        const val INIT_FLAG = 0

    }


}
