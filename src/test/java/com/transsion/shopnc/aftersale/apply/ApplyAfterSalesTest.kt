package com.transsion.shopnc.aftersale.apply

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.address.AddressManageActivity
import com.transsion.shopnc.aftersale.list.AfterSalesListActivity
import com.transsion.shopnc.aftersale.list.AfterSalesListFragment
import com.transsion.shopnc.aftersale.select.SelectAfterSalesTypeActivity
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.utils.SpUtils
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import shopserver.ShopServer
import java.io.File
import java.time.Duration

/**
 * Job J20: a delivered order's item, from the account tab's after-sales list, through the type choice
 * (return) to the application form (quantity buttons, photo, description, pick-up address); each screen shows
 * its words; the server holds the return and the success screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")   // a phone's screen: the goods rows' thumbnails are 80dp
class ApplyAfterSalesTest {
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

    @Test
    fun returnADeliveredItem() {
        val apply = returnForm(server, 2, 2) { screen ->
            val words = if (screen is SelectAfterSalesTypeActivity) listOf("Repair", "Exchange", "Return") else listOf("Apply", "Processing", "Records")
            ShopTestSupport.assertShows(screen, *words.toTypedArray())
            if (screen is AfterSalesListActivity) {   // the order's other goods, the phones, once the buyer scrolls the list
                screen.findViewById<RecyclerView>(R.id.rvAfterSales).scrollBy(0, 500)
                ShopTestSupport.assertShows(screen, "Nova X5 smartphone 64GB")
            }
        }
        ShopTestSupport.assertShows(apply, "Refund quantity", "Reason")
        // three taps on + stop at the 2 received, one tap on - leaves 1
        repeat(3) { ShopTestSupport.click(apply, R.id.ivApplyAfterSalePlus) }
        assertEquals("2", apply.findViewById<EditText>(R.id.etApplyAfterSaleNum).text.toString())
        ShopTestSupport.click(apply, R.id.ivApplyAfterSaleminus)
        // the pick-up address row opens the address book to choose another
        ShopTestSupport.click(apply, R.id.viewApplyAfterSaleAddress)
        assertEquals(AddressManageActivity::class.java.name, shadowOf(apply).nextStartedActivity.component?.className)

        // a photo from the album
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val images = apply.findViewById<RecyclerView>(R.id.rvAfterSalesImage)
        images.measure(0, 0); images.layout(0, 0, 1080, 1920)
        images.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivApplyAfterSaleAdd).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val photo = File.createTempFile("goods", ".png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47)) }
        shadowOf(apply).receiveResult(shadowOf(apply).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        ShopTestSupport.waitUntil { apply.imagePaths.isNotEmpty() }
        check(ShopTestSupport.scrolledOnScreen(images.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ivApplyAfterSaleDetele))) { "the photo's delete is not on screen" }

        apply.findViewById<EditText>(R.id.etApplyAftereReason).setText("The screen is cracked")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val submit = apply.findViewById<View>(R.id.tvApplyAfterSaleSubmit)
        submit.requestRectangleOnScreen(Rect(0, 0, submit.width, submit.height), true) // scrolled to, as the buyer does
        ShopTestSupport.assertShows(apply, "Submit")
        ShopTestSupport.click(apply, R.id.tvApplyAfterSaleSubmit)
        ShopTestSupport.started(SubmitSuccessActivity::class.java) // the success page follows the held application

        val held = JSONArray(server.buyerList(ShopTestSupport.PHONE, "afterSales")).getJSONObject(0)
        assertEquals(3, held.getInt("type"))
        assertEquals(1, held.getJSONArray("productItemList").getJSONObject(0).getInt("applyNum"))
        assertEquals("The screen is cracked", held.getString("applyRemark"))
    }

    @Test
    fun aPhotoChosenFromAPhotosSlotStaysWithItsAddress() {
        val apply = returnForm(server, 1)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val images = apply.findViewById<RecyclerView>(R.id.rvAfterSalesImage)
        // a photo from the add slot, then one more from a tap on that photo
        for (n in 1..2) {
            images.measure(0, 0); images.layout(0, 0, 1080, 1920)
            images.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivApplyAfterSaleAdd).performClick()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
            val photo = File.createTempFile("goods", ".png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47)) }
            shadowOf(apply).receiveResult(shadowOf(apply).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            ShopTestSupport.waitUntil { apply.imagePaths.size == n }
        }
        // the photo shown first is deleted: the one left on screen is the one the application sends
        images.measure(0, 0); images.layout(0, 0, 1080, 1920)
        images.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivApplyAfterSaleDetele).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(apply.selectedItems[0].img), apply.imagePaths)
    }

    companion object {
        /** Home's account tab, then its after-sales list. */
        fun afterSalesList(signedIn: Intent): AfterSalesListActivity {
            val home = Robolectric.buildActivity(HomeActivity::class.java, signedIn).setup().get()
            home.findViewById<View>(R.id.navigation_account).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            ShopTestSupport.click(home, R.id.after_sale_tv)
            return Robolectric.buildActivity(AfterSalesListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        }

        /**
         * Signs in with [count] phones (and [powerBanks] power banks) received in one order, then goes from the account tab's after-sales list to the return form of the
         * first; [seen] is given the list and the type page once they show their goods.
         */
        fun returnForm(server: ShopServer, count: Int, powerBanks: Int = 0, seen: (Activity) -> Unit = {}): ApplyAfterSalesActivity {
            val signedIn = ShopTestSupport.signIn()
            if (powerBanks > 0) ShopTestSupport.api(server, "api/order/shopCart/productCountUpdate", """{"productSkuId":10041,"productCount":$powerBanks}""")
            ShopTestSupport.receivedOrder(server, count)
            val list = afterSalesList(signedIn)
            val page = list.supportFragmentManager.fragments.filterIsInstance<AfterSalesListFragment>().first()
            ShopTestSupport.waitUntil { (page.listAdapter?.data?.size ?: 0) > 0 }
            seen(list)
            val rows = page.requireView().findViewById<RecyclerView>(R.id.rvAfterSales)
            rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvAfterSalesItemApply).performClick()

            val type = Robolectric.buildActivity(SelectAfterSalesTypeActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
            ShopTestSupport.waitUntil { type.afterSalesPrepareBean != null }
            seen(type)
            ShopTestSupport.click(type, R.id.llReturnOfGoods)
            val apply = Robolectric.buildActivity(ApplyAfterSalesActivity::class.java, shadowOf(type).nextStartedActivity).setup().get()
            ShopTestSupport.waitUntil { apply.prepareBean != null && apply.refundAddress != null }
            return apply
        }
    }
}
