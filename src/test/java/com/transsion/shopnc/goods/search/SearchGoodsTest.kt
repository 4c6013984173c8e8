package com.transsion.shopnc.goods.search

import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.goods.productlist.ProductListNewAdapter
import com.transsion.shopnc.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import java.time.Duration

/** Job J14: a guest searches from the Categories tab's search bar and the result list shows the matching goods. */
@RunWith(RobolectricTestRunner::class)
class SearchGoodsTest {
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
    fun guestSearchesGoods() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ShopTestSupport.click(home, R.id.navigation_categories)
        ShopTestSupport.click(home, R.id.etSearch)
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        search.findViewById<EditText>(R.id.et_search).setText("charger")
        ShopTestSupport.click(search, R.id.iv_search_search)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // the search bar's animation
        val next = shadowOf(search).nextStartedActivity
        assertEquals("charger", next.getStringExtra("keyWord"))

        val results = Robolectric.buildActivity(SearchResultListActivity::class.java, next).setup().visible().get()
        val goods = results.findViewById<RecyclerView>(R.id.rvProductlist)
        ShopTestSupport.waitUntil { goods.adapter?.itemCount ?: 0 > 0 && (goods.adapter as ProductListNewAdapter).data.isNotEmpty() }
        val titles = (goods.adapter as ProductListNewAdapter).data.map { (it as CartYouMayLikeBean.Record).title }
        assertEquals(listOf("Fast charger 20W"), titles)
    }
}
