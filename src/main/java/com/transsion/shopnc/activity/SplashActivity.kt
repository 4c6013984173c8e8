/*
 * Runs the launch screen: it makes a session id, logs install and return-visit analytics, reads
 * the Play install referrer, and then sends the user to home, login, an H5 page or a named
 * activity. Routing starts in onResume, which passes ACTION_VIEW intents to handleDeepLink; that
 * method either reads a wake-up JSON or copies query parameters into IntentState and AppConfig
 * before choosing where to go. navigateToHome uses the userKey field that initData loads, plus the
 * hasDeepLink flag that initView sets. onResume and onPause share remainingDelay and
 * resumeTimestamp, so the countdown timer continues from where it stopped instead of restarting.
 */
package com.transsion.shopnc.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.appsflyer.AppsFlyerLib
import com.egatee.store.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.transsion.shopnc.env.EnvConfig
import com.transsion.shopnc.env.MyFirebaseMessagingService
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.bases.GXNewBaseActivity
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.home.HomeSecondActivity
import com.transsion.shopnc.member.account.login.LoginViewModel
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_splash_new.animationView
import config.ApiConfig
import app.api.ApiClient
import config.AppConfig
import navigation.Navigator
import app.net.UserSession
import state.IntentState
import tracking.AthenaTracker
import app.util2.LoginNavigator
import org.json.JSONObject
import java.util.Random

class SplashActivity : GXNewBaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_splash_new
    }

    companion object {
        /**
         * Held in the companion so static code and observers can reach the view model; each
         * initView call replaces it with the current activity's instance, and it stays null until
         * then.
         */
        var loginViewModel: LoginViewModel? = null

        /**
         * Opens what a wake-up JSON names ({countryCode, url | packageStr + data[{key,value}]}) once
         * the app is running: the H5 page, or the activity class with the listed extras. A link for
         * another country only shows the "not supported" toast.
         */
        @JvmStatic
        fun openLink(context: Context, wakeUpAppJson: String) {
            try {
                val jsonObj = JSONObject(wakeUpAppJson)
                // A missing countryCode reads as "" through optString, so it only matches when
                // AppConfig.countryCode is also empty.
                if (jsonObj.optString("countryCode") == AppConfig.countryCode) {
                    if (jsonObj.has("url")) {
                        LoginNavigator.openUrl(context, jsonObj.getString("url"))
                        // Clears the stored JSON once it is opened, so the same link is not
                        // replayed later; a JSON with neither "url" nor "data" opens nothing and
                        // leaves it set.
                        IntentState.wakeUpAppJson = ""
                    } else if (jsonObj.has("data")) {
                        // Class.forName throws for an unknown or empty packageStr; the catch below
                        // only prints it, so nothing opens and the stored JSON is not cleared.
                        val intent = Intent(context, Class.forName(jsonObj.optString("packageStr")))
                        val dataArray = jsonObj.getJSONArray("data")
                        for (i in 0 until dataArray.length()) {
                            val subObj = dataArray.getJSONObject(i)
                            // Every extra is put as a String, and a missing key or value becomes
                            // "", so the target activity must read its extras as strings.
                            intent.putExtra(subObj.optString("key"), subObj.optString("value"))
                        }
                        context.startActivity(intent)
                        IntentState.wakeUpAppJson = ""
                    }
                } else {
                    ToastUtils.showToast(context.getString(R.string.current_country_dont_support_activity))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    lateinit var referrerClient: InstallReferrerClient
    override fun initView() {
        val chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        val random = Random()
        val sb = StringBuffer()
        // Runs 16 times, and nextInt(62) picks an index from 0 to 61 across the 62-character
        // alphabet, which gives a 16-character alphanumeric id.
        for (i in 0..15) {
            val number = random.nextInt(62)
            sb.append(chars[number])
        }
        val session_id = sb.toString()
        // SpUtils.put takes the value first and the key second, as the other calls in this class
        // also do.
        SpUtils.put(session_id, "session_id")
        AthenaTracker.track("SplashActivity") {
            putString("resume_from_background", "background")
        }
        Looper.myQueue().addIdleHandler {
            false
        }
        animationView.addAnimatorListener(SplashAnimationListener(this))
        loginViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(
            LoginViewModel::class.java
        )
        loginViewModel?.run {
            // The tag 0 or 1 lets one SplashObserver class tell the login result apart from the
            // session result.
            loginResult.observe(this@SplashActivity, SplashObserver(this@SplashActivity, 0))
            sessionResult.observe(this@SplashActivity, SplashObserver(this@SplashActivity, 1))
        }
        referrerClient = InstallReferrerClient.newBuilder(this).build()
        // The result arrives later through the listener; the referrer is only read and tracked on
        // OK, and every other code is just logged.
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                Log.i("TAG", "onInstallReferrerSetupFinished: $responseCode")
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Connection established.
                        val response: ReferrerDetails = referrerClient.installReferrer
                        val referrerUrl = response.installReferrer
                        AthenaTracker.track("SplashActivity", ReferrerBundleAction(referrerUrl))
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        // API not available on the current Play Store app.
                        Log.i("TAG", "API not available on the current Play Store app.")
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        // Connection couldn't be established.
                        Log.i("TAG", "Connection could not be established.")
                    }
                    InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> {
                        Log.i("TAG", "Unable to connect to the service.")
                    }
                    InstallReferrerClient.InstallReferrerResponse.PERMISSION_ERROR -> {
                        Log.i("TAG", "SecurityException")
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
        Log.i("TAG", "initsViews:  -- " + intent.getStringExtra("url") + " ---" + intent.getStringExtra("param") + " --- " + intent.getStringExtra("type"))
        // Treats the launch as a deep link when either the "url" or the "param" extra is
        // non-empty; navigateToHome later reads this flag to choose between opening HomeActivity
        // directly and calling the view model.
        if (TextUtils.isEmpty(intent.getStringExtra("url")) && TextUtils.isEmpty(intent.getStringExtra("param"))) {
            hasDeepLink = false
        } else {
            hasDeepLink = true
            MyFirebaseMessagingService.pendingIntent = intent
        }
    }

    var userKey = ""
    val hasSettingRegion = true

    override fun initData() {
        // Read once here, and used by navigateToHome; handleDeepLink reads its own fresh copy
        // instead.
        userKey = SpUtils.getString2("USERKEY")

        //首开 7日、2日用户数据统计
        firstInstallEventSent = SpUtils.getBoolean2("is_first_install_event", false)
        ToastUtils.daysBetween(1697183760154L, 1697123862000L)
        // The first-open events are sent once, and the flag plus the current time are saved so
        // later launches take the else branch.
        if (!firstInstallEventSent) {
            AppsFlyerLib.getInstance().logEvent(applicationContext, "af_first_open", null)
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            firebaseAnalytics.logEvent("fire_first_open", null)
            firstInstallEventSent = true
            SpUtils.put(true, "is_first_install_event")
            SpUtils.put(System.currentTimeMillis(), "is_first_open_event")
        } else {
            // 0 means no first-open time is stored: either it was never saved or the key was
            // removed after the 7-day event, so the checks below stop running.
            val openTime = SpUtils.getLong2("is_first_open_event", 0L)
            if (openTime > 0) {
                val daysBetween = ToastUtils.daysBetween(System.currentTimeMillis(), openTime!!)
                // The 2-day event is logged on every launch while the gap is exactly one day,
                // because nothing is cleared here.
                if (daysBetween == 1L) {
                    AppsFlyerLib.getInstance().logEvent(applicationContext, "af_2day_open", null)
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                    firebaseAnalytics.logEvent("fire_2day_open", null)
                }
                if (daysBetween >= 7L) {
                    AppsFlyerLib.getInstance().logEvent(applicationContext, "af_7day_open", null)
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                    firebaseAnalytics.logEvent("fire_7day_open", null)
                    // Removing the key makes the 7-day event fire once: later reads return the
                    // default 0 and skip the block.
                    SpUtils.remove2("is_first_open_event")
                }
                Log.i("TAG", "loadData: --- $daysBetween --- ")
            }
        }
        SpUtils.getBoolean2("is_first_install",true)
    }

    fun handleDeepLink(data: Uri?,extraJson: String?) {
        val userKey = SpUtils.getString2("USERKEY")
        // extraJson, when it is given, replaces the query parameter; onResume always passes null,
        // so there the URI query decides.
        wakeUpAppJson = data?.getQueryParameter("wakeUpAppJson") ?: ""
        if (extraJson != null) {
            wakeUpAppJson = extraJson.toString()
        }
        Log.i("TAG", "onResume: $wakeUpAppJson")
        if (wakeUpAppJson.isNotEmpty()) {
            // Invalid JSON ends the method after printing the error, with no navigation.
            val wakeUpJson = try { JSONObject(wakeUpAppJson) } catch (e: Exception) { e.printStackTrace(); return }
            var shoppingCountryCode = wakeUpJson.optString("countryCode")
            var token = wakeUpJson.optString("token")
            // No country code: it only goes home when there is also no token; with a token it
            // continues to the token exchange below.
            if (shoppingCountryCode.isNullOrEmpty()) {
                if (token.isNullOrEmpty()) {
                    navigateToHome()
                }
            } else {
                // With no country chosen in the app, the JSON is kept in IntentState so it can be
                // used after login, and the splash closes.
                if (AppConfig.countryCode.isNullOrEmpty()) {
                    LoginNavigator.openLogin(currentActivity)
                    IntentState.wakeUpAppJson = wakeUpAppJson
                    finish()
                    return
                } else {
                    countrySupported = shoppingCountryCode == AppConfig.countryCode
                    // A country mismatch shows the toast and stops here, so the splash stays on
                    // screen with no navigation.
                    if (!countrySupported) {
                        ToastUtils.showToast(getString(R.string.current_country_dont_support_activity))
                        return
                    }
                }
            }
            if (userKey.isNullOrEmpty()) {
                if (!token.isNullOrEmpty()) {
                    loginViewModel?.run {
                        val result = tokenResult
                        // Exchanges the temporary token for a login; LoginObserver reacts to
                        // tokenResult, and errors go to PromptObserver.
                        requestExecutor.execute(
                            ApiClient.getService().getTokenByTemp(token),
                            result
                        )
                        result.observe(this@SplashActivity, LoginObserver(this, 0))
                        errorResult.observe(this@SplashActivity, PromptObserver(this@SplashActivity))
                    }
                } else {
                    Log.i("TAG", "getH5ToAppData2: ${ShopApplicationLike.instance.activities.size}")
                    IntentState.wakeUpAppJson = wakeUpAppJson
                    // A count of 1 is taken to mean only this splash is open, so the app goes home
                    // first and the stored JSON waits in IntentState; otherwise the link opens at
                    // once over the running app.
                    if (ShopApplicationLike.instance.activities.size == 1
                    ) {
                        navigateToHome()
                    } else {
                        openLink(
                            this@SplashActivity,
                            wakeUpAppJson
                        )
                        finish()
                    }
                }
            } else {
                IntentState.wakeUpAppJson = wakeUpAppJson
                if (ShopApplicationLike.instance.activities.size == 1
                ) {
                    navigateToHome()
                } else {
                    openLink(
                        this@SplashActivity,
                        wakeUpAppJson
                    )
                    finish()
                }
            }
        } else {
            // The path for links with no wake-up JSON: query parameters are copied into
            // IntentState or AppConfig, then the app routes on them.
            openedByWakeUpJson = false
            if (data != null) {
                val id = data.getQueryParameter("id")
                // Three URI shapes are checked in turn: "id" marks an action link, "h5pageId"
                // marks an H5 page, and anything else can carry country settings, each written
                // only when it is non-empty.
                if (!id.isNullOrEmpty()) {
                    IntentState.action = id
                    IntentState.smId = data.getQueryParameter("smId") ?: ""
                    IntentState.cid = data.getQueryParameter("cid") ?: ""
                } else {
                    val id = data.getQueryParameter("h5pageId")
                    if (!id.isNullOrEmpty()) {
                        IntentState.h5PageId = id
                        IntentState.countryId = (data.getQueryParameter("countryId")
                                ?: "").toString()
                    } else {
                        data.getQueryParameter("countryId").let {
                            if (!it.isNullOrEmpty()) {
                                AppConfig.countryId = it
                            }
                        }
                        data.getQueryParameter("countryCode").let {
                            if (!it.isNullOrEmpty()) {
                                AppConfig.countryCode = it
                            }
                        }
                        data.getQueryParameter("flagImage").let {
                            if (!it.isNullOrEmpty()) {
                                AppConfig.flagImage = it
                            }
                        }
                        data.getQueryParameter("telCode").let {
                            if (!it.isNullOrEmpty()) {
                                AppConfig.telCode = it
                            }
                        }
                        try {
                            data.getQueryParameter("telLength").let {
                                if (!it.isNullOrEmpty()) {
                                    // A non-numeric telLength throws NumberFormatException, which
                                    // is caught, and EnvConfig.phoneLength keeps its old value.
                                    EnvConfig.phoneLength = Integer.parseInt(it)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Actions run here only when other activities are already open; on a cold start the
            // values stay in IntentState and the app just goes home.
            if (ShopApplicationLike.instance.activities.size > 1) {
                if (IntentState.action?.isNotEmpty() == true) {
                    // "purchased" is cleared and opened before the cid check, so a link with no
                    // matching cid also goes home afterwards.
                    if (IntentState.action == "purchased") {
                        IntentState.action = ""
                        H5BrowseActivity.startFromContext(
                            this,
                            ApiConfig.purchasedUrl()
                        )
                    }
                    // The promotion, stock and incentive actions need the link's cid to equal the
                    // app's countryId; otherwise the app goes home.
                    if (IntentState.cid?.isNotEmpty() == true
                        && AppConfig.countryId == IntentState.cid
                    ) {
                        // Unlike "purchased" and "purchaseIncentive", this action and
                        // stockCoverage are not cleared from IntentState here.
                        if (IntentState.action == "productPromotion") {
                            if (userKey.isNullOrEmpty()) {
                                //未登入
                            } else {
                                //已登入
                                IntentState.pendingRefresh.value = true
                            }
                            H5BrowseActivity.startFromContext(
                                this,
                                ApiConfig.productPromotionUrl(
                                    IntentState.smId,
                                    IntentState.cid
                                )
                            )
                        }
                        if (IntentState.action == "stockCoverage") {
                            if (userKey.isNullOrEmpty()) {
                                //未登入
                            } else {
                                //已登入
                                IntentState.pendingRefresh.value = true
                            }
                            H5BrowseActivity.startFromContext(
                                this,
                                ApiConfig.stockCoverageUrl(
                                    IntentState.smId,
                                    IntentState.cid
                                )
                            )
                        }
                        if (IntentState.action == "purchaseIncentive") {
                            IntentState.action = ""
                            Navigator.openPurchaseIncentive(this)
                        }
                    } else {
                        navigateToHome()
                    }
                } else {
                    navigateToHome()
                }
                //h5
                if (IntentState.countryId.isNotEmpty()) {
                    if (AppConfig.countryId == IntentState.countryId) {
                        val h5PageId = IntentState.h5PageId
                        IntentState.h5PageId = ""
                        HomeSecondActivity.start(this, h5PageId)
                    } else {
                        IntentState.h5PageId = ""
                        ToastUtils.showToast(getString(R.string.current_country_dont_support_activity))
                    }
                    IntentState.countryId = ""
                }
            } else {
                navigateToHome()
            }
        }
    }

    /**
     * Set by handleDeepLink when a wake-up JSON's country code is compared with the app's.
     */
    var countrySupported = false
    private var openedByWakeUpJson = false
    /**
     * Set only in initView, from the "url" and "param" extras.
     */
    private var hasDeepLink: Boolean = false
    private var firstInstallEventSent = false
    var wakeUpAppJson: String = ""
    /**
     * Cancelled in onPause and replaced in onResume, so at most one timer from this activity runs
     * at a time.
     */
    var splashTimer: CountDownTimer? = null

    fun navigateToHome() {
        // The stored user id is copied into UserSession only when it is non-empty, and never
        // cleared here.
        val userId = SpUtils.getString2("userid")
        if (!TextUtils.isEmpty(userId)) {
            UserSession.userId = userId
        }
        if (!TextUtils.isEmpty(userKey)) {
            UserSession.userKey = userKey
            // A deep-link launch opens HomeActivity directly and finishes; otherwise the view
            // model decides how to continue.
            if (hasDeepLink) {
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra("hasSettingRegion", hasSettingRegion)
                startActivity(intent)
                finish()
            } else {
                loginViewModel?.continueToHome()
            }
        } else {
            // Without a user key the user must log in, so the splash closes behind the login
            // screen.
            LoginNavigator.openLogin(currentActivity)
            finish()
        }
    }

    override fun onPause() {
        super.onPause()

        splashTimer?.cancel()
        // 保存剩余时间
        if (resumeTimestamp > 0) {
            val elapsedTime = System.currentTimeMillis() - resumeTimestamp
            remainingDelay -= elapsedTime
        }
    }

    override fun onResume() {
        // Only clears the firstRun flag the first time; later resumes leave it false.
        if (SpUtils.getBoolean2("firstRun", true)) {
            SpUtils.put(false, "firstRun")
        }
        super.onResume()
        // Only VIEW intents reach handleDeepLink, and each resume with the same intent runs it
        // again.
        if (Intent.ACTION_VIEW == intent?.action) {
            val data: Uri? = intent?.data
            handleDeepLink(data, null)
        }
        resumeTimestamp = System.currentTimeMillis()

        //启动定时器
        splashTimer = MultiTargetCountDownTimer(this, remainingDelay, 0).start()
    }

    var showAnimation = true

    /** Set by SplashAnimationListener when the splash animation has ended. */
    var initialized = false

    /** Set by SplashObserver when the buyer's country is known, so the wake-up link skips loading. */
    var skipLoading = false
    /**
     * Decreased by the time spent resumed each time the activity pauses, and never reset in this
     * class.
     */
    private var remainingDelay = 3000L
    private var resumeTimestamp = -1L
}
