/*
 * Checks two promotion screens against the local shop server. The first test puts chargers into
 * the cart with a raw HTTP call and taps the cart row's "more" link. It then builds the promotion
 * screen from the intent that was started and checks its rule text. The second test claims a
 * coupon, makes a received order that uses it, and asks the web bridge to open the money-saved
 * screen by class name. It then polls until a record appears and checks its amount and that it
 * lies within the window.
 */
package com.transsion.shopnc.cashback

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.webbridge.H5JsBridge
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.env.h5.H5BridgeTest
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.savemoney.SaveMoneyActivity
import com.transsion.shopnc.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Job J24: a cart row under a cashback promotion opens the promotion's page ("more"), which shows its rule
 * and the goods it covers; a page opens the money-saved screen by its class name, which lists the orders a coupon
 * took money off.
 */
@RunWith(RobolectricTestRunner::class)
class CashbackTest {
    /**
     * A new server for each test, stopped in tearDown.
     */
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        SpUtils.editor = null   // a new Application each test: drop the shared editor of the last one's preferences
        server = ShopTestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * A depth-first search that returns the first view with the given id that is also shown, so
     * hidden copies of the same id are skipped. It returns null when none is visible.
     */
    private fun find(v: View, id: Int): View? {
        if (v.id == id && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), id)?.let { return it }
        return null
    }

    @Test
    fun cashbackFromCartRow() {
        // The stored session that signIn leaves behind supplies the bearer token sent below.
        val signedIn = ShopTestSupport.signIn()
        // ten chargers in the cart, as the add-to-cart dialog sends them
        val c = URL("http://127.0.0.1:18080/api/order/shopCart/productCountUpdate").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", "Bearer " + SpUtils.getString2("USERKEY"))
        c.outputStream.use { it.write("""{"productSkuId":10031,"productCount":10}""".toByteArray()) }
        // Opening the input stream sends the request and waits for the response; closing it right
        // away means the test ignores the body.
        c.inputStream.close()

        val home = Robolectric.buildActivity(HomeActivity::class.java, signedIn).setup().get()
        ShopTestSupport.click(home, R.id.navigation_cart)
        // The cart loads asynchronously, so the test polls until a visible "more" link exists.
        ShopTestSupport.waitUntil { find(home.window.decorView, R.id.tvMore) != null }
        find(home.window.decorView, R.id.tvMore)!!.performClick()
        val next = shadowOf(home).nextStartedActivity
        // The promotion id travels as a string extra of the started intent.
        assertEquals("901", next.getStringExtra("promotion_id"))

        val cashback = Robolectric.buildActivity(CashbackActivity::class.java, next).setup().get()
        val rows = cashback.findViewById<RecyclerView>(R.id.rv_list)
        // Waits until the promotion's goods list has rows, which means the page data has arrived.
        ShopTestSupport.waitUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        assertEquals("N1,000 back when you spend N35,000 on chargers", cashback.findViewById<TextView>(R.id.tv_describe).text.toString())
    }

    @Test
    fun moneySavedFromPage() {
        val h5 = H5BridgeTest.openMyShop()
        // Claims coupon 701, then makes a received order of 2 that uses it, so there is a saving
        // for the screen to list.
        ShopTestSupport.api(server, "api/marketing/goodsCoupon/getCoupon", """{"couponIds":["701"]}""")
        ShopTestSupport.receivedOrder(server, 2, "701")
        (shadowOf(h5.webView).getJavascriptInterface("android") as H5JsBridge).go2AnyActivity(SaveMoneyActivity::class.java.name)
        // visible() attaches the window, so the views get real sizes and the check on the record's
        // position means something.
        val saved = Robolectric.buildActivity(SaveMoneyActivity::class.java, shadowOf(h5).nextStartedActivity).setup().visible().get()
        // The records load through the refresh layout's automatic pull, which animates: the clock moves on while waiting.
        ShopTestSupport.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); find(saved.window.decorView, R.id.tvSaveMoneyRecordMoney) != null }
        val record = find(saved.window.decorView, R.id.tvSaveMoneyRecordMoney) as TextView
        assertEquals("Save ₦2,000", record.text.toString())
        val at = IntArray(2).also { record.getLocationInWindow(it) }
        // The record must have a non-zero size, and its bottom edge, its top plus its height, must
        // lie within the decor view.
        assertTrue(record.width > 0 && record.height > 0 && at[1] + record.height <= saved.window.decorView.height)
    }
}
