/*
 * Exposes native actions to JavaScript running in the H5BrowseActivity web page: each
 * @JavascriptInterface method turns a page call into analytics reporting, app navigation,
 * permission requests, sharing, cart and wishlist refresh events, or sign-out. Everything goes
 * through the single activity passed to the constructor, and several methods share state with it
 * through fields such as pendingImageBase64, storagePermission and requestState. Cross-screen
 * updates are posted on the default EventBus, and global settings go into AppConfig. Several
 * navigation methods first return when the activity is finishing or destroyed, so late page calls
 * do not open screens over a dying page.
 */
package app.webbridge

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface

import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import app.track.AnalyticsEvent
import com.appsflyer.AppsFlyerLib
import com.egatee.store.R
import com.facebook.login.LoginManager
import com.facebook.login.widget.g_2
import com.facebook.login.widget.k_2
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.transsion.shopnc.cart.CartListActivity
import com.transsion.shopnc.cart.SingleAddToCartBean
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.events.RequestGoodsWishNumEvent
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.fragment.ShowAmountEvent
import com.transsion.shopnc.goods.review.WriteReviewActivity
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.home.SingleAddCartNumEvent
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import config.AppConfig
import events.CartRefreshEvent
import event.LoginSuccessEvent
import com.transsion.shopnc.message.MessageLiveData
import uistate.MessageUiState
import app.util2.LoginNavigator
import share.ShopNavigator
import org.greenrobot.eventbus.EventBus

import java.net.URLEncoder

import org.json.JSONObject

/**
 * 供H5页面调用的JS接口
 */
class H5JsBridge(private val browseActivity: H5BrowseActivity) {

    /**
     * Receives one flat JSON object from the page and reports it as an analytics event whose name
     * comes from the event_type key.
     */
    @JavascriptInterface
    fun athenaEvent(params: String) {
        try {
            val jsonObject = JSONObject(params)
            val keys = jsonObject.keys()
            var firebaseEvent: String? = null
            val bundle = Bundle()
            // member_id and session_id are added first, so a page key with the same name
            // overwrites them through the later putString.
            bundle.putString("member_id", SpUtils.getString2("member_id"))
            bundle.putString("session_id", SpUtils.getString2("session_id"))

            while (keys.hasNext()) {
                val key = keys.next()
                // Every other key becomes a string parameter; for {"event_type":"view","sku":"12"}
                // the event name is "view" and the bundle holds sku="12" plus the two stored ids.
                val value = jsonObject.getString(key)
                if (TextUtils.equals(key, "event_type")) {
                    firebaseEvent = value
                } else {
                    bundle.putString(key, value)
                }
            }

            val analyticsEvent = AnalyticsEvent(firebaseEvent)
            analyticsEvent.putParams(bundle)
            analyticsEvent.send()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun toCaptureActivity() {
        if (browseActivity.isFinishing || browseActivity.isDestroyed) {
            return
        }
        // With camera permission already granted the scanner opens at once; otherwise the system
        // dialog is shown and the result goes to the activity's onRequestPermissionsResult under
        // request code 1006.
        if (ContextCompat.checkSelfPermission(
                browseActivity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            browseActivity.launchScanner()
        } else {
            ActivityCompat.requestPermissions(
                browseActivity,
                arrayOf(Manifest.permission.CAMERA),
                1006
            )
        }
    }

    @JavascriptInterface
    fun callTel(number: String?) {
        // Does not dial; it only shows a toast such as "Phone:12345", and a null number appears as
        // the text "null".
        ToastUtils.showToast(
            browseActivity,
            browseActivity.getString(R.string.phone) + ":" + number, null
        )
    }

    /**
     * 打开商品详情页
     *
     * @param skuId
     * @param spuId
     */
    @JavascriptInterface
    fun toGoodsDetailActivity(skuId: String?, spuId: String?) {
        if (browseActivity.isFinishing || browseActivity.isDestroyed) {
            return
        }
        // Both ids must be non-null, because !! throws before any navigation when the page passes
        // null or undefined.
        k_2.openGoodsDetailBySku(
            browseActivity,
            spuId!!,
            skuId!!
        )
    }

    /**
     * 加购
     *
     * @param productNumber
     * @param productId
     */
    @JavascriptInterface
    fun showAddToCartDialog(
        productNumber: String?,
        productId: String?
    ) {
        if (browseActivity.isFinishing || browseActivity.isDestroyed) {
            return
        }
        val addToCartDialog = ShopNavigator.createAddToCartDialog("productlist", null, false)
        // productNumber and productId are required here as well; the dialog is shown through the
        // activity's support FragmentManager under the tag addToCartDialog.
        addToCartDialog.setProductIds(productNumber!!, productId!!)
        addToCartDialog.show(
            browseActivity.supportFragmentManager, "addToCartDialog"
        )
    }

    @JavascriptInterface
    fun back() {
        // JavaScript interface calls arrive on a WebView background thread, so the back press is
        // posted to the UI thread.
        browseActivity.runOnUiThread { browseActivity.onBackPressed() }
    }

    /**
     * 打开店铺页面
     *
     * @param spuId
     * @param stroreName
     */
    @JavascriptInterface
    fun go2SellerActivity(spuId: String?, stroreName: String?) {
        // Both arguments are forced non-null, and a fixed empty string is passed as the last
        // argument.
        g_2.j(browseActivity, spuId!!, stroreName!!, "")
    }

    @JavascriptInterface
    fun go2AnyActivity(className: String?) {
        try {
            // The page supplies a fully qualified class name; if it cannot be loaded or started,
            // the exception is only printed.
            browseActivity.startActivity(Intent(browseActivity, Class.forName(className)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun go2AnyActivityByKey(key: String?) {
        if (!TextUtils.isEmpty(key)) {
            // A null or empty key is ignored; any other key is handed to
            // LoginNavigator.openByParam.
            LoginNavigator.openByParam(browseActivity, key)
        }
    }

    @JavascriptInterface
    fun toCartActivity() {
        if (browseActivity.isFinishing || browseActivity.isDestroyed) {
            return
        }
        CartListActivity.launch(browseActivity)
    }

    @JavascriptInterface
    fun getDeviceName(): String {
        return Build.MODEL
    }

    @JavascriptInterface
    fun finishWeb() {
        browseActivity.finish()
    }

    @JavascriptInterface
    fun getGoogleId(): String? {
        return SpUtils.getString2("key_google_ads_id")
    }

    @JavascriptInterface
    fun onSystemShare(text: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_SUBJECT, "MyShop")
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // The text goes into a system share chooser, with "MyShop" as both the subject and the
        // chooser title.
        val chooser = Intent.createChooser(intent, "MyShop")
        browseActivity.startActivity(chooser)
    }

    @JavascriptInterface
    fun go2HomeActivity(className: String?) {
        // Starts HomeActivity, announces login success, selects home tab 0 and then closes the web
        // page.
        browseActivity.startActivity(Intent(browseActivity, HomeActivity::class.java))
        EventBus.getDefault().post(LoginSuccessEvent())
        LoginNavigator.openHomeTab(0, browseActivity)
        browseActivity.finish()
    }

    @JavascriptInterface
    fun go2HomeActivity(
        className: String?,
        position: Int
    ) {
        // Same sequence as the one-argument form, except the home tab index comes from the page.
        Log.i("H5BrowseActivity", "go2HomeActivity: $position")
        browseActivity.startActivity(Intent(browseActivity, HomeActivity::class.java))
        EventBus.getDefault().post(LoginSuccessEvent())
        LoginNavigator.openHomeTab(position, browseActivity)
        browseActivity.finish()
    }

    /**
     * Signs the user out and resets shared counters and message state; the web page is finished
     * first.
     */
    @JavascriptInterface
    fun go2Login() {
        // 结束当前Activity
        browseActivity.finish()
        // 1. 清除Firebase用户状态
        FirebaseAuth.getInstance().signOut()
        // 2. 清除Facebook用户状态
        LoginManager.getInstance().logOut()

        val tokenValue = AppConfig.appToken
        SpUtils.remove2("accessory_accessory_invoice")

        //清空全局数据
        ShopApplicationLike.resultHolder.count = 0
        ShopApplicationLike.observerHolder.count = 0
        MessageLiveData.instance.postValue(MessageUiState(0, 0, false, -1, false))
        // LoginSuccessEvent is posted even though this is a sign-out, so its subscribers refresh
        // after the session state changes.
        EventBus.getDefault().post(LoginSuccessEvent())
        ShopApplicationLike.instance.logout()
    }

    /**
     * 前往写评论页面
     */
    @JavascriptInterface
    fun go2WriteReviewActivity(
        spuId: String?,
        skuId: String?,
        orderItemId: String?,
        bizType: String?,
        mainImage: String?,
        spec: String?
    ) {
        // A null argument becomes an empty string, so every review extra is present in the intent.
        val intent = Intent(browseActivity, WriteReviewActivity::class.java)
        intent.putExtra("spu_id", spuId?:"")
        intent.putExtra("sku_id", skuId?:"")
        intent.putExtra("bizNo", orderItemId?:"")
        intent.putExtra("bizType", bizType?:"")
        intent.putExtra("mainImage", mainImage?:"")
        intent.putExtra("spec", spec?:"")
        browseActivity.startActivity(intent)
    }

    @JavascriptInterface
    fun afLogEvent(eventName: String?) {
        //AppsFlyer上报数据
        AppsFlyerLib.getInstance().logEvent(browseActivity, eventName, null)
    }

    @JavascriptInterface
    fun openWhatsApp(url: String?) {
        val packageManager = browseActivity.packageManager

        var isInstalled = false
        try {
            // getPackageInfo throws NameNotFoundException when WhatsApp is not installed, which
            // leaves isInstalled false.
            val packageInfo = packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            if (packageInfo != null) {
                isInstalled = true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (isInstalled) {
            val intent = Intent()
            intent.setAction(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, url)
            intent.setType("text/plain")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setPackage("com.whatsapp")
            // Both branches check resolveActivity first; when nothing can handle the intent, a "No
            // play" toast is shown instead.
            if (intent.resolveActivity(browseActivity.packageManager) != null) {
                browseActivity.startActivity(intent)
            } else {
                toastNoGooglePlay()
            }
        } else {
            // 没安装whatsapp应用
            val openUrl =
                Uri.parse("market://details?id=com.whatsapp")
            val it = Intent(
                Intent.ACTION_VIEW, openUrl
            )
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (it.resolveActivity(browseActivity.packageManager) != null) {
                browseActivity.startActivity(it)
            } else {
                toastNoGooglePlay()
            }
        }
    }

    @JavascriptInterface
    fun openWhatsAppNew(text: String?, phone: String?) {
        // 去掉号码开头的0
        val phoneNumber = phone!!.replace(Regex("^(0+)"), "")
        val packageManager = browseActivity.packageManager
        val intent = Intent(Intent.ACTION_VIEW)
        try {
            // The text is form-encoded, so "hi there" is sent as "hi+there"; a null text throws
            // inside the try block, and the exception is only printed.
            val url = "https://api.whatsapp.com/send?phone=" + phoneNumber + "&text=" + URLEncoder.encode(text, "UTF-8")
            intent.setPackage("com.whatsapp")
            intent.data = Uri.parse(url)
            // If WhatsApp cannot resolve the link, nothing happens and the page gets no feedback.
            if (intent.resolveActivity(packageManager) != null) {
                browseActivity.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun toastNoGooglePlay() {
        ToastUtils.showToast("No play")
    }

    @JavascriptInterface
    fun showAccountAmount(flag: Boolean) {
        // The flag is stored globally first, then broadcast, so screens created later and current
        // subscribers see the same value.
        AppConfig.accountAmountVisible = flag
        EventBus.getDefault().post(ShowAmountEvent(flag))
    }

    @JavascriptInterface
    fun setNewUserCouponRequestBody(): String {
        val newUserCouponData = browseActivity.newUserCouponData
        // Returns the activity's coupon data as JSON, or an empty string when the activity holds
        // none.
        return if (newUserCouponData != null) {
            Gson().toJson(newUserCouponData)
        } else ""
    }

    @JavascriptInterface
    fun getCountryCurrencySymbol(): String? {
        return AppConfig.currencySymbol
    }

    @JavascriptInterface
    fun refreshCartNum() {
        // The 0 passed to CartRefreshEvent is fixed; the page cannot choose another value.
        EventBus.getDefault().post(CartRefreshEvent(0))
    }

    @JavascriptInterface
    fun refreshSingleAddCartNum(
        skuId: String?,
        num: String?
    ) {
        // An empty or null quantity posts nothing; otherwise a one-item list with an empty third
        // field is posted for a null or non-null skuId alike.
        if (TextUtils.isEmpty(num)) {
            return
        }
        val goodsList = ArrayList<SingleAddToCartBean>()
        goodsList.add(
            SingleAddToCartBean(
                skuId,
                num,
                ""
            )
        )
        EventBus.getDefault().post(SingleAddCartNumEvent(goodsList))
    }

    /**
     * 加入收藏、取消收藏
     *
     * @param product_id 商品ID
     * @param state      收藏状态
     */
    @JavascriptInterface
    fun refreshWishNum(product_id: String?, state: Int) {
        // The event is always posted; spuId and status are set only when product_id is non-empty,
        // otherwise the event keeps its default fields.
        val event = RequestGoodsWishNumEvent()
        if (!product_id.isNullOrEmpty()) {
            event.spuId = product_id
            event.status = state
        }
        EventBus.getDefault().post(event)
    }

    @JavascriptInterface
    fun goHomeWithPageId(pageId: String?) {
        // Falls back to tab 0 when pageId is empty or not an integer: "2" opens tab 2 and "abc"
        // opens tab 0.
        var pageIdInt=0;
        if (!TextUtils.isEmpty(pageId)) {
            try {
                pageIdInt=  pageId!!.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        LoginNavigator.openHomeTab(pageIdInt, browseActivity)
        browseActivity.finish()
    }

    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    @JavascriptInterface
    fun saveImage(base64Image: String?) {
        // The image is stored on the activity before the lifecycle check, so the activity keeps it
        // even when permission must be requested first.
        browseActivity.pendingImageBase64 = base64Image
        if (browseActivity.isFinishing || browseActivity.isDestroyed) {
            return
        }
        // The permission depends on the SDK level: READ_EXTERNAL_STORAGE below API 33 and
        // READ_MEDIA_IMAGES on API 33 and later.
        browseActivity.storagePermission = Manifest.permission.READ_EXTERNAL_STORAGE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            browseActivity.storagePermission = Manifest.permission.READ_MEDIA_IMAGES
        }

        if (ContextCompat.checkSelfPermission(
                browseActivity,
                browseActivity.storagePermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            browseActivity.saveImageToAlbum(base64Image
            )
        } else {
            // The request also includes READ_MEDIA_VISUAL_USER_SELECTED, so partial photo access
            // can be chosen; results come back under request code 1007.
            ActivityCompat.requestPermissions(
                browseActivity,
                arrayOf(
                    browseActivity.storagePermission,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                ),
                1007
            )
        }
    }

    @JavascriptInterface
    fun getAppNotificationPermission(): Int {
        val notificationManagerCompat = NotificationManagerCompat.from(browseActivity)
        // Returns 1 when app notifications are enabled and 0 when they are not, and stores the
        // same value in the activity's requestState.
        if (notificationManagerCompat.areNotificationsEnabled()) {
            // 开启
            browseActivity.requestState = 1
        } else {
            //关闭
            browseActivity.requestState = 0
        }
        return browseActivity.requestState
    }

    @JavascriptInterface
    fun jumpToAppSetting(checkLocation: Int) {

        // Only checkLocation 0 may show the in-app permission dialog; any other value goes
        // straight to the app's system settings page.
        if (checkLocation == 0) {
            // The rationale check is true only after an earlier denial without "don't ask again",
            // so a first-time or permanently denied state falls through to settings.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    browseActivity,
                    browseActivity.POST_NOTIFICATION_PERMISSION
                )
            ) {
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && (ContextCompat.checkSelfPermission(
                        browseActivity,
                        browseActivity.POST_NOTIFICATION_PERMISSION
                    ) != PackageManager.PERMISSION_GRANTED)
                ) {
                    // Requested only on API 33 and later while the notification permission is
                    // still missing, with results under request code 1004.
                    ActivityCompat.requestPermissions(
                        browseActivity,
                        arrayOf<String?>(browseActivity.POST_NOTIFICATION_PERMISSION),
                        1004
                    )
                } else {
                    val intent =
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package: URI built from this app's package name opens its details page,
                    // where the user can change permissions manually.
                    val uri = Uri.fromParts(
                        "package",
                        browseActivity.getApplicationInfo().packageName,
                        null
                    )
                    intent.data = uri
                    browseActivity.startActivity(intent)
                }
            } else {
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts(
                    "package",
                    browseActivity.getApplicationInfo().packageName,
                    null
                )
                intent.data = uri
                browseActivity.startActivity(intent)
            }
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", browseActivity.getApplicationInfo().packageName, null)
            intent.data = uri
            browseActivity.startActivity(intent)
        }
    }

    /**
     * 通过手机号码和内容发送短信。
     *
     * @param phone       收件人的手机号码
     * @param content     短信内容
     */
    @JavascriptInterface
    fun sendSMS(phone: String?, content: String?) {
        try {
            // 构建短信的URI
            val smsUri = Uri.parse("smsto:")
            // 创建意图
            val intent =
                Intent(Intent.ACTION_SENDTO, smsUri)

            // 设置收件人
            intent.putExtra("address", phone)
            // 设置短信内容
            intent.putExtra("sms_body", content)
            // 启动意图
            browseActivity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
