/*
 * Runs the guest and buyer search flows against a local ShopServer that is started before each
 * test and stopped after it. Each test opens HomeActivity, taps the Categories tab's search bar
 * and builds SearchActivity from the intent Home queued. The results helper then turns a typed
 * word into the SearchResultListActivity it launches. Goods reach the lists from the server
 * asynchronously, so the tests poll adapter data with waitUntil instead of sleeping. Cart changes
 * are confirmed by reading the server's stored cart, not the screen.
 */
package com.transsion.shopnc.goods.search

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.goods.dbr.DbrProductListActivity
import com.transsion.shopnc.goods.productlist.ProductListNewAdapter
import com.transsion.shopnc.home.HomeActivity
import org.json.JSONArray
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
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer
import java.time.Duration

/**
 * Job J14: a guest searches from the Categories tab's search bar and the result page shows the word and the matching
 * goods on screen, with the seller filter row's sellers; a word nothing matches shows the "you may like" goods.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class SearchGoodsTest {
    /**
     * Each test gets its own server from setUp; tearDown stops it so the next setUp can start a
     * new one.
     */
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
        // Robolectric does not start activities by itself, so the search screen is built from the
        // intent Home queued; visible() attaches the window, which lets the onScreen checks
        // measure positions.
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        assertTrue(listOf(R.id.iv_search_back, R.id.et_search, R.id.iv_search_search).all { ShopTestSupport.onScreen(search.findViewById(it)) })

        val results = results(search, "charger")
        val goods = results.findViewById<RecyclerView>(R.id.rvProductlist)
        // Elvis binds tighter than the comparison, so a missing adapter counts as 0 items. The
        // data list is checked as well because the item count can include header views (see
        // headerLayoutCount below).
        ShopTestSupport.waitUntil { goods.adapter?.itemCount ?: 0 > 0 && (goods.adapter as ProductListNewAdapter).data.isNotEmpty() }
        // Every entry is cast to Record, so any other entry type fails the test with a
        // ClassCastException.
        val titles = (goods.adapter as ProductListNewAdapter).data.map { (it as CartYouMayLikeBean.Record).title }
        assertEquals(listOf("Fast charger 20W"), titles)
        // This waits for the first result row and the search field to be laid out on screen, not
        // merely bound.
        ShopTestSupport.waitUntil { ShopTestSupport.onScreen(goods.getChildAt(0)) && ShopTestSupport.onScreen(results.findViewById(R.id.etProductSearch)) }
        ShopTestSupport.assertShows(results, "Lagos Mobile Hub", "Garki Fresh Supplies")   // each seller of the filter row

        // The Sellers tab: a seller's "Enter shop" opens its shop.
        results.findViewById<TabLayout>(R.id.tlProduct).getTabAt(1)!!.select()
        // Tab 1 is the Sellers tab. Its adapter must hold data before "Enter shop" can be found by
        // its text.
        ShopTestSupport.waitUntil { (results.sellerListFragment?.sellerAdapter?.data?.size ?: 0) > 0 }
        ShopTestSupport.clickText(results, "Enter shop")
        // The seller's id must reach the shop page as the seller_id extra.
        assertEquals("501", ShopTestSupport.started(DbrProductListActivity::class.java).getStringExtra("seller_id"))

        // A word nothing matches: the page shows its "you may like" goods instead.
        val liked = results(search, "trumpet").findViewById<RecyclerView>(R.id.rvYouMayLike)
        // Requiring the second child on screen proves the fallback list shows more than one card.
        ShopTestSupport.waitUntil { (liked.adapter as ProductListNewAdapter).data.isNotEmpty() && ShopTestSupport.onScreen(liked.getChildAt(1)) }
    }

    /** A buyer with the Nova Lite feature phone (one SKU) in the cart types a new count into its counter on the result
     *  page and sends it from the keyboard: the cart takes that count, from the goods list and from the "you may like" list. */
    @Test
    fun buyerTypesCountInResults() {
        // This test runs as a signed-in buyer, using the intent from signIn.
        val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.signIn()).setup().get()
        // The cart is seeded with count 5 before Home loads, so the counter starts from an
        // existing cart line.
        ShopTestSupport.post(server, "api/order/shopCart/save", """{"shopCartList":[{"productSkuId":"10021","productCount":5}]}""")
        ShopTestSupport.click(home, R.id.navigation_categories)
        ShopTestSupport.click(home, R.id.etSearch)
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        // "feature" finds the goods in the result list, while "trumpet" matches nothing and so
        // puts it in the you-may-like list. The counts 6 then 7 differ, so each pass proves its
        // own send rather than the earlier one.
        for ((word, list, count) in listOf(Triple("feature", R.id.rvProductlist, 6), Triple("trumpet", R.id.rvYouMayLike, 7))) {
            val goods = results(search, word).findViewById<RecyclerView>(list)
            // Reading the adapter through a lambda means each call sees whatever adapter the list
            // holds at that moment.
            val adapter = { goods.adapter as ProductListNewAdapter }
            ShopTestSupport.waitUntil { adapter().data.any { (it as CartYouMayLikeBean.Record).skuId == "10021" } }
            // The adapter position is the data index plus the header count. For example, data
            // index 2 with one header gives position 3.
            val at = adapter().data.indexOfFirst { (it as CartYouMayLikeBean.Record).skuId == "10021" } + adapter().headerLayoutCount
            goods.scrollToPosition(at)
            // Scrolling alone does not bind the row; waiting for the view holder ensures the
            // counter view exists.
            ShopTestSupport.waitUntil { goods.findViewHolderForAdapterPosition(at) != null }
            val counter = goods.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<EditText>(R.id.etNumberEditCount)
            counter.setText("$count")
            // Snapshotting the toast count lets the wait detect a new toast instead of one left
            // from the earlier pass.
            val toasts = ShadowToast.shownToastCount()
            // Calling onEditorAction with IME_ACTION_SEND stands in for the keyboard's send key.
            counter.onEditorAction(EditorInfo.IME_ACTION_SEND)
            ShopTestSupport.waitUntil { ShadowToast.shownToastCount() > toasts }
            assertEquals("Added to cart", ShadowToast.getTextOfLatestToast())
            assertEquals(count, JSONArray(server.buyerGoods(ShopTestSupport.PHONE, "cart")).getJSONObject(0).getInt("count"))
        }
    }

    /** Searches [word] from the search screen and opens the result page it starts. */
    private fun results(search: SearchActivity, word: String): SearchResultListActivity {
        search.findViewById<EditText>(R.id.et_search).setText(word)
        ShopTestSupport.click(search, R.id.iv_search_search)
        // Idling the main looper for one simulated second lets the search bar's animation finish
        // before the next activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // the search bar's animation
        val next = shadowOf(search).nextStartedActivity
        // The typed word must travel to the result page as the keyWord extra.
        assertEquals(word, next.getStringExtra("keyWord"))
        return Robolectric.buildActivity(SearchResultListActivity::class.java, next).setup().visible().get()
    }
}
