/*
 * Hosts the main shopping screen: a bottom navigation bar over five tab fragments, a login guide
 * banner, and the routing of push-notification, deep-link and pending-page intents to the right
 * screens. onCreate connects HomeActivityViewModel LiveData to observers and starts the first
 * requests. onNewIntent, onResume and onActivityResult then keep reacting to later intents and
 * results. Login state is read from the stored USERKEY preference each time it is needed. A
 * notification intent that arrives while logged out is parked in
 * MyFirebaseMessagingService.pendingIntent until a later handleNotifyIntent call replays it, and
 * the selected tab survives recreation through the saved "index" key.
 */
package com.transsion.shopnc.home

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import butterknife.BindView
import butterknife.ButterKnife

import com.egatee.store.R
import com.facebook.LoggingBehavior
import com.facebook.login.widget.g_2
import com.facebook.login.widget.k_2
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.transsion.shopnc.activity.SplashActivity
import com.transsion.shopnc.cart.CartFragment
import com.transsion.shopnc.env.MyFirebaseMessagingService
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.bases.GXNewBaseActivity
import com.transsion.shopnc.env.events.RequestGoodsWishNumEvent
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.env.h5.HomeH5BrowseFragment
import com.transsion.shopnc.fragment.AccountFragment
import com.transsion.shopnc.goods.categories.CategoryNewFragment
import com.transsion.shopnc.member.account.login.LoginRegisterActivity
import com.transsion.shopnc.message.MessageCenterActivity
import com.transsion.shopnc.order.OrderDetailActivity
import com.transsion.shopnc.rebate.RebateListActivity
import com.transsion.shopnc.system.SettingActivity
import com.transsion.shopnc.activity.MainObserver
import com.transsion.shopnc.cart.CartAthenaHelper
import com.transsion.shopnc.goods.search.SearchListCallbacks
import com.transsion.shopnc.utils.CallbackHandler
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import app.api.ApiClient
import app.util.AppInfoUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.core.util.TaskRunnable
import callbacks.IgnoreResultCallback
import config.AppConfig
import com.facebook.applinks.AppLinkData
import dialogs.DialogActions
import events.CartRefreshEvent
import event.LoginSuccessEvent
import events.NetworkChangeEvent
import app.click2.ActivityClickListener
import com.facebook.FacebookSdk
import com.google.android.gms.common.GoogleApiAvailability
import api.call.GuideCheckRunnable
import com.transsion.shopnc.message.MessageLiveData
import app.account.phone.OrderNavigator
import app.util2.LoginNavigator
import config.ApiConfig
import app.net.UserSession
import startup.DeferredLinkCallback
import com.google.firebase.FirebaseApp
import state.IntentState
import com.google.android.gms.tasks.TaskCompletionSource
import utils.CacheSizeUtils
import kotlin.jvm.internal.Ref

class HomeActivity : GXNewBaseActivity() {
    companion object {
        /**
         * Category id taken from the latest intent passed to onNewIntent; it is null when that
         * intent has no such extra.
         */
        @JvmField
        var toHomeCategoryId: String? = null

        /**
         * Overwritten from the same intent, at the same moment as toHomeCategoryId.
         */
        @JvmField
        var toHomeCategoryLevel: String? = null

        const val TAG = "HomeActivity"
    }

    lateinit var bottomNavigationView: BottomNavigationView
    lateinit var viewModel: HomeActivityViewModel
    /**
     * Receives tab-switch messages: the 2003 result in onActivityResult sends its toHomeItem value
     * here, and selectFragmentDelayed posts its runnables on it.
     */
    @JvmField
    val uiHandler = CallbackHandler(HomeMessageHandler(this))
    /**
     * Created in onCreate only when a user key exists at that moment, together with
     * refreshRunnable. Otherwise both stay null and onRestart and onStop skip the refresh.
     */
    @JvmField var handler: Handler? = null
    @JvmField var refreshRunnable: TaskRunnable? = null
    var isFirstLaunch = true
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    var lastBackPressTime = 0L

    @BindView(R.id.cl_login_guide)
    lateinit var cl_login_guide: ConstraintLayout

    @BindView(R.id.tv_login)
    lateinit var tv_login: TextView

    override fun getLayoutId(): Int {
        // Side effect: immersiveEnabled is turned off whenever the layout id is requested.
        immersiveEnabled = false
        return R.layout.activity_home
    }

    lateinit var contentLayout: RelativeLayout
    override fun initView() {
        // Binds the @BindView fields; cl_login_guide and tv_login cannot be used until this has
        // run.
        ButterKnife.bind(this)
        // 针对 Android 33 及以上版本
        if (Build.VERSION.SDK_INT >= 33) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33. It is requested only
            // while not granted, so the prompt returns on each initView until the user grants it.
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1006
                )
            }
        }
        // The Play services check runs only while the ISNOTICEGOOGLEINFO flag is true, which is
        // also its default. The flag is cleared at the end whatever the result, so the user sees
        // at most one prompt.
        if (SpUtils.getBoolean2("ISNOTICEGOOGLEINFO", true)) {
            val instance = GoogleApiAvailability.getInstance()
            val value = instance.isGooglePlayServicesAvailable(this)
            if (value != 0) {//不可用
                // Results 2 and 3 get the library's own error dialog, and 3 also toasts a request
                // to turn the service on. Any other nonzero result gets a custom dialog with a
                // download button.
                if (2 == value) {
                    val dialog1 = instance.getErrorDialog(currentActivity, value, 0, null)
                    dialog1!!.show()
                } else if (3 == value) {
                    val dialog1 = instance.getErrorDialog(currentActivity, value, 0, null)
                    dialog1!!.show()
                    ToastUtils.show(currentActivity, getString(R.string.notice_open_googleservice))
                } else {
                    val builder = AlertDialog
                        .Builder(currentActivity)
                        .setMessage(getString(R.string.notice_notsupport_googleservice))
                        .setNegativeButton(getString(R.string.t_cancel), null)
                        .setPositiveButton(
                            getString(R.string.download_google_service), DialogActions(
                                this,
                                1
                            )
                        )
                    val alertDialog = builder.create()
                    alertDialog.show()
                    // Button styling comes after show() because an AlertDialog creates its buttons
                    // only when shown; before that, getButton returns null.
                    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextAppearance(currentActivity, R.style.MyCustomNegativeTextAppearance)
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextAppearance(currentActivity, R.style.MyCustomPostiveTextAppearance)
                }
            }
            SpUtils.put(false, "ISNOTICEGOOGLEINFO")
        }
    }


    var receiver: InternetBroadReceive? = null

    /**
     * Login links go to LoginNavigator, and internal order-detail pages with an order_id open the
     * native order screen. Every other non-empty URL opens in H5BrowseActivity, and a null or
     * empty URL does nothing.
     */
    fun openUrl(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            val uri = Uri.parse(url)
            if (HomeH5BrowseFragment.isLoginUri(uri)) {
                LoginNavigator.handleLoginUrl(this@HomeActivity, url)
                return
            }
            if (HomeH5BrowseFragment.isInternalUri(uri)) {
                val uriPath = uri.toString()
                // Example: an internal ".../tmpl/order_detail.html?order_id=42" opens
                // OrderDetailActivity for "42". The same page without order_id falls through to
                // the web view.
                if (uriPath.contains("tmpl/order_detail.html")) {
                    val id = uri.getQueryParameter("order_id")
                    if (!TextUtils.isEmpty(id)) {
                        OrderDetailActivity.start(this@HomeActivity, id, false)
                        return
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(url)) {
            val intent = Intent(this@HomeActivity, H5BrowseActivity::class.java)
            intent.putExtra("LOADURL", url)
            currentActivity.startActivity(intent)
        }
    }

    /**
     * When any of the three source flags is set, the parked intent is dropped and this intent is
     * handled. Otherwise the parked intent is replayed if one exists.
     */
    fun handleNotifyIntent(intent: Intent) {
        val isfromnotify = intent.getBooleanExtra("isfromnotify", false)
        val strIsFromMsg = intent.getBooleanExtra("strIsFromMsg", false)
        val strIsFromStoreAnalyze = intent.getBooleanExtra("strIsFromStoreAnalyze", false)
        if (strIsFromMsg || isfromnotify || strIsFromStoreAnalyze) {
            MyFirebaseMessagingService.pendingIntent = null
            handleMessageIntent(intent)
        } else {
            val pending = MyFirebaseMessagingService.pendingIntent
            if (pending != null) handleMessageIntent(pending)
        }
    }

    /**
     * Sends a read receipt, then dispatches on "type". With no user key stored it parks the intent
     * instead and returns, so a call after login replays it.
     */
    fun handleMessageIntent(data: Intent?) {
        if (data == null) return
        val msgId = data.getStringExtra("msgId")
        val messageParentId = data.getStringExtra("messageParentId")
        val isfromnotify = data.getBooleanExtra("isfromnotify", false)
        // Removing the source flags means a second handleNotifyIntent on the same intent, such as
        // onResume's call with the activity's intent, takes the parked-intent branch instead of
        // handling the message again.
        data.removeExtra("isfromnotify")
        data.removeExtra("strIsFromMsg")
        data.removeExtra("strIsFromStoreAnalyze")
        val msgType = data.getBooleanExtra("msgType", false)
        if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
            MyFirebaseMessagingService.pendingIntent = data
            // Login opens only when the messaging service's jumpToLogin flag is set; the intent
            // stays parked either way.
            if (MyFirebaseMessagingService.jumpToLogin) {
                val intExtra = intArrayOf(2)
                val intent = Intent(
                    this@HomeActivity,
                    LoginRegisterActivity::class.java
                )
                intent.putExtra("jump_type", intExtra[0])
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
            return
        }
        val entityMap = HashMap<String, Any?>()
        entityMap["msg_id"] = msgId
        val userKey = SpUtils.getString2("USERKEY")
        if (!TextUtils.isEmpty(userKey)) {
            entityMap["key"] = userKey
        }
        // The read receipt is posted for every message handled while logged in, even one without a
        // msgId, and its result is ignored.
        val url = ApiConfig.baseUrl + "/mobile/index.php?act=member_chat&op=read_google_msg"
        UserSession.post(
            url,
            entityMap, IgnoreResultCallback()
        )
        val param = data.getStringExtra("param")
        val extraUrl = data.getStringExtra("url")
        if (!TextUtils.isEmpty(msgId)) { //如果有消息Id则跳入相关页面
            // "type" may arrive as an int or as a string. getIntExtra returns the -1 default for a
            // string-typed extra, so a string "9" is parsed to 9 and opens the order detail. A
            // non-numeric string is rethrown as RuntimeException.
            var type = data.getIntExtra("type", -1)
            val typeStr = data.getStringExtra("type")
            if (!TextUtils.isEmpty(typeStr) && type == -1) {
                try {
                    type = typeStr!!.toInt()
                } catch (e: NumberFormatException) {
                    throw RuntimeException(e)
                }
            }
            when (type) {
                1 -> {
                    k_2.openGoodsDetail(currentActivity, param, "MessageCenterActivity")
                }

                2, 3, 4 -> {
                    openUrl(extraUrl)
                }

                5 -> {
                    LoginNavigator.openByParam(this@HomeActivity, param)
                }

                // These types open nothing; only the read receipt goes out.
                6, 7, 8, 11, 12, 13, 14 -> {
                }

                9 -> {
                    OrderDetailActivity.start(this@HomeActivity, param, false)
                }

                10 -> {
                    OrderDetailActivity.start(this@HomeActivity, param, false)
                }

                18 -> {
                    g_2.l(this@HomeActivity, null)
                }

                15 -> {
                    // The rebate list starts first, so the web page sits on top of it and going
                    // back returns to the list.
                    startActivity(Intent(this@HomeActivity, RebateListActivity::class.java))
                    H5BrowseActivity.startWithUrl(this@HomeActivity, extraUrl)
                }

                16 -> {
                    H5BrowseActivity.startWithUrl(this@HomeActivity, extraUrl)
                }

                17 -> {
                    startActivity(
                        Intent(
                            this@HomeActivity,
                            MessageCenterActivity::class.java
                        )
                    )
                }

                else -> {
                    // Unknown types, including the -1 used when no type extra exists, are treated
                    // as links and go through openUrl.
                    openUrl(extraUrl)
                }
            }
        }
        // Reached only when logged in, so any parked intent counts as consumed once dispatch is
        // done.
        MyFirebaseMessagingService.pendingIntent = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The result carries the tab to show; if toHomeItem is missing, 10 is sent to
            // uiHandler.
            2003 -> {
                if (null != data) {
                    val toHomeItem = data.getIntExtra("toHomeItem", 10)
                    uiHandler.sendEmptyMessage(toHomeItem)
                }
            }

            // 2004 is the settings screen started by navigateToHomeItem(9). When it returns
            // ISTOLOGIN, login opens and this activity finishes.
            2004 -> {
                if (null != data) {
                    val toLoginPage = data.getBooleanExtra("ISTOLOGIN", false)
                    if (toLoginPage) {
                        LoginNavigator.openLogin(currentActivity, 2)
                        currentActivity.finish()
                    }
                }
            }
        }
    }

    inner class InternetBroadReceive :
        BroadcastReceiver() {
        /**
         * Each connectivity broadcast becomes a NetworkChangeEvent carrying whether a network is
         * available right now.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (CacheSizeUtils.isNetworkAvailable(context)) {
                EventBus.getDefault()
                    .post(NetworkChangeEvent(true))
            } else {
                EventBus.getDefault()
                    .post(NetworkChangeEvent(false))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 配置Facebook SDK日志行为
        FacebookSdk.setIsDebugEnabled(false)
        // The SDK adds the debug-warning level itself when debug info is already on.
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)

        // The SDK checks the context and the application id before it queues the fetch on its
        // executor.
        val completionHandler = DeferredLinkCallback(19)
        // Starts an asynchronous fetch of deferred app link data, and DeferredLinkCallback
        // receives the result.
        AppLinkData.fetchDeferredAppLinkData(this, FacebookSdk.getApplicationId(), completionHandler)

        this.bottomNavigationView = this.findViewById(R.id.bottomNavigationView)
        this.contentLayout = this.findViewById(R.id.contentLayout)
        // ViewModelProvider scopes the view model to this activity, so the LiveData observed below
        // belong to it.
        this.viewModel = ViewModelProvider(this)[HomeActivityViewModel::class.java]

        viewModel.tabDataResult.observe(this, HomeActivityObserver(this, 1))
        // These registrations are tied to this activity's lifecycle and end with it.
        viewModel.cartCountResult.observe(this, HomeActivityObserver(this, 2))
        viewModel.wishNumData.observe(this, MainObserver(4))
        // Country settings are fetched only when messages are disabled in AppConfig.
        if (!AppConfig.msgEnabled) {
            viewModel.repository.execute(ApiClient.getService().getAppCountrySetting(), viewModel.extraData)
        }
        // Observing after the request has started still works, because LiveData hands its latest
        // value to a new active observer.
        viewModel.extraData.observe(this, HomeActivityObserver(this, 3))
        viewModel.repository.execute(ApiClient.getService().getNewUserFromApp(), viewModel.homeConfigData)
        viewModel.homeConfigData.observe(this, HomeActivityObserver(this, 4))
        viewModel.userData.observe(this, HomeActivityObserver(this, 5))
        // The order must match the index mapping in onSaveInstanceState (categories 1, msg 2, cart
        // 3, account 4, otherwise 0). The plain Fragment fills slot 2 for the message tab.
        val fragments =
            mutableListOf<Fragment>(
                TabHomeFragment(),
                CategoryNewFragment(),
                Fragment(),
                CartFragment(),
                AccountFragment()
            )


        val bottomNavigationView = bottomNavigationView
        val supportFragmentManager = supportFragmentManager
        bottomNavigationView.setItemIconTintList(null)
        // Tags run from "navigation0" to "navigation4", one for each fragment in the same order.
        val tags = mutableListOf<String>().apply {
            repeat(fragments.size) {
                this.add("navigation$it")
            }
        }

        val selectedIndex = Ref.IntRef()
        // Only a fresh start adds the home fragment. After recreation the fragment manager
        // restores the fragments itself, and only the saved tab index is read back.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainerView, fragments[0], tags[0]).commit()
        } else {
            selectedIndex.element = savedInstanceState.getInt("index")
        }
        bottomNavigationView.setOnNavigationItemSelectedListener(
            BottomNavSelectListener(
                supportFragmentManager,
                selectedIndex, tags, fragments
            )
        )

        // Paired with unregisterReceiver in onDestroy; a failure to register is only logged.
        try {
            // 注册接收广播的类型
            this.receiver = InternetBroadReceive()
            val filter = IntentFilter()
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            registerReceiver(this.receiver, filter)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // No delay here, while onNewIntent waits 100 ms before the same selection.
        selectFragmentDelayed(this.intent, 0L)
        initRefreshFooter()
        // Runs only for a logged-in user: user info, cart count, wish total and buyer info are
        // requested, and the refresh runnable for onRestart is created.
        if (!TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
            viewModel.refreshUserInfo()
            viewModel.requestCartNum()
            viewModel.repository.execute(ApiClient.getService().getWishSum(), viewModel.wishNumData)
            viewModel.repository.execute(ApiClient.getService().getBuyerInfo(), viewModel.userData)
            handler = Handler(Looper.getMainLooper())
            refreshRunnable = TaskRunnable(this, 18)
        }
        updateLoginGuide()
        // Static cart tracking data is cleared on each creation, and onNewIntent clears it too.
        CartAthenaHelper.trackMap.clear()
        CartAthenaHelper.trackItems.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.receiver?.let {
            unregisterReceiver(it)
        }
    }

    @Subscribe
    fun onEventFinishHomeEvent(event: LoginSuccessEvent) {
        finish()
    }

    @Subscribe
    fun onEventRequestCartNumEvent(event: CartRefreshEvent) {
        viewModel.requestCartNum()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val currentTimeMillis = System.currentTimeMillis()
            // Example: a press at 10000 ms with the last one at 0 only shows the toast. A press at
            // 11500 ms is 1500 ms later, within 2000, so the app exits.
            if (currentTimeMillis - this.lastBackPressTime > 2000L) {
                lastBackPressTime = currentTimeMillis
                Toast.makeText(
                    getApplicationContext(),
                    AppInfoUtils.getStringRes(R.string.press_again_to_exit, this),
                    0
                ).show()
                // Returns without calling super, so the first press is not passed on and the
                // screen stays.
                return false
            }
            val instance = ShopApplicationLike.instance
            // Under a lock on the application instance, every tracked activity is finished and the
            // list is emptied; errors are only logged. This activity then finishes too.
            synchronized(instance) {
                try {
                    val size = instance.activities.size
                    for (ref in instance.activities) {
                        Log.i(
                            "ShopApplicationLike",
                            "finishAllActivity: " + ref.get() + "--" + size
                        )
                        (ref.get() as Activity).finish()
                    }

                    instance.activities.clear()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            this.finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        selectFragmentDelayed(intent, 100L)

        // Navigation from extras runs only once bottomNavigationView has been assigned.
        if (this::bottomNavigationView.isInitialized) {
            toHomeCategoryId = intent.getStringExtra("toHomeCategoryId")
            toHomeCategoryLevel = intent.getStringExtra("toHomeCategoryLevel")
            // A missing toHomeItem gives 0, which selects the first tab after 80 ms.
            val itemId = intent.getIntExtra("toHomeItem", 0)
            val pageId = intent.getStringExtra("toHomePageId")
            this.navigateToHomeItem(itemId)
        }

        handleNotifyIntent(intent)

        if (!TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
            viewModel.refreshUserInfo()
            viewModel.requestCartNum()
        }
        updateLoginGuide()
        CartAthenaHelper.trackMap.clear()
        CartAthenaHelper.trackItems.clear()
        // A stored pending deep link is opened through SplashActivity whenever it is non-empty;
        // nothing here clears it.
        if (!TextUtils.isEmpty(IntentState.pendingDeepLink)) {
            SplashActivity.openLink(
                this,
                IntentState.pendingDeepLink
            )
        }
        initMsgMenu()
        super.onNewIntent(intent)
    }

    override fun onRestart() {
        super.onRestart()
        Log.i(
            "TAG",
            "onRestart: "
        )
        // Posts the refresh immediately on restart, and onStop removes it again if it is still
        // queued.
        handler?.let { h ->
            refreshRunnable?.let {
                h.post(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        handleNotifyIntent(intent)
        // A pending link wins over a pending page, and each is cleared once used.
        if (!TextUtils.isEmpty(UserSession.pendingLink)) {
            LoginNavigator.openByParam(this@HomeActivity, UserSession.pendingLink)
            UserSession.pendingLink = ""
        } else if (!TextUtils.isEmpty(UserSession.pendingPage)) {
            // Only goods detail pages are opened, but the pending page and goods id are cleared in
            // every case.
            if (UserSession.pendingPage.contains("GoodsDetailNewActivity")) {
                k_2.openGoodsDetail(this, UserSession.pendingGoodsId, "HomeActivity")
            }
            UserSession.pendingPage = ""
            UserSession.pendingGoodsId = ""
        }
        initMsgMenu()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Maps the selected menu id back to the fragment index that onCreate reads from "index".
        val index: Int =
            when (bottomNavigationView.selectedItemId) {
                R.id.navigation_categories -> 1
                R.id.navigation_msg -> 2
                R.id.navigation_cart -> 3
                R.id.navigation_account -> 4
                else -> 0
            }
        savedInstanceState.putInt("index", index)
    }

    @Subscribe
    fun onShowAddCartAnim(event: ShowAddCartAnimOnActivityEvent) {
        // The animation aims at the icon view of the cart tab, and contentLayout hosts the moving
        // image.
        val cartView = bottomNavigationView.findViewById<View>(R.id.navigation_cart)
            .findViewById<View>(R.id.navigation_bar_item_icon_view)
        ToastUtils.addCartAnim(
            this,
            event.imageUrl,
            cartView, this.contentLayout, event.startLoc
        )
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        handler?.let { h ->
            refreshRunnable?.let { r ->
                h.removeCallbacks(r)
            }
        }
        Log.i(
            "TAG",
            "onStop: "
        )
    }

    @Subscribe
    fun onWishNumEvent(event: RequestGoodsWishNumEvent) {
        // The wish total is fetched again into wishNumData, whose observer was attached in
        // onCreate.
        viewModel.repository.execute(ApiClient.getService().getWishSum(), viewModel.wishNumData)
    }

    fun updateLoginGuide() {
        // The banner shows and its login button gets a click listener only when no user key is
        // stored; otherwise the banner is hidden.
        var userKey = SpUtils.getString2("USERKEY")
        if (TextUtils.isEmpty(userKey)) {
            cl_login_guide.visibility = View.VISIBLE
            tv_login.setOnClickListener(ActivityClickListener(this, 20))
        } else {
            cl_login_guide.visibility = View.GONE
        }
    }

    fun selectFragmentDelayed(intent: Intent?, delay: Long) {
        if (intent == null) {
            return
        } else {
            var index = -1

            // Example: the string "3" gives index 3, and "abc" leaves -1 so nothing is posted.
            // With no string extra, an int extra is read with -1 as the default.
            val selectFragment = intent.getStringExtra("selectFragment")
            if (!TextUtils.isEmpty(selectFragment)) {
                try {
                    index = selectFragment!!.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                index = intent.getIntExtra("selectFragment", -1)
            }
            if (index != -1) {
                // The tab choice runs after the given delay on uiHandler, not at once.
                uiHandler.postDelayed(
                    GuideCheckRunnable(index, 3, this),
                    delay
                )
            }
        }
    }


    fun updateMsgBadge(unreadCount: Int) {
        // Safe to call before onCreate has assigned the navigation view; in that case it returns
        // without doing anything.
        if (!this::bottomNavigationView.isInitialized) return
        val bottomNav = bottomNavigationView

        // A count of zero or below removes the badge entirely rather than showing 0.
        if (unreadCount <= 0) {
            bottomNav.removeBadge(R.id.navigation_msg)
        } else {
            val msgItem: BadgeDrawable = bottomNav.getOrCreateBadge(R.id.navigation_msg)
            msgItem.backgroundColor = resources.getColor(R.color.CE60039)
            msgItem.verticalOffset = 10
            // With maxCharacterCount 3, the Material badge shows at most two digits plus "+", so
            // 150 appears as "99+".
            msgItem.maxCharacterCount = 3
            msgItem.number = unreadCount
        }
    }

    /**
     * 初始化刷新组件
     */
    fun initRefreshFooter() {
        // These are static fields on ClassicsFooter, so every classic footer in the app uses these
        // localized texts from now on.
        ClassicsFooter.REFRESH_FOOTER_PULLING =
            AppInfoUtils.getStringRes(R.string.pull_to_load_more, null)
        ClassicsFooter.REFRESH_FOOTER_RELEASE =
            AppInfoUtils.getStringRes(R.string.release_to_load, null)
        ClassicsFooter.REFRESH_FOOTER_REFRESHING =
            AppInfoUtils.getStringRes(R.string.refreshing, null)
        ClassicsFooter.REFRESH_FOOTER_LOADING =
            AppInfoUtils.getStringRes(R.string.pullrefresh_loding, null)
        ClassicsFooter.REFRESH_FOOTER_FINISH =
            AppInfoUtils.getStringRes(R.string.load_succeed, null)
        ClassicsFooter.REFRESH_FOOTER_FAILED =
            AppInfoUtils.getStringRes(R.string.load_failed, null)
        val label =
            AppInfoUtils.getStringRes(R.string.pullrefresh_no_more, null)

        window.decorView.apply {
            // Adds the light status bar flag to the flags already set, which asks for dark status
            // bar icons.
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // The FCM token is requested only for a logged-in user. The task is cast to Task<Any> so
        // that SearchListCallbacks fits as its completion listener, and failures are only logged.
        if (!TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
            try {
                val gxTask = FirebaseMessaging.getInstance().token
                val onSuccessListener =
                    SearchListCallbacks(this, 2)
                @Suppress("UNCHECKED_CAST")
                (gxTask as com.google.android.gms.tasks.Task<Any>).addOnCompleteListener(onSuccessListener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Called from onResume and onNewIntent. The message tab is shown, given its click listener and
     * bound to MessageLiveData only when AppConfig.msgEnabled is true; otherwise it is hidden.
     */
    fun initMsgMenu() {
        try {
            val msgMenuItem = bottomNavigationView.menu.findItem(R.id.navigation_msg)
            if (msgMenuItem != null) {
                if (AppConfig.msgEnabled) {
                    msgMenuItem.isVisible = true
                    msgMenuItem.setOnMenuItemClickListener(HomeMenuItemClickListener(this))
                    MessageLiveData.instance
                        .observe(this, HomeActivityObserver(this, 0))
                } else {
                    msgMenuItem.isVisible = false
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Item ids 0, 2, 3 and 4 select tab indexes 0, 1, 2 and 3 after 80 ms; for example, 3 selects
     * index 2. Id 1 does nothing but still returns true.
     */
    fun navigateToHomeItem(itemId: Int): Boolean {
        var handled = true
        when (itemId) {
            0 -> {
                bottomNavigationView.postDelayed(
                    SelectNavItemRunnable(this, 0),
                    80
                )
            }

            1 -> {
            }

            2 -> {
                bottomNavigationView.postDelayed(
                    SelectNavItemRunnable(this, 1),
                    80
                )
            }

            3 -> {
                bottomNavigationView.postDelayed(
                    SelectNavItemRunnable(this, 2),
                    80
                )
            }

            4 -> {
                bottomNavigationView.postDelayed(
                    SelectNavItemRunnable(this, 3),
                    80
                )
            }

            // 以下，在首页中没有界面，需要特殊处理
            6 -> {
                // Ids 6, 9 and 12 open screens that have no tab, and like unknown ids they return
                // false.
                OrderNavigator.openOrderList(this, 0, false)
                handled = false
            }

            9 -> {
                val settingIntent: Intent =
                    Intent(this, SettingActivity::class.java)
                // The result comes back in onActivityResult under 2004, which can send the user to
                // login.
                startActivityForResult(settingIntent, 2004)
                handled = false
            }

            12 -> {
                k_2.openGuidance(this, "HomeActivity")
                handled = false
            }

            else -> {
                handled = false
            }
        }
        return handled
    }
}
