/*
 * Shared Robolectric helpers for the job tests, used in order. startServer runs before each test,
 * and signIn gets the home screen's intent. waitUntil, click and the on-screen checks then drive
 * and inspect screens, and started picks up the next screen the app opened. post, api and
 * receivedOrder call ShopServer directly. waitUntil is the common loop: it keeps running the main
 * looper so that results posted from background request threads are delivered. The only shared
 * state is SpUtils' stored token, which signIn fills and post sends.
 */
package com.egatee.store

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.FacebookInitProvider
import com.transsion.shopnc.goods.categories.CategoryChildAdapter
import com.transsion.shopnc.member.account.login.LoginRegisterActivity
import com.transsion.shopnc.utils.SpUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/**
 * What the job tests share: the stand-in server on the port the app's docurl names, waiting for the app's
 * background requests, and signing in the seeded buyer through the sign-in screen as a user does.
 */
object ShopTestSupport {
    /**
     * These must match the buyer the server seeds; otherwise signIn never gets a token and times
     * out.
     */
    const val PHONE = "8012345678"
    const val PASSWORD = "secret123"

    /**
     * The host's part before a job runs: Robolectric creates the manifest's Application but, unlike a device,
     * starts no content provider, so the one the manifest declares for the Facebook SDK is started here; then the
     * stand-in server.
     */
    fun startServer(): ShopServer {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.egatee.store.FacebookInitProvider")
        // Robolectric restarts the clock for each test, but the app's tap throttle (ApiConfig) still holds an earlier
        // test's last tap, which would swallow this test's first taps: it starts clear, as on a new app start.
        config.ApiConfig::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // Each test stops the server it started. While one is open, the same port cannot be bound
        // again.
        return ShopServer.start(18080)
    }

    /** Runs the main looper until [done] holds (requests run on background threads); fails after [seconds]. */
    fun waitUntil(seconds: Int = 30, done: () -> Boolean) {
        // A wall-clock deadline: the default of 30 seconds ends 30,000 ms from now.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            // Idling runs the tasks that background threads posted to the main looper. The short
            // sleep gives those threads time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more pass runs any work posted at the moment the condition became true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Signs the seeded buyer in with phone and password on the sign-in host the splash opens; returns the screen it goes to.
     * [onPage] sees the sign-in page in password mode before the sign-in is sent.
     */
    fun signIn(onPage: (Activity) -> Unit = {}): Intent {
        // SpUtils keeps the preferences of the first Application it saw; each test has a new one.
        SpUtils.prefs = null; SpUtils.editor = null
        // The sign-in screen is built directly, and setup drives it through its create, start and
        // resume steps.
        val login = Robolectric.buildActivity(LoginRegisterActivity::class.java,
            Intent().putExtra("jump_type", 2)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // This tap switches to the phone and password form that the next two lines fill in.
        click(login, R.id.tvSelectAccount)
        login.findViewById<EditText>(R.id.etLoginNewAccount).setText(PHONE)
        login.findViewById<EditText>(R.id.etLoginNewPassword).setText(PASSWORD)
        onPage(login)
        click(login, R.id.tvLoginNewContinue)
        // Both must hold: the token is saved and the next screen has started. The next screen is
        // only peeked here, so it is still queued for the line below.
        waitUntil { SpUtils.getString2("USERKEY").isNotEmpty() && shadowOf(login).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the queue, so a later started call will not see
        // it again.
        return shadowOf(login).nextStartedActivity
    }

    /** Fails unless each of [texts] is on [activity]'s screen: [onScreen]. */
    fun assertShows(activity: Activity, vararg texts: String) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))   // a frame: the window lays out
        // The first missing text fails, with that text in the message.
        for (text in texts) check(onScreen(activity.window.decorView, text)) { "\"$text\" is not on screen" }
    }

    fun click(activity: Activity, id: Int) {
        // performClick runs the listener at once; idling then runs whatever the listener posted.
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens [home]'s Categories tab and waits until its goods list holds and shows [rows] goods; returns the list's lookup. */
    fun categoryGoods(home: Activity, rows: Int = 1): () -> RecyclerView? {
        click(home, R.id.navigation_categories)
        // A lookup rather than a view, because the list may not exist yet when the tab opens.
        val list = { home.findViewById<RecyclerView?>(R.id.rvChildCategory) }
        // The adapter must hold at least rows items, and the list must have laid out at least as
        // many rows. A missing adapter counts as 0, so with the default of 1 the !! only runs once
        // the list exists.
        waitUntil { (list()?.adapter as CategoryChildAdapter?)?.data?.size ?: 0 >= rows && list()!!.childCount >= rows }
        return list
    }

    /** Whether [view] shows on the screen: laid out with a height and partly inside its window, not scrolled or clipped away. */
    fun onScreen(view: View?): Boolean =
        view != null && view.isShown && view.height > 0 && view.getGlobalVisibleRect(android.graphics.Rect())

    /** [onScreen] once the buyer has scrolled [view]'s list or page to it. */
    fun scrolledOnScreen(view: View): Boolean =
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true).let { onScreen(view) }

    /** Whether a view of [root]'s window reads [text] and is [onScreen], as a buyer sees it. */
    fun onScreen(root: View, text: String): Boolean = shownText(root, text) != null

    /** Taps the view of [activity]'s screen that reads [text], where the buyer sees it; fails unless it shows ([assertShows]). */
    fun clickText(activity: Activity, text: String) {
        // Checking first gives a readable failure instead of a null from shownText.
        assertShows(activity, text)
        shownText(activity.window.decorView, text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * findViewsWithText matches parts of the text, ignoring case, so "Add" would also find "Add to
     * cart". The filter keeps only views whose whole text equals it and that are on screen, and
     * takes the first of those.
     */
    private fun shownText(root: View, text: String): View? =
        ArrayList<View>().also { root.rootView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { (it as? TextView)?.text?.toString() == text && onScreen(it) }

    /** The next screen the program starts of [type] (screens started before it, e.g. by the sign-in, are passed over). */
    fun started(type: Class<*>): Intent {
        var found: Intent? = null
        waitUntil {
            // Each started intent of another type is taken and dropped. When none is queued the
            // loop breaks, and waitUntil idles and asks again.
            while (found == null) found = (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity ?: break)
                .takeIf { it.component?.className == type.name }
            found != null
        }
        return found!!
    }

    /** Calls [server] as the signed-in buyer: a JSON POST to [path]; returns the reply's body. */
    fun post(server: ShopServer, path: String, json: String): String {
        val c = java.net.URL(server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        // The token is the same stored USERKEY that signIn saved.
        c.setRequestProperty("Authorization", "Bearer " + SpUtils.getString2("USERKEY"))
        c.outputStream.use { it.write(json.toByteArray()) }
        // An error status makes getInputStream throw, which fails the caller.
        return c.inputStream.bufferedReader().readText()
    }

    /** [post] as the signed-in buyer; returns the reply's data. */
    fun api(server: ShopServer, path: String, json: String = "{}"): Any = org.json.JSONObject(post(server, path, json)).get("data")

    /** [count] phones (SKU 10011), with whatever else of the same seller the cart holds, bought (with the claimed [coupon], if any), paid on delivery and received, through the server's own cart, checkout and order routes; returns the order's id. */
    fun receivedOrder(server: ShopServer, count: Int = 1, coupon: String = ""): String {
        // The cart line of SKU 10011 is given count before the cart is read.
        api(server, "api/order/shopCart/productCountUpdate", """{"productSkuId":10011,"productCount":$count}""")
        // Only the first shop group of the cart is taken; all of its lines go into the order.
        val lines = (api(server, "api/order/shopCart/listShopCart") as org.json.JSONObject).getJSONArray("shopCartItemList")
            .getJSONObject(0).getJSONArray("cartList")
        val ids = (0 until lines.length()).joinToString(",") { """{"id":"${lines.getJSONObject(it).getString("id")}"}""" }
        // The buyer's first saved address receives the order.
        val address = (api(server, "api/user/receiveaddress/listbuyeraddress") as org.json.JSONArray).getJSONObject(0).getString("id")
        // An empty coupon still sends one empty id in selectCouponIds.
        val order = api(server, "api/order/order/submit", """{"cartList":[$ids],"receiveAddressId":"$address","selectCouponIds":["$coupon"],
            "sellerSettingList":[{"sellerId":"501","payType":2}],"orderType":0}""") as org.json.JSONObject
        // The same child order id marks the order received and is then returned.
        api(server, "api/order/order/childOrderSign?childOrderId=" + order.getString("orderChildId"))
        return order.getString("orderChildId")
    }
}
