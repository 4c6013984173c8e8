/*
 * Robolectric tests of the goods detail screen on a 360 by 640 dp screen, each run against its own
 * server. Every test opens Home, reaches the Categories goods list through categoryGoods and taps
 * a card. It builds GoodsDetailNewActivity from the intent that Home recorded and waits for the
 * title to load. The guest tests check the detail's main fields, its recommendations and the Log
 * in bar. The buyer test checks the price format and switches SKU in the spec dialog, which
 * changes the title.
 */
package com.transsion.shopnc.goods.detailnew

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.member.account.login.LoginRegisterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer

/** Job J15: a guest taps a goods in the Categories tab and its detail shows the goods' title, price and add-to-cart button on screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class GoodsDetailTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopTestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun guestOpensGoodsDetail() {
        // No sign-in intent is given, so Home opens as a guest.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = ShopTestSupport.categoryGoods(home)
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(home).nextStartedActivity
        // The first card in the list carries spu id "1001".
        assertEquals("1001", next.getStringExtra("spu_id"))

        val detail = Robolectric.buildActivity(GoodsDetailNewActivity::class.java, next).setup().get()
        val title = { detail.findViewById<TextView?>(R.id.goodsTitleNew)?.text?.toString() ?: "" }
        // The title is filled in only after the detail's data arrives.
        ShopTestSupport.waitUntil { title().isNotEmpty() }
        // The actual title is passed as the failure message; startsWith allows for the SKU's name
        // that can follow the title.
        assertTrue(title(), title().startsWith("Nova X5 smartphone 64GB"))
        val shown = listOf(R.id.goodsTitleNew, R.id.tvGoodsDetailPriceNew, R.id.addToCartNew).map { detail.findViewById<TextView>(it) }
        // Each field is checked against the screen, not only for being present in the layout.
        ShopTestSupport.waitUntil { shown.all { ShopTestSupport.onScreen(it) } }

        // A "you may like" card opens that goods' detail.
        val card = { detail.findViewById<RecyclerView>(R.id.rvGoodsCommend).getChildAt(0)?.findViewById<View>(R.id.clYouMayLikeRoot) }
        ShopTestSupport.waitUntil { card() != null }
        assertTrue(ShopTestSupport.scrolledOnScreen(card()!!))
        card()!!.performClick()
        // A recommendation opens another GoodsDetailNewActivity on top of the current one.
        assertEquals(GoodsDetailNewActivity::class.java.name, shadowOf(detail).nextStartedActivity.component?.className)
    }

    /** A guest taps the detail's "Log in" bar and the sign-in opens. */
    @Test
    fun guestLogsInFromGoodsDetail() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ShopTestSupport.categoryGoods(home)()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(GoodsDetailNewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        ShopTestSupport.waitUntil { detail.findViewById<TextView?>(R.id.goodsTitleNew)?.text?.isNotEmpty() == true }
        ShopTestSupport.assertShows(detail, "Log in")
        // The "Log in" bar is the view with id rlGroupNew.
        detail.findViewById<View>(R.id.rlGroupNew).performClick()
        assertEquals(LoginRegisterActivity::class.java.name, shadowOf(detail).nextStartedActivity?.component?.className)
    }

    /** A buyer sees the goods' price once with its currency, opens the spec row and switches to the other SKU. */
    @Test
    fun buyerSwitchesSkuFromSpecDialog() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.signIn()).setup().get()
        val list = ShopTestSupport.categoryGoods(home)
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(GoodsDetailNewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val title = { detail.findViewById<TextView?>(R.id.goodsTitleNew)?.text?.toString() ?: "" }
        ShopTestSupport.waitUntil { title().isNotEmpty() }
        // The price is shown once, with its currency sign, a space and thousands grouped by
        // commas.
        assertEquals("₦ 95,000", detail.findViewById<TextView>(R.id.tvGoodsDetailPriceNew).text.toString())

        // Tapping the spec row opens the dialog tagged addToCartDialog on the detail's own
        // fragment manager.
        detail.findViewById<View>(R.id.sepcification).performClick()
        // The fragment's view exists only after its transaction has run, so the test waits for it.
        ShopTestSupport.waitUntil { detail.supportFragmentManager.findFragmentByTag("addToCartDialog")?.view != null }
        val dialog = detail.supportFragmentManager.findFragmentByTag("addToCartDialog") as AddToCartDialog
        val skus = dialog.requireView().findViewById<RecyclerView>(R.id.rvSku)
        ShopTestSupport.waitUntil { skus.childCount == 2 }
        val at = IntArray(2).also { skus.getLocationInWindow(it) }
        // The SKU list has a height, and its top lies above the bottom of the dialog's window.
        assertTrue(skus.height > 0 && at[1] < dialog.dialog!!.window!!.decorView.height)
        // Position 1 is the second of the goods' two SKUs.
        val blue = skus.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Blue", blue.findViewById<TextView>(R.id.tvItemSpecName).text.toString())
        blue.performClick()
        // Choosing the SKU reloads the detail, and the title gains that SKU's name.
        ShopTestSupport.waitUntil { title() == "Nova X5 smartphone 64GB Blue" }
    }
}
