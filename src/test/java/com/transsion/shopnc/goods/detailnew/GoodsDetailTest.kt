package com.transsion.shopnc.goods.detailnew

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.goods.categories.CategoryChildAdapter
import com.transsion.shopnc.home.HomeActivity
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
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ShopTestSupport.click(home, R.id.navigation_categories)
        val list = { home.findViewById<RecyclerView?>(R.id.rvChildCategory) }
        ShopTestSupport.waitUntil { (list()?.adapter as CategoryChildAdapter?)?.data?.isNotEmpty() == true && list()!!.childCount > 0 }
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals("1001", next.getStringExtra("spu_id"))

        val detail = Robolectric.buildActivity(GoodsDetailNewActivity::class.java, next).setup().get()
        val title = { detail.findViewById<TextView?>(R.id.goodsTitleNew)?.text?.toString() ?: "" }
        ShopTestSupport.waitUntil { title().isNotEmpty() }
        assertTrue(title(), title().startsWith("Nova X5 smartphone 64GB"))
        val shown = listOf(R.id.goodsTitleNew, R.id.tvGoodsDetailPriceNew, R.id.addToCartNew).map { detail.findViewById<TextView>(it) }
        ShopTestSupport.waitUntil { shown.all { ShopTestSupport.onScreen(it) } }
    }
}
