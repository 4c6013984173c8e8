/*
 * Drives the login screen: phone and password entry, Google and Facebook sign-in, the language and
 * country pickers, and skip and back navigation. initView prepares the widgets and third-party
 * clients, onViewReady attaches observers, and onViewClick routes each tap by view id. The
 * activity-scoped viewModel holds page-wide state (loginType, phoneNumber, pageType, skipEnabled).
 * The fragment-scoped loginViewModel makes the requests whose results are observed here. Showing
 * or hiding the password group switches loginType between 1 and 3, which decides the tracking
 * events and the validation run on Continue.
 */
package com.transsion.shopnc.member.account.login

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.request.RequestOptions
import com.egatee.store.R
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.github.renvivia.impl.plugins.bmp.a_2
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.firebase.auth.FirebaseAuth
import com.transsion.shopnc.aftersale.setenv.TestEnvironmentDebugActivity
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.bean.BuyerInfo
import com.transsion.shopnc.databinding.FragmentLoginNewBinding
import com.transsion.shopnc.env.EnvConfig
import com.transsion.shopnc.env.LanguageUtils
import com.transsion.shopnc.env.MyFirebaseMessagingService
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.activity.WarmupIdleHandler
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.home.NewUserCouponDialog
import com.transsion.shopnc.member.SwitchLanguageActivity
import com.transsion.shopnc.utils.SpUtils
import app.account.phone.OrderNavigator
import config.AppConfig
import app.account.listeners.CheckedChangeListener
import state.IntentState
import tracking.AthenaTracker

class LoginFragment : BaseMVVMFragment<LoginViewModel, FragmentLoginNewBinding>() {
    /**
     * Created in initView and used by startGoogleSignIn. Because it is lateinit, calling sign-in
     * before initView would throw.
     */
    lateinit var signInClient: SignInClient
    /**
     * Created in initView and registered with LoginManager together with FacebookLoginCallback.
     * The same instance is passed to every logInWithReadPermissions call.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * Read from SpUtils in initView. It is sent with both the password login request and the phone
     * check, and stays null if nothing was stored.
     */
    var googleAdsId : String?= null
    /**
     * Kept so onDestroyView can remove the same watcher that initView added to the account field.
     */
    private var textWatcher: EmptyTextWatcher? = null
    private var backPressedCallback: OnBackPressedCallback? = null
    // Fragment-scoped view model; the inherited viewModel is shared with the activity.
    var loginViewModel: LoginViewModel? = null
    var selectedAccount: String? = null
    /**
     * Sent to SwitchLanguageActivity as select_item. It stays 0 when no title matches the saved
     * locale's label.
     */
    private var selectedLanguageIndex: Int = DEFAULT_INDEX
    var savedAccount: String? = null
    /**
     * Registered when the fragment is constructed, as the Activity Result API requires
     * registration before the fragment is started. GoogleSignInCallback handles the returned
     * result.
     */
    val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), GoogleSignInCallback(this))
    override fun initView() {
        binding.setFragment(this)
        signInClient = Identity.getSignInClient(this.requireContext())
        FirebaseAuth.getInstance()
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginCallback(this))

        // Queues a WarmupIdleHandler to run when the main thread's message queue next goes idle.
        Looper.myQueue().addIdleHandler(WarmupIdleHandler(1))
        val languageTitles = resources.getStringArray(R.array.languageTitles)
        if (LanguageUtils.getSavedLocale() != null) {
            val string = LanguageUtils.getLanguageLabel(LanguageUtils.getSavedLocale())
            requireView().findViewById<android.widget.TextView>(R.id.tvLoginLanguage).text = string
            // Checks every title and keeps the last one equal to the label. For example, titles
            // [A, B, C] with label B give index 1, and label D leaves the index at 0.
            for (index in languageTitles.indices) {
                val title = languageTitles[index]
                if (title == string) {
                    selectedLanguageIndex = index
                }

            }

        }
        // The exposure event reads loginType before it is reset to 3 below, so it reflects the
        // mode the view was opened in.
        if (viewModel.loginType.value != 1) {
            AthenaTracker.track("Login", "LoginExposure",null)
        }else{
            AthenaTracker.track("LoginPwd", "LoginPwdExposure",null)

        }
        googleAdsId = SpUtils.getString2("key_google_ads_id")
        setupBackPressCallback()
        if (AppConfig.countryCode != "NG" ) {
            SpUtils.put(0, "user_login_type")
        }
        val userCountryInfo =
            SpUtils.getObject(BuyerInfo::class.java, "user_country_info") as BuyerInfo?
        if (viewModel.phoneNumber.value.orEmpty().isNotEmpty()) {
            savedAccount = viewModel.phoneNumber.value
        }
        // Each view setup restarts in phone mode, regardless of the mode in use before.
        viewModel.loginType.value = 3
        requireView().findViewById<android.widget.EditText>(R.id.etLoginNewAccount).hint =
            getString(R.string.phone_number)
        requireView().findViewById<android.widget.EditText>(R.id.etLoginNewAccount).filters =
            arrayOf<android.text.InputFilter>(android.text.InputFilter.LengthFilter(60))
        // A non-empty AppConfig.countryImage takes priority. Only when it is empty is the flag
        // from the cached BuyerInfo used, and nothing is loaded if any link in that chain is null.
        if (TextUtils.isEmpty(AppConfig.countryImage)) {
            userCountryInfo?.countryInfo?.flagImage?.let { flagImage ->
                a_2.k(requireView().findViewById(R.id.ivHomeCountry), flagImage, RequestOptions()
                    .placeholder(R.mipmap.country_default)
                    .error(R.mipmap.country_default),
                    requireView().findViewById(R.id.ivHomeCountry))
            }

        }
        else{
            a_2.k(requireView().findViewById(R.id.ivHomeCountry), AppConfig.countryImage, RequestOptions().placeholder(R.mipmap.country_default).error(R.mipmap.country_default), requireView().findViewById(R.id.ivHomeCountry))
        }
        requireView().findViewById<android.widget.TextView>(R.id.tvLoginNewForgotPassword).apply {
            paintFlags = paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
        }
        requireView().findViewById<CheckBox>(R.id.cbFragmentShowPassword).setOnCheckedChangeListener(CheckedChangeListener(this, 1))
        textWatcher = EmptyTextWatcher()
        requireView().findViewById<EditText>(R.id.etLoginNewAccount).addTextChangedListener(textWatcher)
    }

    override fun onViewReady() {
        // Fetched with the activity as owner, so the activity's other fragments that ask for
        // LoginViewModel receive this same instance.
        mViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        viewModel.apply {
            // All observers are bound to viewLifecycleOwner, so they are dropped when the view is
            // destroyed. The integer tells the shared observer class which stream it is receiving.
            extraResult.observe(this@LoginFragment.viewLifecycleOwner, LoginObserver(this@LoginFragment, 0))
            loginType.observe(this@LoginFragment.viewLifecycleOwner, LoginObserver(this@LoginFragment, 1))

            // Fetched with the fragment as owner, which gives an instance separate from viewModel
            // even though both are LoginViewModel.
            this@LoginFragment.loginViewModel = ViewModelProvider(this@LoginFragment).get(LoginViewModel::class.java)
            this@LoginFragment.loginViewModel?.run {
                checkResult.observe(viewLifecycleOwner,LoginResultObserver(this@LoginFragment,this,0))
                authResult.observe(viewLifecycleOwner, LoginObserver(this@LoginFragment, 2))
                loginResult.observe(viewLifecycleOwner,LoginResultObserver(this@LoginFragment,this,1))
                configResult.observe(viewLifecycleOwner,LoginResultObserver(this@LoginFragment,this,2))
                termsResult.observe(viewLifecycleOwner, LoginObserver(this@LoginFragment, 3))
                thirdPartyResult.observe(viewLifecycleOwner,LoginResultObserver(this@LoginFragment,this,3))
                bindResult.observe(viewLifecycleOwner,LoginResultObserver(this@LoginFragment,this,4))

            }
        }
    }

    /**
     * Routes taps by view id. Ids not listed here do nothing.
     */
    fun onViewClick(view: View) {
        when(view.id) {
            R.id.etLoginNewAccount -> {
                if (viewModel.loginType.value != 1) {
                    AthenaTracker.track("Login", "LoginPhonenumberClick",null)
                }
            }
            R.id.ivIcon -> {
                // The debug environment screen opens only when EnvConfig.debugFlag is true and the
                // fragment still has an activity.
                val isEnvironmentDebug: Boolean = EnvConfig.debugFlag;
                if (isEnvironmentDebug) {
                    val activity1 = activity
                    if (activity1 != null) {
                        activity1.startActivity(Intent(activity1, TestEnvironmentDebugActivity::class.java))
                    }
                }
            }
            R.id.tvFacebookLogin -> {
                // Set to true before any login attempt. The Skip branch and the back handler set
                // it back to false.
                MyFirebaseMessagingService.suppressNotification = true
                val clientId =  AppConfig.countryId
                // Until the Facebook agreement flag is stored as true, the consent dialog appears
                // first and login starts only from its dismiss callback. The return stops the
                // direct login call below from also running.
                if (!SpUtils.getBoolean2("user+agreement_facebook_login", false) ) {
                    val bundle = Bundle()
                    bundle.putInt("login_type", 1)
                    val otherLoginDialogFragment = OtherLoginDialogFragment()
                    otherLoginDialogFragment.arguments = bundle
                    otherLoginDialogFragment.onDismissCallback = {
                        LoginManager.getInstance().logInWithReadPermissions(this, callbackManager, listOf("public_profile","email"))
                    }
                    otherLoginDialogFragment.show(
                        childFragmentManager,
                        "facebookLogin"
                    )
                    return
                }
                LoginManager.getInstance().logInWithReadPermissions(this, callbackManager, listOf("public_profile","email"))
            }
            R.id.tvGoogleLogin -> {
                MyFirebaseMessagingService.suppressNotification = true
                val clientId =  AppConfig.countryId

                // Uses the same gate as Facebook, but with the Google agreement flag and
                // login_type 0. startGoogleSignIn runs either from the dismiss callback or
                // directly.
                if (!SpUtils.getBoolean2("user+agreement_google_login", false)) {
                    val bundle = Bundle()
                    bundle.putInt("login_type", 0)
                    val otherLoginDialogFragment = OtherLoginDialogFragment()
                    otherLoginDialogFragment.arguments = bundle
                    otherLoginDialogFragment.onDismissCallback = {
                        startGoogleSignIn()
                    }
                    otherLoginDialogFragment.show(
                        childFragmentManager,
                        "facebookLogin"
                    )
                    return
                }
                startGoogleSignIn()
            }
            R.id.tvLoginLanguage -> {
                if (viewModel.loginType.value != 1) {
                    AthenaTracker.track("Login", "LoginLanguageClick",null)
                } else {
                    AthenaTracker.track(
                        "LoginPwd",
                        "LoginPwdLanguageClick",null
                    )
                }
                val intent = Intent(activity, SwitchLanguageActivity::class.java)
                intent.putExtra("select_item", selectedLanguageIndex)
                intent.putExtra("LanguageType", 1)
                startActivity(intent)
                return
            }
            R.id.tvLoginNewContinue -> {
                MyFirebaseMessagingService.suppressNotification = true
                // The trimmed number is used for validation and for the requests. The untrimmed
                // text is what gets stored in phoneNumber further down.
                val phoneNumber = requireView().findViewById<android.widget.EditText>(R.id.etLoginNewAccount).text.toString().trim()
                var isValid = true
                // loginType 1 is the value set when the password group is shown. That mode
                // validates the account and the password and then logs in. Any other value only
                // requests a phone check.
                if (viewModel.loginType.value == 1){
                    AthenaTracker.track("LoginPwd", "LoginPwdPhoneClick", null)
                    val loginPassword = requireView().findViewById<android.widget.EditText>(R.id.etLoginNewPassword).text.toString()

                    if (phoneNumber.isEmpty()) {
                        requireView().findViewById<android.widget.TextView>(R.id.tvLoginNewAccountError).apply {
                            text = getString(R.string.notice_username)
                            visibility = View.VISIBLE
                            isValid = false
                        }
                    } else {
                        requireView().findViewById<android.widget.TextView>(R.id.tvLoginNewAccountError).visibility = View.INVISIBLE
                    }

                    // The password is checked only after the account passes, so at most one error
                    // is updated. For example, an empty account with a 3-character password shows
                    // only the account error and leaves the password error unchanged.
                    if (isValid) {
                        // A 5-character password shows notice_psw_minlength. A 6-character
                        // password hides the error.
                        if (loginPassword.length < 6) {
                            requireView().findViewById<android.widget.TextView>(R.id.tvLoginNewPasswordError).visibility = View.VISIBLE
                            requireView().findViewById<android.widget.TextView>(R.id.tvLoginNewPasswordError).text = getString(R.string.notice_psw_minlength)
                            isValid = false
                        } else {
                            requireView().findViewById<android.widget.TextView>(R.id.tvLoginNewPasswordError).visibility = View.INVISIBLE
                        }
                    }
                    if (isValid) {
                        val clientId = AppConfig.countryId
                        // The raw password goes through OrderNavigator.encodePassword, and only
                        // that result is put into the request.
                        val hashedPassword = OrderNavigator.encodePassword(loginPassword)
                        val googleAds = googleAdsId
                        // A null countryId becomes an empty string. The literal 2 is passed to
                        // LoginRequestBody unchanged.
                        val loginRequest = LoginRequestBody(clientId ?: "", phoneNumber, 2, hashedPassword,googleAds)
                        loginViewModel?.login(loginRequest)
                    }

                }
                else{
                    if (phoneNumber.isEmpty()) {
                        requireView().findViewById<android.widget.TextView>(R.id.tvLoginNewAccountError).apply {
    text = getString(R.string.notice_phone_required)
    visibility = View.VISIBLE
    isValid = false
}
                    } else {
                        requireView().findViewById<android.widget.TextView>(R.id.tvLoginNewAccountError).visibility = View.INVISIBLE
                    }
                    if (isValid) {
                        LoginNewAthenaHelper.loginQuickLoginClick("pwd")

                        // Set before the phone check is requested. onSaveInstanceState persists it
                        // so it survives recreation.
                        dobValidation = true
                        viewModel.phoneNumber.value = requireView().findViewById<android.widget.EditText>(R.id.etLoginNewAccount).text.toString()
                        loginViewModel?.checkPhone(PhoneHasRegisterRequestBody(phoneNumber, googleAdsId))

                    }
                }
            }
            R.id.tvLoginNewForgotPassword -> {
                // Only a value is posted to the shared pageType; the fragment does no navigation
                // itself.
                viewModel.pageType.value = 3
                AthenaTracker.track("LoginPwd", "LoginPwdForgotClick",null)
            }
            R.id.tvSkip -> {
                if (viewModel.loginType.value != 1) {
                    AthenaTracker.track("Login", "LoginSkipClick",null)
                }else{
                    AthenaTracker.track("LoginPwd", "LoginPwdSkipClick",null)

                }
                // HomeActivity is started in a new, cleared task when flagV is set, when the app
                // tracks only one activity, or when skipEnabled is true. skipEnabled is then reset
                // so it takes effect once. In every case the host activity is finished afterwards.
                if (ShopApplicationLike.flagV || ShopApplicationLike.instance.activities.size == 1 || viewModel.skipEnabled.value == true ) {
                    viewModel.skipEnabled.value = false
                    val intent = Intent(activity, HomeActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity?.startActivity(intent)
                }
                MyFirebaseMessagingService.suppressNotification = false
                activity?.finish()
                NewUserCouponDialog.pendingLogin = false
                IntentState.pendingState=1
            }
            R.id.viewCountry -> {
                viewModel.pageType.value = 5
            }
            R.id.tvSelectAccount -> {
                val currentAccount = requireView().findViewById<android.widget.EditText>(R.id.etLoginNewAccount).text.toString()
                // The password group's current visibility serves as the toggle state. If it is
                // visible, it is hidden and phone mode (3) is set; otherwise it is shown and
                // password mode (1) is set.
                if (requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.groupPassWord).visibility == View.VISIBLE){
                    requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.groupPassWord).visibility = View.GONE
                    viewModel.loginType.value = 3
                    selectedAccount = if (currentAccount.isEmpty() || false) {
                        ""
                    } else {
                        currentAccount
                    }
                }
                else{
                    requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.groupPassWord).visibility = View.VISIBLE
                    viewModel.loginType.value = 1
                    // In password mode, selectedAccount and savedAccount both receive the current
                    // account text.
                    selectedAccount = requireView().findViewById<android.widget.EditText>(R.id.etLoginNewAccount).text.toString()
                    savedAccount = if (currentAccount.isEmpty() || false){
                        ""
                    } else {
                        currentAccount
                    }

                }


            }
        }
    }

    /**
     * Requests a sign-in intent using the web client id. On success it is passed to
     * GoogleSignInCallback, the same class that handles signInLauncher results. A failure is only
     * printed.
     */
    private fun startGoogleSignIn() {
        val signInRequest = GetSignInIntentRequest.builder()
            .setServerClientId(getString(R.string.web_client_id))
            .build()
        signInClient.getSignInIntent(signInRequest)
            .addOnSuccessListener(GoogleSignInCallback(this))
            .addOnFailureListener { exception ->
                exception.printStackTrace()
            }
    }


    override fun onDestroyView() {
        textWatcher?.let {
            // Removes the watcher through the same field that initView stored it in, so the
            // account field holds no reference back to this fragment.
            requireView().findViewById<android.widget.EditText>(R.id.etLoginNewAccount).removeTextChangedListener(it)}
        backPressedCallback?.remove()
        ShopApplicationLike.flagV = false
        // LiveData replays its last value to new observers. Clearing these two keeps a later view
        // on the same fragment-scoped model from receiving stale check or auth results, so their
        // observers must accept null.
        loginViewModel?.checkResult?.value = null
        loginViewModel?.authResult?.value = null
        super.onDestroyView()
    }
    private fun setupBackPressCallback() {
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The first press disables this callback, so it acts only once per view. Later
                // presses go to the dispatcher's other callbacks or the default handling.
                if (isEnabled) {
                    isEnabled = false
                    val fragmentCount =
                        requireActivity().supportFragmentManager.backStackEntryCount
                    // A back stack of 2 or 3 entries only pops the top one. A stack of 1 or 4, for
                    // example, falls through to leaving the activity.
                    if (fragmentCount > 1 && fragmentCount < 4) {
                        requireActivity().supportFragmentManager.popBackStackImmediate()
                    } else {
                        // Uses the same three conditions as the Skip button to decide whether
                        // HomeActivity starts in a cleared task before this activity finishes.
                        if (ShopApplicationLike.flagV || ShopApplicationLike.instance.activities.size == 1 || viewModel.skipEnabled.value == true ) {
                            viewModel.skipEnabled.value = false
                            val i2 = Intent(activity, HomeActivity::class.java)
                            i2.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            activity?.startActivity(i2)
                        }
                        NewUserCouponDialog.pendingLogin =  false
                        requireActivity().finish()
                    }
                    MyFirebaseMessagingService.suppressNotification = false
                }

            }
        }
        // The callback is tied to viewLifecycleOwner, so the dispatcher also drops it when the
        // view is destroyed. The remove call in onDestroyView does the same explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback!!)
    }
    /**
     * Becomes true once a phone check is requested. It is saved in onSaveInstanceState under
     * dobValidationKey.
     */
    var dobValidation: Boolean = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written after super so this key is added to the same bundle that onViewCreated later
        // reads.
        outState.putBoolean("dobValidationKey", dobValidation)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // Restores the value saved before recreation.
            dobValidation = savedInstanceState.getBoolean("dobValidationKey")

        } else {
            // A fresh creation with no saved state always starts at false.
            dobValidation = false
        }
    }

    override fun getLayoutId3(): Int {
        return R.layout.fragment_login_new
    }

    companion object {
        /**
         * Used when no language title matches the saved locale.
         */
        const val DEFAULT_INDEX: Int = 0
    }
}
