package com.transsion.shopnc.goods.review

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.goods.categories.CategoryChildAdapter
import com.transsion.shopnc.goods.detailnew.GoodsDetailNewActivity
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.utils.SpUtils
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Job J21: a buyer who received a phone opens its detail from the Categories tab, taps "write a review", rates it,
 * writes a few words and sends them; the server holds the review.
 */
@RunWith(RobolectricTestRunner::class)
class WriteReviewTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopTestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** A call to the stand-in server as the signed-in buyer; returns the reply's data. */
    private fun api(path: String, body: String = "{}"): Any {
        val c = URL("http://127.0.0.1:18080/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", "Bearer " + SpUtils.getString2("USERKEY"))
        c.outputStream.use { it.write(body.toByteArray()) }
        return JSONObject(c.inputStream.bufferedReader().readText()).get("data")
    }

    /** One Nova X5 (Black) bought, paid on delivery and received, through the server's cart, checkout and order routes. */
    private fun receivedPhone() {
        api("api/order/shopCart/productCountUpdate", """{"productSkuId":10011,"productCount":1,"addCart":true}""")
        val line = (api("api/order/shopCart/listShopCart") as JSONObject).getJSONArray("shopCartItemList")
            .getJSONObject(0).getJSONArray("cartList").getJSONObject(0).getString("id")
        val address = (api("api/user/receiveaddress/listbuyeraddress") as JSONArray).getJSONObject(0).getString("id")
        val order = api("api/order/order/submit", """{"cartList":[{"id":"$line"}],"receiveAddressId":"$address",
            "sellerSettingList":[{"sellerId":"501","payType":2}],"orderType":0}""") as JSONObject
        api("api/order/order/childOrderSign?childOrderId=" + order.getString("orderChildId"))
    }

    @Test
    fun buyerReviewsAReceivedPhone() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.signIn()).setup().get()
        receivedPhone()
        ShopTestSupport.click(home, R.id.navigation_categories)
        val list = { home.findViewById<RecyclerView?>(R.id.rvChildCategory) }
        ShopTestSupport.waitUntil { (list()?.adapter as CategoryChildAdapter?)?.data?.isNotEmpty() == true && list()!!.childCount > 0 }
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(GoodsDetailNewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val write = { detail.findViewById<View?>(R.id.rlWriteReview) }
        ShopTestSupport.waitUntil { write()?.visibility == View.VISIBLE }
        write()!!.performClick()

        val review = Robolectric.buildActivity(WriteReviewActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        review.findViewById<EditText>(R.id.tvFeedBack).setText("Good phone, fast delivery")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // the screen lets a button act once per half second
        ShopTestSupport.click(review, R.id.tvSendReview)
        ShopTestSupport.waitUntil { JSONArray(server.buyerGoods(ShopTestSupport.PHONE, "reviews")).length() == 1 }
        val saved = JSONArray(server.buyerGoods(ShopTestSupport.PHONE, "reviews")).getJSONObject(0)
        assertEquals("Good phone, fast delivery", saved.getString("feedback"))
        assertEquals(10011, saved.getInt("skuId"))
    }
}
