/*
 * Robolectric tests of a seller's shop page and of Home's marketing sub-page, each run against its
 * own ShopServer. The shop test starts from a signed-out Home and builds DbrProductListActivity
 * from the intent that the route call started. It waits for the shop name and for the content
 * list's items, then checks texts, on-screen positions and what the search bar hands on. The
 * sub-page test opens HomeSecondActivity through its start helper and moves the main looper's
 * clock on while it waits for modules.
 */
package com.transsion.shopnc.goods.dbr

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.facebook.login.widget.g_2
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.home.HomeSecondActivity
import android.os.Looper
import java.time.Duration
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
import org.robolectric.annotation.GraphicsMode
import shopserver.ShopServer

/** Job J12: a seller's shop page shows the shop and its goods, and searches within the shop; a marketing sub-page shows its modules. */
@RunWith(RobolectricTestRunner::class)
class SellerShopTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() { server = ShopTestSupport.startServer() }

    @After
    fun tearDown() { server.stop() }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shopPageShowsSellerAndGoods() {
        // An empty Intent carries no sign-in, so Home opens signed out.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup().get()
        g_2.j(home, "501", "9501", null)          // the shop card's route (goods detail, seller list, cart)
        // The shop page is built from the intent that the preceding call started from Home.
        val shop = Robolectric.buildActivity(DbrProductListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // requireViewById throws when the info fragment's view is missing, so the test fails at
        // once rather than later.
        val page = shop.requireViewById<android.view.View>(R.id.shopInfoFragment)
        // The name is filled in only after the shop's data arrives from the server.
        ShopTestSupport.waitUntil { shop.findViewById<TextView>(R.id.tvShopInfoName).text.isNotEmpty() }
        assertEquals("Lagos Mobile Hub", shop.findViewById<TextView>(R.id.tvShopInfoName).text.toString())
        ShopTestSupport.waitUntil { (page.findViewById<RecyclerView>(R.id.rvContent).adapter?.itemCount ?: 0) > 0 }
        ShopTestSupport.assertShows(shop, "Lagos Mobile Hub", "2348011110000", "Cart", "Deals")
        assertTrue(ShopTestSupport.onScreen(shop.findViewById(R.id.ivBack)))
        // Collects every view under the window whose text holds the goods title; the first one is
        // taken as the shop's own card.
        val goods = ArrayList<android.view.View>().also { shop.window.decorView.findViewsWithText(it, "Fast charger 20W", android.view.View.FIND_VIEWS_WITH_TEXT) }
        // the shop's first goods shows its title and price on the first screen once its seller's picture has come
        val card = goods.first().parent as android.view.View
        ShopTestSupport.waitUntil { card.findViewById<android.widget.ImageView>(R.id.ivGoodsSeller).drawable != null }
        ShopTestSupport.assertShows(shop, "Fast charger 20W")
        assertTrue(ShopTestSupport.onScreen(card.findViewById(R.id.tvHomeGoodPrice)))
        // Checked within the page's scroll, unlike the window-only onScreen check above.
        assertTrue(ShopTestSupport.scrolledOnScreen(goods.first()))    // the shop's first goods, within the page's scroll

        // Tapping the shop's search bar starts search for this seller only.
        ShopTestSupport.click(shop, R.id.etHomeSearch)
        val search = shadowOf(shop).nextStartedActivity
        assertEquals("com.transsion.shopnc.goods.search.SearchActivity", search.component?.className)
        // The "501" given to the route call is carried on to search as seller_id.
        assertEquals("501", search.getStringExtra("seller_id"))
    }

    @Test
    fun subPageShowsItsModules() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup().get()
        // The start helper records its intent on Home; the next line builds the sub-page from it.
        HomeSecondActivity.start(home, "home")
        val second = Robolectric.buildActivity(HomeSecondActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The page loads through the refresh layout's automatic pull, which animates: the clock moves on while waiting.
        ShopTestSupport.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            (second.findViewById<RecyclerView>(R.id.rvContent).adapter?.itemCount ?: 0) > 0 }
        // The "home" key gives a sub-page titled "Home".
        assertEquals("Home", second.findViewById<TextView>(R.id.tvTitle).text.toString())
        ShopTestSupport.assertShows(second, "Home", "Deals")
    }
}
