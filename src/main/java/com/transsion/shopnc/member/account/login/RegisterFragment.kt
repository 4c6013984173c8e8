/*
 * Runs the registration screen of the login flow. It pre-fills the phone number from an
 * activity-scoped LoginViewModel, checks the name or shop name, password, verification code, BD
 * code, region and address in a fixed order, and sends a RegisterRequestBody through the model.
 * Results come back through LiveData observers bound in onViewReady, and onClick dispatches the
 * screen's clicks by view id. The resend-code countdown carries across visits: onDestroy saves
 * sendCodeTime and the leave time in SpUtils, and initView reads them back to resume the timer.
 * Views are looked up through a cache that onDestroyView empties.
 */
package com.transsion.shopnc.member.account.login

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.databinding.FragmentNewRegisterBinding
import com.transsion.shopnc.env.EnvConfig
import com.transsion.shopnc.env.MyFirebaseMessagingService
import com.transsion.shopnc.goods.search.SearchListCallbacks
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.home.NewUserCouponDialog
import com.transsion.shopnc.member.RegionAdapter
import com.transsion.shopnc.bean.AddressNew
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import com.transsion.shopnc.widget.CustomPopupWindow
import com.github.renvivia.impl.plugins.bmp.a_2
import config.AppConfig
import config.ApiConfig
import tracking.AthenaTracker
import app.util2.LoginNavigator
import app.account.phone.OrderNavigator
import app.account.change.LoginTextWatcher
import app.account.listeners.CheckedChangeListener
import state.IntentState
import java.util.regex.Pattern

class RegisterFragment : BaseMVVMFragment<LoginViewModel, FragmentNewRegisterBinding>() {
    var backPressCallback: OnBackPressedCallback? = null
    @JvmField
    var sendCodeTime = 0L
    /**
     * Start value for each new ResendCodeTimer. It is either the time left from a previous visit
     * or the full 120300 default.
     */
    var countdownMillis = 120300L
    var textWatcher: LoginTextWatcher? = null
    var sourceId: String? = null
    var countDownTimer: ResendCodeTimer? = null

    var regionPopup: CustomPopupWindow? = null
    var regionList: MutableList<AddressNew>? = mutableListOf()
    var cityList: MutableList<AddressNew>? = mutableListOf()
    var districtList: MutableList<AddressNew>? = mutableListOf()
    var selectedRegionId = "0"
    lateinit var regionAdapter: RegionAdapter
    var provinceId = ""
    var cityId = ""
    var townId = ""
    var villageId = ""
    var areaId = ""
    var addressDetail = ""
    var pageIndex = 0
    var popupListener: SearchListCallbacks? = null
    var popupView: View? = null

    override fun getLayoutId3() = R.layout.fragment_new_register

    /**
     * Maps a view id to the view found in the current layout. Misses are not stored, so a later
     * lookup tries findViewById again.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Returns null while getView() is null or the id is absent. Callers cast the result straight
     * to a widget type, so they assume the view exists.
     */
    fun findView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            // Only non-null hits reach the cache. A null result returns at once through the elvis
            // operator.
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    override fun initView() {
        // Scoped to the activity, not the fragment, so every ViewModelProvider lookup of
        // LoginViewModel in that activity shares this instance.
        mViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
        mBinding.setFragment(this)
        MyFirebaseMessagingService.isRegistering = true
        // On the first back press the callback clears the registering flag, disables itself and
        // pops this fragment at once. After that, isEnabled is false and later back presses are
        // not handled here.
        backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                MyFirebaseMessagingService.isRegistering = false
                if (isEnabled) {
                    isEnabled = false
                    requireActivity().supportFragmentManager.popBackStackImmediate()
                }
            }
        }
        // Tied to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed. onDestroy also removes it explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback!!)
        // Country code "ZM1" asks for a person's name instead of a shop name. onClick repeats the
        // same switch for the empty-name tip.
        if (AppConfig.countryCode == "ZM1") {
            (findView(R.id.tvShopName) as TextView).text = getString(R.string.after_sale_name)
            (findView(R.id.etRegisterAccount) as EditText).hint = getString(R.string.please_enter_name)
        } else {
            (findView(R.id.tvShopName) as TextView).text = getString(R.string.t_shopname)
            (findView(R.id.etRegisterAccount) as EditText).hint = getString(R.string.please_enter_shop_name)
        }
        // phoneNumber must already hold a value before this view is built, because the selection
        // call below unwraps it with !!.
        AthenaTracker.track("register", "RegisterExposure", null)
        (findView(R.id.etNewFragmentNumber) as EditText).setText(viewModel.phoneNumber.value)
        (findView(R.id.etNewFragmentNumber) as EditText).setSelection(viewModel.phoneNumber.value!!.length)
        // loginType 5 is the register flow (the sign-in page's phone check sets it): the number can
        // be edited and the agreement is shown. loginType 6 locks the number and hides the
        // agreement. Any other value leaves the layout defaults.
        if (viewModel.loginType.value == 5) {
            (findView(R.id.tvRegisterDesc) as TextView).text = getString(R.string.t_regist)
            (findView(R.id.etNewFragmentNumber) as EditText).setEnabled(true)
            (findView(R.id.etNewFragmentNumber) as EditText).setClickable(true)
            (findView(R.id.llAgreement) as LinearLayout).setVisibility(View.VISIBLE)
        } else if (viewModel.loginType.value == 6) {
            (findView(R.id.tvRegisterDesc) as TextView).text = getString(R.string.fill_in_details)
            (findView(R.id.etNewFragmentNumber) as EditText).setEnabled(false)
            (findView(R.id.etNewFragmentNumber) as EditText).setClickable(false)
            (findView(R.id.llAgreement) as LinearLayout).setVisibility(View.GONE)
        }
        (findView(R.id.etNewFragmentNumber) as EditText).hint =
            resources.getString(R.string.t_phone_notice, EnvConfig.phoneLength)
        (findView(R.id.etNewFragmentNumber) as EditText).filters =
            arrayOf(InputFilter.LengthFilter(EnvConfig.phoneLength))
        // Restores the countdown. diffTime is the time since the stored leave time, or 0 when no
        // usable leave time (1000 or less) was stored. Example: sendCodeTime 60000 and a leave
        // 20000 ms ago give 40000, so a timer of 40000 starts. A leave 70000 ms ago gives -10000,
        // so the timer is built with 120300 but not started.
        sendCodeTime = SpUtils.getLong2("send_code_time", 0L).toLong()
        val time = SpUtils.getLong2("register_leave_time", 0L).toLong()
        val lastTime = System.currentTimeMillis()
        val diffTime = if (time > 1000) lastTime - time else 0L
        countdownMillis = if (sendCodeTime - diffTime > 999) sendCodeTime - diffTime else 120300L
        // The timer is created only while the fragment is attached to an activity. The start check
        // below repeats the same remaining-time test.
        activity?.let { countDownTimer = ResendCodeTimer(countdownMillis, this, it, 1) }
        if (sendCodeTime - diffTime > 999) {
            countDownTimer?.start()
        }
        textWatcher = LoginTextWatcher(this, 7)
        (findView(R.id.etNewFragmentNumber) as EditText).addTextChangedListener(textWatcher)
        (findView(R.id.etNewFragmentPassword) as EditText).addTextChangedListener(textWatcher)
        (findView(R.id.etNewFragmentVerCode) as EditText).addTextChangedListener(textWatcher)
        val checkedChangeListener = CheckedChangeListener(this, 4)
        (findView(R.id.cbNewFragmentAgreement) as CheckBox).setOnCheckedChangeListener(checkedChangeListener)
        (findView(R.id.cbNewFragmentShowPassword) as CheckBox).setOnCheckedChangeListener(checkedChangeListener)
        // The adapter is built around the regionList instance. The popup is inflated once per view
        // with a 0x80000000 background, which is black at half alpha.
        regionAdapter = RegionAdapter(activity, regionList)
        popupListener = SearchListCallbacks(this, 8)
        if (activity != null && !requireActivity().isDestroyed) {
            popupView = LayoutInflater.from(activity)
                .inflate(R.layout.pop_personal_info_region, null)
            regionPopup = CustomPopupWindow.builder().
                contentView(popupView).
                customListener(popupListener).
                isWrap(false).
                isOutsideTouch(false).
                isFocus(true).
                backgroundDrawable(ColorDrawable(0x80000000.toInt())).build()
            // Provinces are requested only while the activity is alive, the same guard that builds
            // the popup.
            viewModel.getProvince(AppConfig.countryId)
        }
    }

    override fun onViewReady() {
        // Fetches the same activity-scoped model again in case onViewReady runs before initView
        // has set it.
        mViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
        val model = viewModel
        // Each observer is bound to viewLifecycleOwner, so it stops receiving updates once this
        // view is destroyed. A distinct integer is passed for each result. RegisterResultObserver
        // also receives the model itself.
        model.sms1Result.observe(viewLifecycleOwner, RegisterObserver(this, 0))
        model.passwordResetResult.observe(viewLifecycleOwner, RegisterObserver(this, 1))
        model.registerResult.observe(viewLifecycleOwner, RegisterResultObserver(this, model, 0))
        model.configResult.observe(viewLifecycleOwner, RegisterResultObserver(this, model, 1))
        model.termsResult.observe(viewLifecycleOwner, RegisterObserver(this, 2))
        model.refreshResult.observe(viewLifecycleOwner, RegisterObserver(this, 3))
        model.cityResult.observe(viewLifecycleOwner, RegisterObserver(this, 4))
        model.cityLiveData.observe(viewLifecycleOwner, RegisterObserver(this, 5))
        model.areaLiveData.observe(viewLifecycleOwner, RegisterObserver(this, 6))
        viewModel.agreementResult.observe(viewLifecycleOwner, RegisterObserver(this, 7))
    }

    fun hideKeyboard() {
        // Does nothing when the fragment is detached or no view in the activity has focus.
        val activity = activity ?: return
        val view = activity.currentFocus
        if (view != null) {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Click event
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.tvNewFragmentCreateAccount -> {
                // Each check runs only after all earlier ones pass. Only the first failing field
                // shows its tip, and the tips of later fields keep whatever visibility they
                // already had.
                var isValid = true
                val account = (findView(R.id.etRegisterAccount) as EditText).text.trim().toString()
                val phoneStr = (findView(R.id.etNewFragmentNumber) as EditText).text.toString()
                val passwordStr = (findView(R.id.etNewFragmentPassword) as EditText).text.toString()
                val verCodeStr = (findView(R.id.etNewFragmentVerCode) as EditText).text.toString()
                val mrCodeStr = (findView(R.id.etRegisterMrCode) as EditText).text.toString()
                // The phone number is checked only for being empty here. Its length is limited by
                // the InputFilter set in initView.
                if (TextUtils.isEmpty(phoneStr)) {
                    (findView(R.id.tvRegisterPhoneTips) as TextView).visibility = View.VISIBLE
                    (findView(R.id.tvRegisterPhoneTips) as TextView).text = getString(R.string.notice_phone_required)
                    (findView(R.id.etNewFragmentNumber) as EditText).requestFocus()
                    isValid = false
                } else {
                    (findView(R.id.tvRegisterPhoneTips) as TextView).visibility = View.GONE
                    // The password needs at least 6 characters and may hold only ASCII letters,
                    // digits and spaces. "ab 123" passes, while "abc12!" fails the character check
                    // because of the "!".
                    if (TextUtils.isEmpty(passwordStr)) {
                        (findView(R.id.tvRegisterPasswordTips) as TextView).visibility = View.VISIBLE
                        (findView(R.id.tvRegisterPasswordTips) as TextView).text = getString(R.string.notice_psw_required)
                        (findView(R.id.etNewFragmentPassword) as EditText).requestFocus()
                        isValid = false
                    } else if (passwordStr.length < 6) {
                        (findView(R.id.tvRegisterPasswordTips) as TextView).visibility = View.VISIBLE
                        (findView(R.id.tvRegisterPasswordTips) as TextView).text = getString(R.string.notice_psw_minlength)
                        isValid = false
                    } else if (Pattern.compile("[^0-9a-zA-Z ]").matcher(passwordStr).find()) {
                        (findView(R.id.tvRegisterPasswordTips) as TextView).visibility = View.VISIBLE
                        (findView(R.id.tvRegisterPasswordTips) as TextView).text =  "${getString(R.string.password)} ${getString(R.string.notice_no_specialchar)}"
                        isValid = false
                    } else {
                        (findView(R.id.tvRegisterPasswordTips) as TextView).visibility = View.GONE
                        // The account is trimmed first, so "  a " becomes "a" (length 1) and is
                        // rejected by the 2-character minimum.
                        if (TextUtils.isEmpty(account)) {
                            (findView(R.id.tvRegisterAccountTips) as TextView).visibility = View.VISIBLE
                            if (AppConfig.countryCode == "ZM1") {
                                (findView(R.id.tvRegisterAccountTips) as TextView).text = getString(R.string.please_enter_name)
                            } else {
                                (findView(R.id.tvRegisterAccountTips) as TextView).text = getString(R.string.please_enter_shop_name)
                            }
                            (findView(R.id.etRegisterAccount) as EditText).requestFocus()
                            isValid = false
                        } else if (account.length < 2) {
                            (findView(R.id.tvRegisterAccountTips) as TextView).visibility = View.VISIBLE
                            (findView(R.id.tvRegisterAccountTips) as TextView).text = getString(R.string.the_account_must_be_2_to_50_digits)
                            isValid = false
                        } else {
                            (findView(R.id.tvRegisterAccountTips) as TextView).visibility = View.GONE
                            // The BD code is required only when AppConfig.needBdCode is set.
                            // Otherwise any value, empty included, is sent as it stands.
                            if (AppConfig.needBdCode) {
                                if (TextUtils.isEmpty(mrCodeStr)) {
                                    (findView(R.id.tvRegisterMrCodeTips) as TextView).visibility = View.VISIBLE
                                    (findView(R.id.tvRegisterMrCodeTips) as TextView).text = getString(R.string.please_enter_bd_code)
                                    (findView(R.id.etRegisterMrCode) as EditText).requestFocus()
                                    isValid = false
                                } else {
                                    (findView(R.id.tvRegisterMrCodeTips) as TextView).visibility = View.GONE
                                }
                            }
                            // The region and address are only checked once the BD code passed
                            if (isValid) {
                                // The region is judged by the text shown in tv_register_region,
                                // not by the stored ids. onDestroyView clears this text.
                                val region_temp = (findView(R.id.tv_register_region) as TextView).text
                                if (TextUtils.isEmpty(region_temp)) {
                                    (findView(R.id.tvRegisterRegionTips) as TextView).visibility = View.VISIBLE
                                    (findView(R.id.tvRegisterRegionTips) as TextView).text = getString(R.string.please_select_your_receiving_area)
                                    isValid = false
                                } else {
                                    (findView(R.id.tvRegisterRegionTips) as TextView).visibility = View.GONE
                                    if (TextUtils.isEmpty((findView(R.id.et_register_address) as EditText).text)) {
                                        (findView(R.id.tvAddressTips) as TextView).visibility = View.VISIBLE
                                        (findView(R.id.tvAddressTips) as TextView).text = getString(R.string.please_enter_your_address)
                                        isValid = false
                                    } else {
                                        (findView(R.id.tvAddressTips) as TextView).visibility = View.GONE
                                        if (TextUtils.isEmpty(region_temp) && !a_2.u(findView(R.id.et_register_address) as EditText)) {
                                            (findView(R.id.tvRegisterRegionTips) as TextView).visibility = View.VISIBLE
                                            (findView(R.id.tvRegisterRegionTips) as TextView).text = getString(R.string.please_select_your_receiving_area)
                                            isValid = false
                                        } else {
                                            (findView(R.id.tvRegisterRegionTips) as TextView).visibility = View.GONE
                                            // The agreement tick is required only in the register
                                            // flow (loginType 5). In other flows the checkbox is
                                            // hidden and ignored.
                                            if (viewModel.loginType.value == 5
                                                && !(findView(R.id.cbNewFragmentAgreement) as CheckBox).isChecked) {
                                                isValid = false
                                                ToastUtils.showToast(activity, getString(R.string.please_agree_to_user_agreement))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached with isValid true only when every check above passed. A failed agreement
                // check shows a toast instead of a field tip.
                if (isValid) {

                    // The password is sent in the form OrderNavigator.encodePassword returns. The
                    // region ids are sent exactly as they stand in the fields, empty strings
                    // included. The Google ads id is read from the "key_google_ads_id" preference.
                    val requestBody = RegisterRequestBody((findView(R.id.et_register_address) as EditText).text.toString(),
                        areaId,
                        cityId,
                        AppConfig.countryCode, AppConfig.countryId ?: "",
                        OrderNavigator.encodePassword(passwordStr),
                        phoneStr, villageId,
                        provinceId, sourceId,
                        addressDetail,
                        townId,
                        verCodeStr,
                        null,
                        account,
                        mrCodeStr,
                        SpUtils.getString2("key_google_ads_id"))
                    // The outcome arrives through the registerResult observer bound in
                    // onViewReady.
                    viewModel.register(requestBody)
                }
            }
            // Tracks the click, hides the keyboard, clears the registering flag and pops the back
            // stack, much like the back-press callback.
            R.id.ivBack -> {
                AthenaTracker.track("register", "RegBackClick",null)
                hideKeyboard()
                MyFirebaseMessagingService.isRegistering = false
                requireActivity().supportFragmentManager.popBackStackImmediate()
            }

            R.id.tvNewFragmentAgreement -> {
                if (activity != null) {
                    // Opens the agreement URL only while the fragment is attached, since the call
                    // needs the activity.
                    LoginNavigator.openUrl(activity, ApiConfig.getUserAgreementUrl())
                }
            }

            R.id.tvRegisterToLogin -> {
                AthenaTracker.track("register", "RegLoginClick",null)
                hideKeyboard()
                // Switches the shared model's pageType to 2. Any view that acts on this change
                // observes the same activity-scoped model.
                viewModel.pageType.value = 2
            }

            R.id.tvRegisterToSkip -> {
                AthenaTracker.track("register", "RegSkipClick",null)
                val intent = Intent(activity, HomeActivity::class.java)
                // NEW_TASK together with CLEAR_TASK replaces the whole task with HomeActivity.
                // finish then also closes the current activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity?.startActivity(intent)
                activity?.finish()
                // Two global flags are reset after leaving the flow.
                NewUserCouponDialog.pendingLogin = false
                IntentState.launchState = 1
            }

            R.id.ivRegisterDelect -> {
                (findView(R.id.etNewFragmentNumber) as EditText).setText("")
                hideKeyboard()
            }

            R.id.tvNewFragmentSendCode -> {
                val phone = (findView(R.id.etNewFragmentNumber) as EditText).text.toString()
                if (TextUtils.isEmpty(phone)) {
                    (findView(R.id.tvRegisterPhoneTips) as TextView).visibility = View.VISIBLE
                    (findView(R.id.tvRegisterPhoneTips) as TextView).text = getString(R.string.notice_phone_required)
                    (findView(R.id.etNewFragmentNumber) as EditText).requestFocus()
                } else {
                    (findView(R.id.tvRegisterPhoneTips) as TextView).visibility = View.GONE
                    // The countdown restarts only if a timer already exists, which means the
                    // fragment was attached when initView ran. The timer is rebuilt at the full
                    // 120300 and the saved send_code_time preference is zeroed.
                    if (countDownTimer != null) {
                        countdownMillis = 120300L
                        SpUtils.put(0L, "send_code_time")
                        activity?.let { countDownTimer = ResendCodeTimer(countdownMillis, this, it, 1) }
                        countDownTimer?.start()
                    }
                    val isWay = (findView(R.id.cbRegisterWhatsApp) as CheckBox).isChecked
                    RegisterAthenaHelper.registerSendClick(phone, isWay)
                    // The SMS goes to the configured area code followed by the typed number, with
                    // no separator.
                    val mobile = AppConfig.areaCode + phone
                    val sendSMSJSON = SendSMSJSON(mobile, "1", 0)
                    viewModel.sendSmsCode(sendSMSJSON)
                }}
            R.id.tv_register_region->{
                // The popup is shown only while the activity is not finishing and the fragment is
                // added, so it never opens on a window that is going away.
                if (activity != null && !requireActivity().isFinishing && isAdded) {
                    regionPopup?.showAtLocation(popupView, Gravity.BOTTOM, 0, 0)
                }
            }
        }
    }

    override fun onDestroy() {
        // The timer is cancelled first so it cannot tick after the fragment is gone.
        countDownTimer?.cancel()
        // Saves the time only when it is above 999, the same threshold initView uses to resume.
        // The leave timestamp stored beside it lets initView subtract the time spent away.
        if (sendCodeTime > 999) {
            SpUtils.getInstance()
            SpUtils.put(sendCodeTime, "send_code_time")
            val lastTime = System.currentTimeMillis()
            SpUtils.put(lastTime, "register_leave_time")
            SpUtils.applyEditor()
        }
        // Removes the back callback in case the view lifecycle has not already removed it.
        backPressCallback?.remove()
        super.onDestroy()
    }

    override fun onDestroyView() {
        (findView(R.id.tv_register_region) as TextView).text = ""
        // Together with the cleared region text, these resets make the next view start with no
        // region chosen. This stays consistent with the region check in onClick.
        addressDetail = ""
        townId = ""
        areaId = ""
        cityId = ""
        villageId = ""
        provinceId = ""
        super.onDestroyView()
        // Runs last because the lookups above still need the old views. Clearing the cache keeps a
        // recreated view from returning views of the destroyed layout.
        clearViewCache()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // After restoration the password, code, account, BD code and address are emptied and the
        // agreement is unticked, so none of them comes back filled. The phone field and the region
        // text are not touched here.
        if(findView(R.id.etNewFragmentPassword)!=null)
        findView(R.id.etNewFragmentPassword)?.let { (it as EditText).setText("") }
        if(findView(R.id.etNewFragmentVerCode)!=null)
        findView(R.id.etNewFragmentVerCode)?.let { (it as EditText).setText("") }
        if(findView(R.id.etRegisterAccount)!=null)
        findView(R.id.etRegisterAccount)?.let { (it as EditText).setText("") }
        if(findView(R.id.etRegisterMrCode)!=null)
        findView(R.id.etRegisterMrCode)?.let { (it as EditText).setText("") }
        if(findView(R.id.et_register_address)!=null)
        findView(R.id.et_register_address)?.let { (it as EditText).setText("") }
        if(findView(R.id.cbNewFragmentAgreement)!=null)
        findView(R.id.cbNewFragmentAgreement)?.let { (it as CheckBox).isChecked=false }
        super.onViewStateRestored(savedInstanceState)
    }
    /**
     * Called from onDestroyView once the cached views belong to a destroyed layout.
     */
    fun clearViewCache() {
        viewCache.clear()
    }
}
