/*
 * Keeps the hosts as static mutable strings and builds page addresses by joining a host and a path
 * with exactly one slash between them. It also throttles clicks process-wide and opens Play Store
 * pages. The builders read the hosts at each call, so an address built before the Application set
 * them starts with no host, e.g. purchasedUrl() gives "/m/purchased".
 */
package config

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import app.net.UserSession

/**
 * The server hosts and the addresses of the H5 pages. The hosts are set by the Application from
 * the string resources docurl, payUrl, htmlUrl, matataUrl and sellerUrl; the page builders join
 * them with the page paths.
 */
object ApiConfig {
    /** The API host (R.string.docurl). */
    @JvmField
    var baseUrl: String = ""

    /**
     * Host of the wallet page; myWallet joins onto it instead of htmlUrl.
     */
    @JvmField
    var payUrl: String = ""

    /** The host of the H5 pages (R.string.htmlUrl). */
    @JvmField
    var htmlUrl: String = ""

    @JvmField
    var matataUrl: String = ""

    /** The seller console (R.string.sellerUrl). */
    @JvmField
    var sellerUrl: String = ""

    @JvmField
    var fileProviderAuthority: String = ""

    /** A loaded page whose path holds this is reloaded when the screen comes back. */
    const val REFRESH_PAGE_PATH = "refresh=1"

    /** The register page for a new user, relative to the H5 host. */
    @JvmField
    var REGISTER_NEW_USER: String = "register"

    /**
     * Time of the last accepted click on the since-boot clock, which wall-clock changes do not
     * affect.
     */
    private var lastClickTime = 0L

    private fun page(path: String): String = join(htmlUrl, path)

    /**
     * "h/" + "/p" drops one slash and "h" + "p" adds one, while "h/" + "p" and "h" + "/p" are
     * joined as they are; all four give "h/p".
     */
    private fun join(host: String, path: String): String {
        if (host.endsWith("/") && path.startsWith("/")) {
            return host + path.substring(1)
        }
        if (!host.endsWith("/") && !path.startsWith("/")) {
            return "$host/$path"
        }
        return host + path
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a missing user key counts as signed out.
     */
    @JvmStatic
    fun isLoggedIn(): Boolean = !TextUtils.isEmpty(UserSession.userKey)

    /** False for a second click within 500 ms of the last one that went through. */
    @JvmStatic
    fun isClickAllowed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // E.g. clicks at 1000, 1400 and 1600 ms give true, false, true: 1400 is within 500 ms of
        // 1000, and 1600 is 600 ms after it.
        if (now - lastClickTime < 500) {
            return false
        }
        // Only accepted clicks move the window, so tapping every 300 ms lets every other tap
        // through.
        lastClickTime = now
        return true
    }

    /** A link from the server: kept when absolute, else put on the H5 host. */
    @JvmStatic
    fun toH5Url(link: String?): String {
        if (link.isNullOrEmpty()) {
            return htmlUrl
        }
        if (link.startsWith("http://") || link.startsWith("https://")) {
            return link
        }
        return page(link)
    }

    @JvmStatic
    fun homeUrl(): String = htmlUrl

    /**
     * The ids go in through string templates, so a null id appears as the text null.
     */
    @JvmStatic
    fun goodsDetailUrl(spuId: Any?, skuId: Any?): String = page("product/info?id=$spuId&skuId=$skuId")

    @JvmStatic
    fun sellerHomeUrl(sellerId: String?): String = page("store/$sellerId")

    @JvmStatic
    fun imChatUrl(imUserId: String?, spuId: String?, skuId: String?): String {
        // toUserId is always present, and empty for a null id; e.g. ("u1", null, "9") gives
        // im?toUserId=u1&skuId=9 on the H5 host.
        val url = StringBuilder(page("im?toUserId=")).append(imUserId ?: "")
        if (!spuId.isNullOrEmpty()) {
            url.append("&spuId=").append(spuId)
        }
        if (!skuId.isNullOrEmpty()) {
            url.append("&skuId=").append(skuId)
        }
        return url.toString()
    }

    @JvmStatic
    fun purchasedUrl(): String = page("m/purchased")

    /**
     * Null ids become empty values, e.g. (null, "3") gives m/productPromotion?smId=&cid=3.
     */
    @JvmStatic
    fun productPromotionUrl(smId: String?, cid: String?): String =
        page("m/productPromotion?smId=${smId ?: ""}&cid=${cid ?: ""}")

    @JvmStatic
    fun stockCoverageUrl(smId: String?, cid: String?): String =
        page("m/stockCoverage?smId=${smId ?: ""}&cid=${cid ?: ""}")

    @JvmStatic
    fun myWallet(): String = join(payUrl, "wallet")

    @JvmStatic
    fun wishlistUrl(): String = page("wishlist")

    @JvmStatic
    fun myCouponsUrl(): String = page("coupon/myCoupons")

    @JvmStatic
    fun accountUrl(): String = page("account")

    @JvmStatic
    fun helpUrl(): String = page("help")

    @JvmStatic
    fun getH5Url(): String = page("search")

    @JvmStatic
    fun getOfficialSiteUrl(): String = htmlUrl

    @JvmStatic
    fun getUserAgreementUrl(): String = page("tmpl/agreement")

    /**
     * API paths are joined onto baseUrl, not the H5 host.
     */
    @JvmStatic
    fun uploadUrl(): String = join(baseUrl, "api/base/file/upload")

    @JvmStatic
    fun registerMemberInfoUrl(): String =
        join(baseUrl, "mobile/index.php?act=member_register&op=register_member_info")

    @JvmStatic
    fun submitRegisterInfoUrl(): String =
        join(baseUrl, "mobile/index.php?act=member_register&op=submit_register_info")

    /** Opens the store page of the package in Google Play, or in the browser when Play is absent. */
    @JvmStatic
    fun openInGooglePlay(context: Context, packageName: String) {
        // setPackage limits the intent to the Play Store app; when that app is missing,
        // startActivity throws ActivityNotFoundException and the web page opens instead.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        intent.setPackage("com.android.vending")
        // NEW_TASK lets a non-activity context, such as the application, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val web = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(web)
        }
    }

    /** The request code a camera picture comes back with (the same one the after-sales photo picker uses). */
    const val cameraConfig = 1001
}
