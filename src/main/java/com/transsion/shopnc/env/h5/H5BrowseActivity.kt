/*
 * Hosts an H5 page in a WebView and connects it to native screens, permissions and media storage.
 * onCreate reads the launch extras (URL, order data, home flag) and picks the first page to load.
 * For refresh-path URLs it also starts a main-thread task, which onStop removes, onRestart reposts
 * and onDestroy removes for good. handleUrlNavigation turns recognised URLs into native
 * navigation, and the chooser flow keeps filePathCallback until onActivityResult or
 * cancelFileChooser answers it exactly once. Permission results resume deferred work held in
 * fields such as pendingPermissionRequest, pendingImageBase64 and fileChooserParams, while
 * EventBus events and the companion starters drive the page and the extras it reads.
 */
package com.transsion.shopnc.env.h5

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Html
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import config.ApiConfig
import dialog.AlertDialogBuilder
import events.CartRefreshEvent
import event.OrderStatusEvent
import o7.ReviewEvent
import app.util.AppInfoUtils
import app.util2.LoginNavigator
import app.account.phone.OrderNavigator
import app.core.util.TaskRunnable
import tracking.AthenaTracker
import utils.CacheSizeUtils
import app.webbridge.H5BackClickListener as ActivityClickListener
import app.webbridge.ImageZoomBridge
import app.webbridge.H5JsBridge
import app.webbridge.H5WebViewClient
import app.webbridge.H5ReloadClickListener
import com.airbnb.lottie.LottieAnimationView
import com.egatee.store.R
import com.facebook.login.widget.k_2
import com.transsion.shopnc.address.AddressManageActivity
import com.transsion.shopnc.cart.DialogClickListener
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.bases.GXNewBaseActivity
import com.transsion.shopnc.env.events.RequestGoodsWishNumEvent
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.home.HomeActivityViewModel
import com.transsion.shopnc.home.NewUserCouponTOH5RequestBody
import com.transsion.shopnc.member.account.login.LoginToRefreshEvent
import com.transsion.shopnc.order.OrderDetailActivity
import com.transsion.shopnc.utils.ToastUtils
import com.transsion.shopnc.zxing.CaptureActivity
import com.google.android.gms.common.GoogleApiAvailability
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Open for subclassing; the instance stays registered with EventBus from onCreate until onDestroy
 * unregisters it.
 */
open class H5BrowseActivity : GXNewBaseActivity() {
    open var newUserCouponData: NewUserCouponTOH5RequestBody? = null

    /**
     * Answered at most once: onActivityResult and cancelFileChooser each set it back to null after
     * answering, and a null value turns those calls into no-ops.
     */
    var filePathCallback: ValueCallback<Array<Uri?>?>? = null
    /**
     * Content URI given to the camera as EXTRA_OUTPUT; a successful 10011 result returns this
     * field to the page, because the capture writes into the URI instead of returning it in the
     * result intent.
     */
    var cameraImageUri: Uri? = null
    /**
     * When true, back with no WebView history opens the home tab instead of the default back;
     * comes from the goToHome extra and is forced on by a login refresh event.
     */
    var goToHome: Boolean = false
    /**
     * launchCamera reads only the first accept type to choose between video and image capture.
     */
    var fileChooserParams: WebChromeClient.FileChooserParams? = null
    /**
     * Read in the 1007 denial branch; being lateinit, it must be assigned before that result
     * arrives or the read throws.
     */
    lateinit var storagePermission: String
    /**
     * Consumed by saveImageToAlbum when result 1007 is granted; neither a grant nor a denial
     * clears it.
     */
    var pendingImageBase64: String? = null // 用于存储待保存的Base64数据

    var requestState = 0

    /**
     * Audio capture request from the page, held until the 123 permission result grants or denies
     * it and then clears it.
     */
    var pendingPermissionRequest: PermissionRequest? = null
    val lock = Any()

    /**
     * Both this and refreshRunnable stay null unless loadUrl contains ApiConfig.REFRESH_PAGE_PATH,
     * which is why every lifecycle method checks both before posting or removing.
     */
    var refreshHandler : Handler? = null
    var refreshRunnable : TaskRunnable? = null

    /**
     * Created only on the refresh path in onCreate and released in onDestroy.
     */
    var homeViewModel: HomeActivityViewModel? = null

    lateinit var titleView: TextView
    lateinit var progressBar: ProgressBar
    lateinit var webView: WebView
    lateinit var noNetBar: RelativeLayout
    lateinit var errorPageLayout: RelativeLayout
    lateinit var lottieLayout: LinearLayout
    @JvmField
    var loadingAnimation: LottieAnimationView? = null
    @JvmField
    var currentUrl: String? = null
    lateinit var contentLayout: RelativeLayout
    @JvmField
    var loadUrl = ""
    @JvmField
    var redirectPageLoaded = false
    val POST_NOTIFICATION_PERMISSION: String = "android.permission.POST_NOTIFICATIONS"

    override fun getLayoutId(): Int {
        return R.layout.activity_h5
    }

    override fun initView() {
        titleView = findViewById(R.id.tvBaseTitle)
        progressBar = findViewById(R.id.details_progressbar)
        progressBar.progressDrawable.setColorFilter(
            Color.parseColor("#f1453d"), PorterDuff.Mode.SRC_IN
        )
        val reloadButton = findViewById<Button>(R.id.bt_errorpage_reload)
        reloadButton.setOnClickListener(H5ReloadClickListener(this))
        lottieLayout = findViewById(R.id.lottieLoad)
        loadingAnimation = lottieLayout.findViewById<LottieAnimationView>(R.id.animationView)
        noNetBar = findViewById(R.id.rl_titlebar_nonet)
        val noNetText: AlwaysMarqueeTextView = findViewById(R.id.tv_titlebar_nonet_notice)
        noNetText.text = Html.fromHtml(
            "<font color=\"#ff0000\">!</font>" + getString(R.string.network_request_failed_check_your_network_to_reload) + ". "
        )
        // The no-network bar, the payment dialog and the return icon share ActivityClickListener,
        // told apart by the integer passed: 1 here, 0 in the dialog, 2 for the icon.
        noNetBar.setOnClickListener(ActivityClickListener(this, 1))
        errorPageLayout = findViewById(R.id.rl_errorpage)
        webView = findViewById(R.id.webview)
        contentLayout=findViewById(R.id.rl_content)
        // WebView设置
        val webSetting: WebSettings = webView.settings
        // Appends the package name, app version and a fixed version tag to the default user agent,
        // so served pages can tell requests from this app apart.
        webSetting.userAgentString = (webSetting.userAgentString + ";" +
                applicationInfo.packageName + " " + AppInfoUtils.getVersionName(this) +
                ";egatee/VersionName=7.19.10")
        webSetting.javaScriptEnabled = true
        webSetting.domStorageEnabled = true
        if (loadUrl.contains("wallet")) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null) // 启用硬件加速
        }
        // The name "android" is the object that the javascript: calls in the event handlers
        // target, so renaming it breaks appCallBack and reloadList.
        webView.addJavascriptInterface(H5JsBridge(this), "android")
        webView.addJavascriptInterface(ImageZoomBridge(this), "EgateeHybridInterface")
        webView.webChromeClient = H5WebChromeClient(this, 1)
        webView.webViewClient = H5WebViewClient(this)
    }


    fun launchCamera() {
        // 判断模式
        val isVideo = fileChooserParams?.acceptTypes?.firstOrNull().let { !it.isNullOrEmpty() && !it.startsWith("image/") }
        val action = if (isVideo) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE
        val takePictureIntent = Intent(action)

        // resolveActivity is null when no installed app handles the capture action; the chooser is
        // then cancelled instead of starting.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            val mediaFile = try {
                createMediaFile(isVideo)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }

            mediaFile?.also {
                val photoUri = FileProvider.getUriForFile(
                    this,  // Context
                    ApiConfig.fileProviderAuthority,  // Authority
                    it // File
                )
                // Stored in a field because onActivityResult for 10011 has no other way to learn
                // where the capture went.
                cameraImageUri = photoUri
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                startActivityForResult(takePictureIntent, 10011)
            } ?: cancelFileChooser()
        } else {
            cancelFileChooser()
        }
    }

    /**
     * A null answer tells the WebView that the selection was cancelled; dropping the callback
     * afterwards keeps it from being answered twice.
     */
    private fun cancelFileChooser() {
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    // 创建文件
    @Throws(IOException::class)
    fun createMediaFile(isVideo: Boolean): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        val fileType = if (isVideo) ".mp4" else ".jpg"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            fileType,
            storageDir
        )
    }

    /**
     * Checks run in order and the first match wins; returns true when it acted on the URL and
     * false when no rule matched. Most template matches finish this activity, but login, address
     * selection and relationId jumps leave it open.
     */
    fun handleUrlNavigation(uri: Uri): Boolean {
        // 商品跳转
        if (HomeH5BrowseFragment.isProductDetailUrl(uri)) {
            val spuId = uri.getQueryParameter("spu_id")
            val skuId = uri.getQueryParameter("sku_id")
            // Both spu_id and sku_id are required; if either is missing the URL falls through to
            // the later checks.
            if (!TextUtils.isEmpty(spuId) && !TextUtils.isEmpty(skuId)) {
                k_2.openGoodsDetailBySku(this, spuId!!, skuId!!)
                return true
            }
        }

        // 订单列表
        if (HomeH5BrowseFragment.isAppTemplateUrl(uri) &&
                uri.toString().contains("tmpl/order_list.html")) {
            OrderNavigator.openOrderList(currentActivity, 0, true)
            finish()
            return true
        }

        // 订单详情
        if (HomeH5BrowseFragment.isAppTemplateUrl(uri) &&
                uri.toString().contains("tmpl/order_detail.html")) {
            val orderId = uri.getQueryParameter("orderId")
            // getBooleanQueryParameter treats "false" and "0" as false; type=true opens the order
            // detail, anything else opens the order list at index 0.
            val isOrderList = uri.getBooleanQueryParameter("type", false)

            if (!TextUtils.isEmpty(orderId)) {
                if (isOrderList) {
                    OrderDetailActivity.start(this, orderId!!, true)
                } else {
                    OrderNavigator.openOrderList(currentActivity, 0, true)
                }
                // Posted on both branches before this page finishes.
                EventBus.getDefault().post(OrderStatusEvent(orderId))
                finish()
                return true
            }

            // Reached only without orderId: clickType 1 opens the order detail and 3 opens the
            // after-sales detail. Any other clickType still returns true, so the URL is consumed
            // with no navigation.
            val relationId = uri.getQueryParameter("relationId")
            if (!TextUtils.isEmpty(relationId)) {
                when (uri.getQueryParameter("clickType")) {
                    "1" -> OrderDetailActivity.start(this, relationId!!, false)
                    "3" -> k_2.openAfterSalesDetail(this, relationId!!)
                }
                return true
            }
        }

        // 首页跳转
        if (HomeH5BrowseFragment.isAppTemplateUrl(uri) &&
                uri.toString().contains("tmpl/app_home.html")) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
            return true
        }

        // 登录页
        if (HomeH5BrowseFragment.isAppTemplateUrl(uri) &&
                uri.toString().contains("tmpl/app_login.html")) {
            // Clears ShopApplicationLike.flagV before opening login with mode 2; this page stays
            // open underneath.
            ShopApplicationLike.flagV = false
            LoginNavigator.openLogin(this, 2)
            return true
        }

        // 地址选择
        if (HomeH5BrowseFragment.isAppTemplateUrl(uri) &&
                uri.toString().contains("tmpl/app_receive_area_select.html")) {
            AddressManageActivity.start(this)
            return true
        }

        // Checked last and without the template test, so it catches login URLs that the template
        // rules did not match.
        if (HomeH5BrowseFragment.isLoginUri(uri)) {
            LoginNavigator.handleLoginUrl(this, uri.toString())
            return true
        }

        return false
    }

    /**
     * Only 10010 (picker) and 10011 (camera) are handled here; every other code, including the
     * scanner's 1000, goes to super. Both branches answer the stored callback and then clear it,
     * and a null callback means the result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 10010) {
            filePathCallback?.let { callback ->
                val results = if (resultCode == Activity.RESULT_OK && data != null) {
                    val dataString = data.dataString
                    val clipData = data.clipData

                    when {
                        // clipData is checked first because multiple selection returns its items
                        // there; for example, three picked images give a three-element array, and
                        // a single pick falls back to dataString.
                        clipData != null -> {
                            Array<Uri?>(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
                        }
                        dataString != null -> {
                            arrayOf<Uri?>(Uri.parse(dataString))
                        }
                        else -> null
                    }
                } else {
                    null
                }
                callback.onReceiveValue(results)
                filePathCallback = null
            }
        } else if (requestCode == 10011) {
            filePathCallback?.let { callback ->
                if (resultCode == Activity.RESULT_OK) {
                    callback.onReceiveValue(arrayOf(cameraImageUri))
                } else {
                    callback.onReceiveValue(null)
                }
                filePathCallback = null
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A URL containing ".html" shows the error page and hides the no-network bar, leaving
     * contentLayout as it was. Otherwise connectivity decides: online shows the content and hides
     * both error views; offline shows the bar and error page and hides the content.
     */
    fun updateErrorVisibility(url:String) {
        if(url.contains(".html")){
            noNetBar.visibility = View.GONE
            errorPageLayout.visibility = View.VISIBLE
        } else {
            if (CacheSizeUtils.isNetworkAvailable(this)) {
                contentLayout.visibility = View.VISIBLE
                noNetBar.visibility = View.GONE
                errorPageLayout.visibility = View.GONE
            } else {
                noNetBar.visibility = View.VISIBLE
                errorPageLayout.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
            }
        }
    }

    override fun onBackPressed() {
        val intent = intent
        // Both extras come only from startWithOrder, marking a payment flow. On a pay status or
        // lucky draw page, back tracks the click, opens the order through returnToOrder and
        // finishes; on any other page it asks for confirmation first.
        if (intent.hasExtra("orderID") && intent.hasExtra("ChildOrderCount")) {
            val url = webView.url!!
            if (url.contains("pay/payStatus?") || url.contains("activity/luckyDraw")) {
                AthenaTracker.track("payment result", "PaymentBackClick", null)
                returnToOrder()
                finish()
            } else {
                val dialog = AlertDialogBuilder(this, 0)
                    .createConfirmDialog(
                        getString(R.string.cancel_payment),
                        getString(R.string.yes),
                        getString(R.string.no),
                        ActivityClickListener(this, 0)
                    )
                // The dialog cannot be dismissed with back; only its confirm (listener mode 0) or
                // cancel (mode 2) buttons close it.
                dialog.setCancelOnClickListener(DialogClickListener(dialog, 2))
                dialog.setCancelable(false)
                dialog.show()
            }
        } else {
            // Order matters: a palmpay result page always finishes, then WebView history is used,
            // then goToHome, and only then the default back.
            if (webView.url!!.contains("palmpay/result")) {
                finish()
            } else if (webView.canGoBack()) {
                webView.goBack()
            } else if (goToHome) {
                LoginNavigator.openHomeTab(0, this)
                finish()
            } else {
                try {
                    super.onBackPressed()
                } catch (e: NullPointerException) {
                    finish()
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Paired with the unregister in onDestroy; the @Subscribe handlers below receive events
        // only between the two.
        EventBus.getDefault().register(this)
        val intent = intent
        if (intent != null) {
            // When the coupon extra is absent, the cast to a nullable type gives null.
            this.newUserCouponData = intent.getSerializableExtra("intent_new_user_coupon_data") as NewUserCouponTOH5RequestBody?
            this.loadUrl = intent.getStringExtra("LOADURL")!!
            this.goToHome = intent.getBooleanExtra("goToHome", false)
            // On a fresh start, payment launches load loadUrl directly and all others first load
            // the bundled redirect asset. On recreation the URL saved by onSaveInstanceState is
            // loaded instead, and nothing loads if it was null.
            if (bundle == null) {
                val intent1 = getIntent()
                if (intent1.hasExtra("orderID") && intent1.hasExtra("ChildOrderCount")) {
                    this.webView.loadUrl(this.loadUrl)
                } else {
                    this.webView.loadUrl("file:///android_asset/redirecturl.html")
                }
            } else {
                bundle.getString("LOADURL")?.let { this.webView.loadUrl(it) }
            }

            // When loadUrl contains this keyword, the top bar and divider are shown with a fixed
            // title; otherwise both are hidden and the title is cleared.
            if (!TextUtils.isEmpty(this.loadUrl) && this.loadUrl.contains("whatsapp")) {
                titleView.text = "WhatsApp"
                findViewById<View>(R.id.rlH5TopBar)!!.visibility = View.VISIBLE
                findViewById<View>(R.id.vH5Divider)!!.visibility = View.VISIBLE
            } else {
                titleView.text = ""
                findViewById<View>(R.id.rlH5TopBar)!!.visibility = View.GONE
                findViewById<View>(R.id.vH5Divider)!!.visibility = View.GONE
            }

            findViewById<View>(R.id.ivBaseReturn).setOnClickListener(
                ActivityClickListener(
                    this, 2
                )
            )

            // Only refresh-path URLs get the view model and the TaskRunnable. The task is posted
            // once here; onStop removes it and onRestart posts it again.
            if (loadUrl.contains(ApiConfig.REFRESH_PAGE_PATH)) {
                homeViewModel = ViewModelProvider(this)[HomeActivityViewModel::class.java]
                refreshHandler = Handler(Looper.getMainLooper())
                refreshRunnable = TaskRunnable(this,16)
                // 启动定时任务
                refreshHandler?.post(refreshRunnable!!)
            }
        }
    }

    @Subscribe
    fun onEventRequestCartNumEvent(event: CartRefreshEvent) {
        if (this::webView.isInitialized) {
            this.webView.loadUrl("javascript:android.appCallBack()")
        }
    }

    @Subscribe
    fun onLoginToRefreshEvent(event: LoginToRefreshEvent) {
        goToHome = true;
        if (this::webView.isInitialized) {
            try {
                HomeH5BrowseFragment.syncCookies(this.loadUrl, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            this.webView.reload()
        }
    }

    @Subscribe
    fun onNeedRefreshReview(event: ReviewEvent) {
        if (this::webView.isInitialized) {
            this.webView.loadUrl("javascript:android.reloadList()")
        }
    }


    /**
     * Two separate when blocks run in sequence: the first handles the WebView audio request (123),
     * the second the page and media actions.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)


        // 处理 WebView 录音权限的请求结果
        when (requestCode) {
            123 -> {
                // Grants only audio capture, whatever the page asked for; the request is cleared
                // on both branches, so it is answered only once.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限已被授予，允许 WebView 请求音频权限
                    pendingPermissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                    pendingPermissionRequest = null
                } else {
                    pendingPermissionRequest?.deny()
                    pendingPermissionRequest = null
                }
            }
        }

        // 处理其他权限的请求结果
        when (requestCode) {
            1004 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (this::webView.isInitialized) {
                        this.webView.loadUrl("javascript:android.appCallBack()")
                    }
                }
            }

            // On grant the page is told through appCallBack. On denial a toast appears only when
            // shouldShowRequestPermissionRationale is false, which after a denial means the user
            // asked not to be prompted again.
            1002 -> when (grantResults.firstOrNull()) {
                PackageManager.PERMISSION_GRANTED -> {
                    webView.loadUrl("javascript:android.appCallBack()")
                }
                PackageManager.PERMISSION_DENIED -> {
                    when {
                        // 判断用户是否已经选择过永不再询问
                        !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO) -> {
                            ToastUtils.show(this, getString(R.string.permission_denied))
                        }
                    }
                }
            }
            // An empty result (an interrupted request) or a denial cancels the chooser so the page
            // is not left waiting; a grant continues into launchCamera.
            1005 -> when (grantResults.firstOrNull()) {
                null -> cancelFileChooser()
                PackageManager.PERMISSION_GRANTED -> {
                    launchCamera()
                }
                PackageManager.PERMISSION_DENIED -> {
                    cancelFileChooser()
                    when {
                        // 判断用户是否已经选择过永不再询问
                        !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) -> {
                            ToastUtils.show(this, getString(R.string.permission_denied))
                        }
                    }
                }
            }
            // A grant opens the scanner; a denial only toasts in the same never-ask-again case.
            1006 -> when (grantResults.firstOrNull()) {
                PackageManager.PERMISSION_GRANTED -> {
                    launchScanner()
                }
                PackageManager.PERMISSION_DENIED -> {
                    when {
                        // 判断用户是否已经选择过永不再询问
                        !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA ) -> {
                            ToastUtils.show(this, getString(R.string.permission_denied))
                        }
                    }
                }
            }
            // A grant saves the stored pendingImageBase64; a denial saves nothing.
            1007 -> { // 存储相关操作代码
                when (grantResults.firstOrNull()) {
                    PackageManager.PERMISSION_GRANTED -> {
                        // 用户允许了权限
                        saveImageToAlbum(pendingImageBase64)
                    }
                    PackageManager.PERMISSION_DENIED -> {
                        when {
                            // 判断用户是否已经选择过永不再询问
                            !ActivityCompat.shouldShowRequestPermissionRationale(this, storagePermission) -> {
                                ToastUtils.show(this, getString(R.string.permission_denied))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed and the refresh task is removed, so no further posts run
        // against a destroyed activity.
        if (this::webView.isInitialized) {
            webView.destroy()
        }
        if (refreshHandler != null && refreshRunnable != null) {
            refreshHandler?.removeCallbacks(refreshRunnable!!)
        }
        homeViewModel = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reposts the task removed in onStop. onRestart does not run on first start; the post in
     * onCreate covers that case.
     */
    override fun onRestart() {
        super.onRestart()
        Log.i("TAG", "onRestart: ")
        if (refreshHandler != null && refreshRunnable != null) {
            refreshHandler?.post(refreshRunnable!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // Cookies for loadUrl are re-synced every time the page returns to the foreground.
        HomeH5BrowseFragment.syncCookies(this.loadUrl, true)
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // Saves the page currently shown, not loadUrl, so onCreate resumes from where the user
        // was.
        bundle.putString("LOADURL", webView.url)
    }

    override fun onStop() {
        super.onStop()
        // Stops the refresh task while the page is not visible.
        if (refreshHandler != null && refreshRunnable != null) {
            refreshHandler?.removeCallbacks(refreshRunnable!!)
        }
        Log.i("TAG", "onStop: ")
    }

    @Subscribe
    fun onWishNumEvent(event: RequestGoodsWishNumEvent) {
        if (this::webView.isInitialized) {
            this.webView.loadUrl("javascript:android.appCallBack()")
        }
    }


    // 保存图片到相册的具体实现
    fun saveImageToAlbum(base64Image: String?) {
        // Empty or null input returns silently. Bytes that do not decode to an image, or a missing
        // current activity, end in the failure toast.
        if (TextUtils.isEmpty(base64Image)) return

        // Base64数据转Bitmap
        val imageData = Base64.decode(base64Image, Base64.NO_WRAP)
        val bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
        // The name is always <current millis>.png, so the MIME lookup below always yields
        // image/png.
        val fileName = "${System.currentTimeMillis()}.png" // 根据时间戳生成文件名，并设置为PNG格式

        if (bitmap == null) {
            showToast(resources.getString(R.string.failed_to_save_album))
            return
        }
        val mContext = currentActivity

        if(mContext != null) {
            val resolver = mContext.contentResolver
            val values = ContentValues().apply {
                // 根据文件扩展名添加MIME类型
                val fileExtension = fileName.lowercase()
                val mimeType = when {
                    fileExtension.endsWith(".png") -> "image/png"
                    fileExtension.endsWith(".jpg") || fileExtension.endsWith(".jpeg") -> "image/jpeg"
                    fileExtension.endsWith(".webp") -> "image/webp"
                    fileExtension.endsWith(".gif") -> "image/gif"
                    else -> null
                }
                mimeType?.let { put(MediaStore.MediaColumns.MIME_TYPE, it) }
                // DATE_ADDED and DATE_MODIFIED are stored in seconds, hence the division by 1000.
                val dateAdded = System.currentTimeMillis() / 1000 // 当前时间秒数
                put(MediaStore.MediaColumns.DATE_ADDED, dateAdded)
                put(MediaStore.MediaColumns.DATE_MODIFIED, dateAdded)
            }

            var imageFile: File? = null
            // On Android Q and later, the row is inserted with RELATIVE_PATH and IS_PENDING=1,
            // which keeps the item hidden from other apps while it is being written.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }

                val collection =
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                resolver.insert(collection, values)
            } else {
                val directory =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                // Before Q, the file goes to the public Pictures directory by absolute path in
                // DATA; a failed mkdirs gives a null uri and therefore the failure toast.
                if (!directory.exists() && !directory.mkdirs()) {
                    Log.e("PictureSave", "save: error: can't create Pictures directory")
                    null
                } else {
                    // 检查重复文件名并处理
                    var file = File(directory, fileName)
                    val baseName = file.nameWithoutExtension
                    val extension = file.extension

                    // 检查文件是否存在（通过ContentResolver查询）
                    fun checkFileExists(path: String): Boolean {
                        return CacheSizeUtils.queryImageUri(resolver, path) != null
                    }

                    // 循环检查直到找到可用文件名
                    var counter = 1
                    // Appends a counter until the media store has no row for the path. Example: if
                    // 123.png exists, try 123(1).png; if that exists too, try 123(2).png.
                    while (checkFileExists(file.absolutePath)) {
                        file = File(directory, "$baseName(${counter}).$extension")
                        counter++
                    }
                    // Set only on this pre-Q path and passed to updateMediaStore; on Q and later
                    // it stays null.
                    imageFile = file

                    values.apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                        Log.e("PictureSave", "save file: $file.absolutePath")
                        put(MediaStore.MediaColumns.DATA, file.absolutePath)
                    }
                    val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    resolver.insert(collection, values)
                }
            }

            var savedUri: Uri? = null
            if (uri == null) {
                Log.e("PictureSave", "insert: error: uri == null")
            } else {
                // bitmap输出到本地
                val outputStream: OutputStream? = try {
                    resolver.openOutputStream(uri)
                } catch (e: FileNotFoundException) {
                    Log.e("PictureSave", "save: open stream error: $e")
                    null
                }
                if (outputStream != null) {
                    outputStream.use { stream ->
                        // 根据文件扩展名选择保存格式
                        val format = CacheSizeUtils.getCompressFormat(fileName)
                        bitmap.compress(format, 75, stream) // 75表示图片的压缩质量（0-100）
                        // 更新媒体库状态
                        CacheSizeUtils.updateMediaStore(uri, mContext, resolver, imageFile)
                    }
                    savedUri = uri
                }
            }

            if (savedUri == null) {
                // 保存失败显示错误
                showToast(resources.getString(R.string.failed_to_save_album))
                return
            }
            // 成功保存后显示消息
            showToast(resources.getString(R.string.save_to_album))
        } else {
            showToast(resources.getString(R.string.failed_to_save_album))
        }
    }


    /**
     * With more than one child order the order list opens; otherwise the single order's detail
     * opens. A missing ChildOrderCount defaults to 1, so the detail. An empty orderID does
     * nothing, including posting no event.
     */
    fun returnToOrder() {
        val intent = intent
        val orderID = intent.getStringExtra("orderID")
        val count = intent.getIntExtra("ChildOrderCount", 1)
        if (!TextUtils.isEmpty(orderID)) {
            if (count > 1) {
                OrderNavigator.openOrderList(currentActivity, 0, true)
            } else {
                OrderDetailActivity.start(this, orderID!!, true)
            }

            EventBus.getDefault().post(OrderStatusEvent(orderID))
        }
    }

    fun launchScanner() {
        // Returns without launching once the activity is finishing or destroyed, for example when
        // the 1006 grant arrives late.
        if (isFinishing || isDestroyed) return

        Intent(this, CaptureActivity::class.java).apply {
            action = "com.google.zxing.client.android.SCAN"
            startActivityForResult(this, 1000)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun openGooglePlay(h5BrowseActivity: H5BrowseActivity, context: H5BrowseActivity) {
            val packageName = "com.smart.paypay"

            // Google Play 可用性检测
            val googlePlayStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)

            if (googlePlayStatus == 0) {
                try {
                    ApiConfig.openInGooglePlay(context, packageName)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.show(
                        context,
                        AppInfoUtils.getStringRes(R.string.open_googleplay_fail, null)
                    )
                }
            } else {
                ToastUtils.show(
                    context,
                    AppInfoUtils.getStringRes(R.string.googleplay_not_available, null)
                )
            }
        }

        @JvmStatic
        fun hideLoadingView(state: H5BrowseActivity) {
            val activity = state
            activity.lottieLayout.visibility = View.GONE
            val animationView = activity.loadingAnimation
            if (animationView != null) {
                // 动画正在播放时才停止
                val animator = animationView
                if (animator.isAnimating) {
                    animationView.cancelAnimation()
                }
            }
        }

        @JvmStatic
        fun startWithOrder(
            context: FragmentActivity,
            loadUrl: String,
            orderId: String?,
            otherShopCount: Int
        ) {
            // Setting both orderID and ChildOrderCount is what switches onCreate to a direct load
            // and onBackPressed to the payment exit path.
            val intent = Intent(context, H5BrowseActivity::class.java)
            intent.putExtra("LOADURL", loadUrl)
            intent.putExtra("orderID", orderId)
            intent.putExtra("ChildOrderCount", otherShopCount)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithUrl(context: Activity?, loadUrl: String?) {
            // context must be non-null, since the !! throws otherwise; a null loadUrl makes the !!
            // in onCreate throw.
            val intent = Intent(context!!, H5BrowseActivity::class.java)
            intent.putExtra("LOADURL", loadUrl)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithHome(context: Activity, loadUrl: String) {
            val intent = Intent(context, H5BrowseActivity::class.java)
            intent.putExtra("LOADURL", loadUrl)
            // With goToHome set, back from a page with no history opens the home tab instead of
            // simply closing.
            intent.putExtra("goToHome", true)
            context.startActivity(intent)
        }

        /**
         * 通用启动方式：在非Activity环境（如Service、Receiver）中启动H5页面
         */
        @JvmStatic
        fun startFromContext(context: Context, url: String) {
            val intent = Intent(context, H5BrowseActivity::class.java).apply {
                // 必须添加FLAG_ACTIVITY_NEW_TASK（非Activity环境需单独任务栈）
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("LOADURL", url)
            }
            context.startActivity(intent)
        }
    }
}
