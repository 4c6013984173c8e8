/*
 * Robolectric tests of writing a review from a goods' detail on a 360 by 640 dp xhdpi screen with
 * native graphics, each with its own server and a cleared SpUtils editor. A signed-in buyer with a
 * received order opens the first Categories goods, taps the write-review row and builds
 * WriteReviewActivity from the intent the tap recorded. Photos come through the upload sheet,
 * whose album request is answered with a result that carries real PNG files. The main looper's
 * clock is moved on to get past the screen's click throttle. The second test answers the
 * permission request by hand with partial photo access.
 */
package com.transsion.shopnc.goods.review

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import shopserver.ShopServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Job J21: a buyer who received a phone opens its detail from the Categories tab, writes a review from the
 * detail's write-review row, marks it useful, replies to it and reads the reply in the replies dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WriteReviewTest {
    /**
     * A new server per test, stopped in tearDown.
     */
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        // Cleared before the server starts, so SpUtils does not reuse the editor it holds from the
        // previous test's Application.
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
        // The received order exists before Home and the detail load, so the detail sees it when it
        // first fetches its data.
        ShopTestSupport.receivedOrder(server)
        val home = Robolectric.buildActivity(HomeActivity::class.java, signedIn).setup().get()
        val list = ShopTestSupport.categoryGoods(home)
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(GoodsDetailNewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        // write
        val writeRow = { detail.findViewById<View?>(R.id.rlWriteReview) }
        // The row becomes visible only after the detail's data arrives.
        ShopTestSupport.waitUntil { writeRow()?.visibility == View.VISIBLE }
        writeRow()!!.performClick()
        val write = Robolectric.buildActivity(WriteReviewActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        ShopTestSupport.assertShows(write, "Upload pictures", "Submit")

        // two photos from the album through the photo sheet, uploaded
        ShopTestSupport.click(write, R.id.tvAddPic)
        // The photo sheet is a dialog fragment tagged "upload" on the write screen's manager.
        val sheet = (write.supportFragmentManager.findFragmentByTag("upload") as UploadPhotoDialog).requireView()
        check(ShopTestSupport.onScreen(sheet, "Select from album") && ShopTestSupport.onScreen(sheet, "Take a photo"))
        // Both media permissions are granted before the album tap, so the tap finds access already
        // given.
        shadowOf(write.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        // Moves the main looper's clock on by one second before the sheet's row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sheet.findViewById<View>(R.id.clSelectPhoto).performClick()
        // Two real 40 by 30 PNG files in the cache directory, so the upload has files to read.
        val photos = (1..2).map { n -> File(write.cacheDir, "p$n.png").apply { outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } } }
        // Answers the album's request with ImageItems under "extra_result_items", each holding one
        // photo's path.
        shadowOf(write).receiveResult(shadowOf(write).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("extra_result_items", ArrayList(photos.map { ImageItem().apply { path = it.path } })))
        // The sheet's Upload text shows once photos have been picked.
        ShopTestSupport.waitUntil { ShopTestSupport.onScreen(sheet, "Upload") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sheet.findViewById<View>(R.id.tvUpload).performClick()
        // The screen's selectedImages holds both photos only after the upload finishes.
        ShopTestSupport.waitUntil { write.selectedImages.size == 2 }
        write.findViewById<EditText>(R.id.tvFeedBack).setText("Sharp screen, long battery")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // the screen's click throttle
        ShopTestSupport.click(write, R.id.tvSendReview)
        // The server holds exactly one review from this buyer.
        ShopTestSupport.waitUntil { JSONArray(server.buyerGoods(ShopTestSupport.PHONE, "reviews")).length() == 1 }
        assertEquals("Sharp screen, long battery", JSONArray(server.buyerGoods(ShopTestSupport.PHONE, "reviews")).getJSONObject(0).getString("feedback"))

        // read (the detail reloads its reviews on the review event), like
        val reviews = detail.findViewById<LinearLayout>(R.id.llReviewContent)
        // A lambda, because the review list is rebuilt when the detail reloads.
        val review = { reviews.getChildAt(0) }
        // The detail reloads its reviews after the review is posted, so the test waits for one
        // row.
        ShopTestSupport.waitUntil { reviews.childCount == 1 }

        // its photos: shown on a tap, both laid out in the grid
        val toggle = review().findViewById<TextView>(R.id.tvShowPhoto)
        // The toggle must be scrollable into view, and "Show photos" must be on screen before the
        // tap.
        check(ShopTestSupport.scrolledOnScreen(toggle) && ShopTestSupport.onScreen(detail.window.decorView, "Show photos"))
        toggle.performClick()
        val grid = review().findViewById<RecyclerView>(R.id.clPhotos)
        // Both grid cells must be laid out with a nonzero width, not only added.
        ShopTestSupport.waitUntil { grid.childCount == 2 && (0..1).all { grid.getChildAt(it).findViewById<View>(R.id.imPic).width > 0 } }
        assertEquals("Hide photos", toggle.text.toString())
        review().findViewById<View>(R.id.cbUseful).performClick()
        // The label reads "Useful (1)" once the like is counted.
        ShopTestSupport.waitUntil { review().findViewById<TextView>(R.id.cbUseful).text.toString() == "Useful (1)" }

        // reply, then read it in the replies dialog
        check(ShopTestSupport.scrolledOnScreen(review().findViewById(R.id.tvReply)) && ShopTestSupport.onScreen(review(), "Reply"))
        review().findViewById<View>(R.id.tvReply).performClick()
        // Runs the pending main-thread work so the reply dialog's fragment is added before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val reply = detail.supportFragmentManager.findFragmentByTag("replyDialog") as WriteReplyDialogFragment
        reply.requireView().findViewById<EditText>(R.id.etReply).setText("Thanks, which charger?")
        reply.requireView().findViewById<View>(R.id.imSend).performClick()
        // The reply count on the review rises to 1 after sending.
        ShopTestSupport.waitUntil { review().findViewById<TextView>(R.id.tvReplies).text.toString() == "Replies (1)" }
        review().findViewById<View>(R.id.tvReplies).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The replies dialog is found by its "replies" tag on the detail's manager.
        val replies = detail.supportFragmentManager.findFragmentByTag("replies") as RepliesDialogFragment
        ShopTestSupport.waitUntil { replies.repliesAdapter?.data?.size == 1 }
        assertEquals("Thanks, which charger?", replies.repliesAdapter!!.data[0].replyMessage)
        // Each reply row has its own Reply action, held in a view that also has the id tvReplies.
        val answer = replies.recyclerView.getChildAt(0).findViewById<TextView>(R.id.tvReplies)
        check(ShopTestSupport.onScreen(answer) && answer.text.toString() == "Reply")
        answer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping it opens a new reply dialog instance, different from the first, and that dialog
        // is visible.
        check(detail.supportFragmentManager.findFragmentByTag("replyDialog").let { it != reply && it!!.isVisible })
    }

    @Test
    fun albumOpensWithAccessToSelectedPhotosOnly() {
        val signedIn = ShopTestSupport.signIn()
        ShopTestSupport.receivedOrder(server)
        val home = Robolectric.buildActivity(HomeActivity::class.java, signedIn).setup().get()
        ShopTestSupport.categoryGoods(home)()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(GoodsDetailNewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        ShopTestSupport.waitUntil { detail.findViewById<View?>(R.id.rlWriteReview)?.visibility == View.VISIBLE }
        detail.findViewById<View>(R.id.rlWriteReview).performClick()
        val write = Robolectric.buildActivity(WriteReviewActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // the screen's click throttle
        ShopTestSupport.click(write, R.id.tvAddPic)
        val sheet = (write.supportFragmentManager.findFragmentByTag("upload") as UploadPhotoDialog).requireView()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // No media permission has been granted in this test, so the tap asks for one.
        sheet.findViewById<View>(R.id.clSelectPhoto).performClick()

        // the buyer lets the app see some photos only (Android 14's "Select photos"): the album opens
        val asked = shadowOf(write).lastRequestedPermission
        shadowOf(write.application).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        // Grants only READ_MEDIA_VISUAL_USER_SELECTED and reports every other requested permission
        // as denied.
        write.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            asked.requestedPermissions.map { if (it == Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray())
        shadowOf(Looper.getMainLooper()).idle()
        // The album grid is started for a result even with access to selected photos only.
        assertEquals(ImageGridActivity::class.java.name, shadowOf(write).nextStartedActivityForResult?.intent?.component?.className)
    }
}
