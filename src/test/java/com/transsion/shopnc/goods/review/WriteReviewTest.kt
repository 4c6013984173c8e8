package com.transsion.shopnc.goods.review

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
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
 * Job J21: a buyer who received a phone opens its detail from the Categories tab, writes a review from the
 * detail's write-review row, marks it useful, replies to it and reads the reply in the replies dialog.
 */
@RunWith(RobolectricTestRunner::class)
class WriteReviewTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        SpUtils.editor = null
        server = ShopTestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun writeLikeAndReplyToAReview() {
        val signedIn = ShopTestSupport.signIn()
        ShopTestSupport.receivedOrder(server)
        val home = Robolectric.buildActivity(HomeActivity::class.java, signedIn).setup().get()
        val list = ShopTestSupport.categoryGoods(home)
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(GoodsDetailNewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        // write
        val writeRow = { detail.findViewById<View?>(R.id.rlWriteReview) }
        ShopTestSupport.waitUntil { writeRow()?.visibility == View.VISIBLE }
        writeRow()!!.performClick()
        val write = Robolectric.buildActivity(WriteReviewActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        ShopTestSupport.assertShows(write, "Upload pictures", "Submit")
        write.findViewById<EditText>(R.id.tvFeedBack).setText("Sharp screen, long battery")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // the screen's click throttle
        ShopTestSupport.click(write, R.id.tvSendReview)
        ShopTestSupport.waitUntil { JSONArray(server.buyerGoods(ShopTestSupport.PHONE, "reviews")).length() == 1 }
        assertEquals("Sharp screen, long battery", JSONArray(server.buyerGoods(ShopTestSupport.PHONE, "reviews")).getJSONObject(0).getString("feedback"))

        // read (the detail reloads its reviews on the review event), like
        val reviews = detail.findViewById<LinearLayout>(R.id.llReviewContent)
        val review = { reviews.getChildAt(0) }
        ShopTestSupport.waitUntil { reviews.childCount == 1 }
        review().findViewById<View>(R.id.cbUseful).performClick()
        ShopTestSupport.waitUntil { review().findViewById<TextView>(R.id.cbUseful).text.toString() == "Useful (1)" }

        // reply, then read it in the replies dialog
        review().findViewById<View>(R.id.tvReply).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val reply = detail.supportFragmentManager.findFragmentByTag("replyDialog") as WriteReplyDialogFragment
        reply.requireView().findViewById<EditText>(R.id.etReply).setText("Thanks, which charger?")
        reply.requireView().findViewById<View>(R.id.imSend).performClick()
        ShopTestSupport.waitUntil { review().findViewById<TextView>(R.id.tvReplies).text.toString() == "Replies (1)" }
        review().findViewById<View>(R.id.tvReplies).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val replies = detail.supportFragmentManager.findFragmentByTag("replies") as RepliesDialogFragment
        ShopTestSupport.waitUntil { replies.repliesAdapter?.data?.size == 1 }
        assertEquals("Thanks, which charger?", replies.repliesAdapter!!.data[0].replyMessage)
    }
}
