/*
 * Starts the app's screens through explicit intents and helps callers read network replies and web
 * addresses. Most navigation helpers end in start, which adds FLAG_ACTIVITY_NEW_TASK when the
 * context is not an Activity. openByParam sends a parameter to openUrl or to a named screen, while
 * handleLoginUrl and openForGuest both end in openLogin. The ApiResult helpers judge success from
 * errorMsg and the BaseResponseBean success flag. getPageType maps addresses to the tab numbers
 * openHomeTab takes. The only state is the screen-name constants and one preferences file.
 */
package app.util2

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.util.Log
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.utils.ToastUtils

/**
 * Opens the login flow, the home screen after the splash or the guide, and answers which process
 * the code runs in. The screens are named by class name, so this class does not pull them into
 * the build.
 */
object LoginNavigator {
    /**
     * The screen names are plain strings, so a wrong or moved name shows up only when the screen
     * is started, not at build time.
     */
    private const val LOGIN_SCREEN = "com.transsion.shopnc.member.account.login.LoginRegisterActivity"
    private const val HOME_SCREEN = "com.transsion.shopnc.home.HomeActivity"
    private const val WEB_SCREEN = "com.transsion.shopnc.env.h5.H5BrowseActivity"
    private const val SEARCH_SCREEN = "com.transsion.shopnc.goods.search.SearchActivity"
    private const val MESSAGE_SCREEN = "com.transsion.shopnc.message.MessageCenterActivity"

    /** The name of the calling process, or null when the system does not list it. */
    @JvmStatic
    fun getProcessName(context: Context): String? {
        val pid = android.os.Process.myPid()
        // A missing service or a null process list both end in null rather than an exception; the
        // loop then matches this process by its pid.
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return null
        val processes = manager.runningAppProcesses ?: return null
        for (process in processes) {
            if (process.pid == pid) {
                return process.processName
            }
        }
        return null
    }

    /**
     * Opens the login host. jump_type 1 opens registration, 2 the login page; without one it starts
     * on the country choice.
     */
    @JvmStatic
    @JvmOverloads
    fun openLogin(context: Context?, jumpType: Int = 0) {
        if (context == null) {
            return
        }
        val intent = Intent().setClassName(context, LOGIN_SCREEN)
        // Zero is the default and means no extra, so the login screen finds no jump_type key at
        // all rather than a 0.
        if (jumpType != 0) {
            intent.putExtra("jump_type", jumpType)
        }
        start(context, intent)
    }

    /** After the splash, for a buyer whose country is known: the home screen. */
    @JvmStatic
    fun navigateAfterSplash(activity: Activity) {
        val intent = Intent().setClassName(activity, HOME_SCREEN)
        intent.putExtra("hasSettingRegion", true)
        activity.startActivity(intent)
    }

    /** Leaves the guide for a signed-in buyer: the home screen. */
    @JvmStatic
    fun openForUser(activity: Activity) {
        activity.startActivity(Intent().setClassName(activity, HOME_SCREEN))
    }

    /** Leaves the guide for a guest: the login host. */
    @JvmStatic
    fun openForGuest(activity: Activity) {
        openLogin(activity)
    }

    /** Keeps the filter text last confirmed in the product-list filter popup. */
    @JvmStatic
    fun saveFilterHistory(context: Context?, filterText: String?) {
        // Any null link in the chain skips the write. apply saves in the background, and a null
        // filterText removes the key, as SharedPreferences does for null strings.
        context?.getSharedPreferences("filter_history", Context.MODE_PRIVATE)?.edit()
            ?.putString("filterText", filterText)?.apply()
    }

    /** Opens a web page in the app's H5 browser. */
    @JvmStatic
    fun openUrl(context: Context?, url: String?) {
        if (context == null) {
            return
        }
        val intent = Intent().setClassName(context, WEB_SCREEN)
        intent.putExtra("LOADURL", url)
        start(context, intent)
    }

    /** Opens the home screen on a tab: 0 home, 1 categories, 3 cart, 4 account. */
    @JvmStatic
    fun openHomeTab(index: Int, context: Context?) {
        if (context == null) {
            return
        }
        val intent = Intent().setClassName(context, HOME_SCREEN)
        intent.putExtra("selectFragment", index)
        start(context, intent)
    }

    /** Opens the search screen with the keyword it falls back to when the input is left blank. */
    @JvmStatic
    fun openSearch(activity: Activity, keyWord: String?) {
        val intent = Intent().setClassName(activity, SEARCH_SCREEN)
        intent.putExtra("keyWord", keyWord)
        activity.startActivity(intent)
    }

    /** True when the text is letters and digits only (no special characters). */
    @JvmStatic
    fun isValidIdentifier(text: String?): Boolean {
        // isNullOrEmpty lets the compiler treat text as non-null inside all. The code < 128 test
        // keeps it to ASCII, because isLetterOrDigit alone also accepts letters such as é: "ab12"
        // passes, while "ab-1", "é1", "" and null fail.
        return !text.isNullOrEmpty() && text.all { it.isLetterOrDigit() && it.code < 128 }
    }

    /** The number in the text, or 0 when it is empty or not a number. */
    @JvmStatic
    fun parseDoubleOrZero(text: String?): Double {
        return try {
            // trim lets " 3.5 " parse as 3.5, and null gives 0.0 through the elvis. "abc" or an
            // empty string throws NumberFormatException, which is caught as 0.0, while "1e3"
            // parses as 1000.0.
            text?.trim()?.toDouble() ?: 0.0
        } catch (e: NumberFormatException) {
            0.0
        }
    }

    @JvmStatic
    fun logError(tag: String?, msg: String?) {
        Log.e(tag ?: "", msg ?: "")
    }

    @JvmStatic
    fun logInfo(tag: String?, msg: String?) {
        Log.i(tag ?: "", msg ?: "")
    }

    /** A login link from a web page: the login host on its login page. */
    @JvmStatic
    fun handleLoginUrl(context: Context?, url: String?) {
        openLogin(context, 2)
    }

    /**
     * Opens what a message parameter describes: a web address in the H5 browser, or a JSON naming a
     * screen ("packageStr") with its extras ("data": key/value pairs) or a page ("url").
     */
    @JvmStatic
    fun openByParam(context: Context?, param: String?) {
        // A null context or an empty parameter returns without logging anything.
        if (context == null || param.isNullOrEmpty()) {
            return
        }
        // Any text starting with "http" counts as a web address, "https" included; anything else
        // must parse as a JSON object.
        if (param.startsWith("http")) {
            openUrl(context, param)
            return
        }
        try {
            val json = org.json.JSONObject(param)
            // When both keys are present, url wins; a JSON object with neither key opens nothing.
            if (json.has("url")) {
                openUrl(context, json.getString("url"))
            } else if (json.has("packageStr")) {
                val intent = Intent().setClassName(context, json.getString("packageStr"))
                // data is optional, and each item's key and value go in as strings, with a missing
                // one becoming "" through optString. For
                // {"packageStr":"x.Y","data":[{"key":"id","value":"7"}]}, screen x.Y starts with
                // the extra id = "7".
                val data = json.optJSONArray("data")
                if (data != null) {
                    for (i in 0 until data.length()) {
                        val item = data.getJSONObject(i)
                        intent.putExtra(item.optString("key"), item.optString("value"))
                    }
                }
                start(context, intent)
            }
        } catch (e: Exception) {
            // Bad JSON, a data item that is not an object, or a failed start all end up here and
            // are only printed, so callers never see the error.
            e.printStackTrace()
        }
    }

    /**
     * Hands the reply's data to [onSuccess] when the request succeeded (a reply the server marked
     * successful); a failed request or an unsuccessful reply calls nothing.
     */
    @JvmStatic
    fun handleSuccess(result: com.transsion.shopnc.base.mvvm.ApiResult<*>?, onSuccess: Function1<*, *>) {
        val reply = result?.data ?: return
        // A wrapped reply calls back with its inner data only when success is exactly true, so a
        // null success counts as failure. Data of any other type is passed on unchanged.
        if (reply is com.transsion.shopnc.env.retrofitnet.BaseResponseBean<*>) {
            if (reply.success == true) {
                @Suppress("UNCHECKED_CAST")
                (onSuccess as Function1<Any?, Any?>)(reply.data)
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            (onSuccess as Function1<Any?, Any?>)(reply)
        }
    }

    /** Opens the message centre. */
    @JvmStatic
    fun openMessages(context: Context?) {
        if (context == null) {
            return
        }
        start(context, Intent().setClassName(context, MESSAGE_SCREEN))
    }

    private fun start(context: Context, intent: Intent) {
        // A context that is not an Activity has no task of its own to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK to start a screen from it.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Runs [onFailure] with the server's code and message, or the transport error's message, when
     * the request failed or the server reported no success.
     */
    @JvmStatic
    fun handleFailure(result: ApiResult<*>?, onFailure: Function2<*, *, *>) {
        if (result == null) return
        val bean = result.data as? BaseResponseBean<*>
        // Failure means errorMsg is set or the reply is wrapped and its success is not true.
        // Unwrapped data with no errorMsg calls nothing. The server's msg takes precedence over
        // errorMsg, and a transport error without a bean passes a null code.
        if (result.errorMsg == null && (bean == null || bean.success == true)) return
        (onFailure as Function2<Any?, Any?, Any?>).invoke(bean?.code, bean?.msg ?: result.errorMsg)
    }

    /** [handleSuccess], and a toast with the message when the request failed. */
    @JvmStatic
    fun handleResponseWithToast(result: ApiResult<*>?, onSuccess: Function1<*, *>) {
        if (result == null) return
        // handleSuccess runs first and applies its own test. The toast uses the same failure test
        // as handleFailure and shows the same message it would pass.
        handleSuccess(result, onSuccess)
        val bean = result.data as? BaseResponseBean<*>
        if (result.errorMsg != null || (bean != null && bean.success != true)) {
            ToastUtils.show(bean?.msg ?: result.errorMsg)
        }
    }

    /**
     * The home tab a page of the shop's web site stands for, as openHomeTab numbers them: 0 home,
     * 1 categories (and the quotation page), 3 cart, 4 account; 5 is the login page; -1 any other.
     */
    @JvmStatic
    fun getPageType(url: String?): Int {
        // A null address is treated like any unknown page.
        if (url == null) {
            return -1
        }
        // The first match wins, so the order decides mixed addresses:
        // "/index.html?back=/tmpl/cart_list.html" gives 3, not 0, and a login path gives 5
        // whatever else the address contains.
        return when {
            url.contains("/tmpl/member/login.html") || url.contains("/wap/e/login") -> 5
            url.contains("/tmpl/member/member.html") -> 4
            url.contains("/tmpl/cart_list.html") -> 3
            url.contains("/tmpl/product_first_categroy.html") || url.contains("/quotation.html") -> 1
            url.contains("/index.html") -> 0
            else -> -1
        }
    }
}
