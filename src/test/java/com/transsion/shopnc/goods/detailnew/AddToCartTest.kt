/*
 * Robolectric tests of adding goods to a signed-in buyer's cart from three places, each checked
 * against the cart the ShopServer holds for the buyer's phone. The first goes through the
 * Categories list: it selects the Accessories tab, taps the charger's cart button and finds the
 * AddToCartDialog nested in Home's fragments. It raises the first SKU's count there before adding.
 * The second opens a goods' detail and steps its counter with "+" and "-", each step changing the
 * server's cart. The third scrolls a Home card's Add button into view and checks the cart, the
 * cart tab's badge and the toast.
 */
package com.transsion.shopnc.goods.detailnew

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.goods.categories.CategoryChildAdapter
import com.transsion.shopnc.home.HomeActivity
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/**
 * Job J16: a signed-in buyer taps a goods' cart button in the Categories list, raises the first SKU's count in the
 * add-to-cart dialog (to its minimum) and adds it to the cart; on a goods' detail the counter's "+" and "-" change the cart;
 * on Home a single-SKU goods card's Add puts it in the cart.
 */
@RunWith(RobolectricTestRunner::class)
class AddToCartTest {
    /**
     * A new server per test, so every test starts with an empty cart.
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
    fun buyerAddsSkuFromCategoryList() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.signIn()).setup().get()
        // categoryGoods opens the Categories tab and returns a lambda that gives the current goods
        // RecyclerView.
        val list = ShopTestSupport.categoryGoods(home)
        // The second tab, Accessories: Fast charger 20W (minimum 10) has two SKUs, so its cart button opens the dialog.
        val tabs = home.findViewById<RecyclerView>(R.id.rvCategoryNoImageTab)
        // A tab has no view holder until it is scrolled into view, so the test scrolls first and
        // waits for the holder.
        tabs.scrollToPosition(1)
        ShopTestSupport.waitUntil { tabs.findViewHolderForAdapterPosition(1) != null }
        tabs.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The charger's index in the current adapter, found by SKU id, or -1 while the tab's goods
        // have not loaded.
        val charger = { (list()?.adapter as CategoryChildAdapter?)?.data?.indexOfFirst { (it as CartYouMayLikeBean.Record).skuId == "10031" } ?: -1 }
        // A holder exists only once the list has laid out more child views than that index.
        ShopTestSupport.waitUntil { charger() >= 0 && list()!!.childCount > charger() }
        val cartButton = list()!!.findViewHolderForAdapterPosition(charger())!!.itemView.findViewById<android.view.View>(R.id.ivItemProductListAddToCart)
        // The button must be scrolled into view before the click counts as the user's tap.
        ShopTestSupport.waitUntil { ShopTestSupport.scrolledOnScreen(cartButton) }
        cartButton.performClick()
        // The dialog sits two fragment levels below Home's fragments, so the search walks child
        // managers twice and keeps only AddToCartDialog instances.
        val dialogs = {
            home.supportFragmentManager.fragments.flatMap { f: Fragment -> f.childFragmentManager.fragments }
                .flatMap { f: Fragment -> f.childFragmentManager.fragments }.filterIsInstance<AddToCartDialog>()
        }
        ShopTestSupport.waitUntil { dialogs().isNotEmpty() }
        // single() fails the test if more than one dialog opened.
        val dialog = dialogs().single()
        val specs = { dialog.view?.findViewById<RecyclerView?>(R.id.rvDialogAddToCartSpec) }
        // Both the adapter's items and laid-out rows are needed before a row's holder can be read.
        ShopTestSupport.waitUntil { specs()?.adapter?.itemCount ?: 0 > 0 && specs()!!.childCount > 0 }

        val row = specs()!!.findViewHolderForAdapterPosition(0)!!.itemView
        val plus = row.findViewById<android.view.View>(R.id.tvNumberEditViewAdd)
        ShopTestSupport.waitUntil { ShopTestSupport.scrolledOnScreen(plus) }
        // One tap on "+" from an empty count jumps to the goods' minimum of 10 rather than to 1.
        plus.performClick()
        ShopTestSupport.waitUntil { true }
        assertEquals("10", row.findViewById<TextView>(R.id.etNumberEditViewCount).text.toString())
        dialog.requireView().findViewById<android.view.View>(R.id.tvAddToCart).performClick()
        // Waits both for a single cart line on the server and for the dialog to be removed.
        ShopTestSupport.waitUntil { JSONArray(server.buyerGoods(ShopTestSupport.PHONE, "cart")).length() == 1 && !dialog.isAdded }
        val line = JSONArray(server.buyerGoods(ShopTestSupport.PHONE, "cart")).getJSONObject(0)
        // The one line is the charger's SKU at its minimum count.
        assertEquals(10031, line.getInt("skuId"))
        assertEquals(10, line.getInt("count"))
    }

    @Test
    fun buyerStepsCountOnGoodsDetail() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.signIn()).setup().get()
        val list = ShopTestSupport.categoryGoods(home, 2)
        // The second goods, Nova Lite feature phone: one SKU, minimum 5.
        list()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The detail is built from the intent that the card tap recorded on Home.
        val detail = Robolectric.buildActivity(GoodsDetailNewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val count = { detail.findViewById<TextView>(R.id.etNumberEditCount).text.toString() }
        val cart = { server.buyerGoods(ShopTestSupport.PHONE, "cart") }
        ShopTestSupport.waitUntil { detail.findViewById<TextView?>(R.id.goodsTitleNew)?.text?.isNotEmpty() == true }

        // From zero, "+" goes straight to the minimum of 5, and the server's cart holds that
        // count.
        detail.findViewById<android.view.View>(R.id.tvNumberEditAdd).performClick()
        ShopTestSupport.waitUntil { count() == "5" }
        assertEquals(5, JSONArray(cart()).getJSONObject(0).getInt("count"))
        // "-" at the minimum takes the count back to zero and removes the cart line, rather than
        // keeping a count of 4.
        detail.findViewById<android.view.View>(R.id.tvNumberEditRemove).performClick()
        ShopTestSupport.waitUntil { count() == "0" && JSONArray(cart()).length() == 0 }
    }

    @Test
    fun buyerAddsFromHomeCard() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.signIn()).setup().get()
        // Only a shown view counts, since pages that are not visible can hold copies of the same
        // title.
        val title = { ArrayList<View>().also { home.window.decorView.findViewsWithText(it, "Nova Lite feature phone", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown } }
        ShopTestSupport.waitUntil { title() != null }
        // The For you page's card of the Nova Lite feature phone (one SKU, minimum 5); its Add scrolled to the page's top.
        var card: View = title()!!
        // Walks up from the title to the view whose parent is a RecyclerView, which is the card.
        while (card.parent !is RecyclerView) card = card.parent as View
        // From the card upward, the first ancestor with id rvContent is the page list.
        val page = generateSequence(card.parent as View) { it.parent as? View }.first { it.id == R.id.rvContent } as RecyclerView
        val add = card.findViewById<TextView>(R.id.tvSingleGoodsAddToCart)
        // Scrolls by the gap between the Add button's y and the page's y; for example, 900 minus
        // 150 scrolls 750 pixels, so the button lands at the page's top.
        page.scrollBy(0, IntArray(2).also { add.getLocationInWindow(it) }[1] - IntArray(2).also { page.getLocationInWindow(it) }[1])
        ShopTestSupport.waitUntil { ShopTestSupport.onScreen(add) }

        add.performClick()
        val cart = { JSONArray(server.buyerGoods(ShopTestSupport.PHONE, "cart")) }
        // The cart tab's badge number must also reach 1, not only the server's cart.
        ShopTestSupport.waitUntil { cart().length() == 1 && home.bottomNavigationView.getBadge(R.id.navigation_cart)?.number == 1 }
        // The single-SKU goods is added as SKU 10021 at its minimum of 5.
        assertEquals(10021, cart().getJSONObject(0).getInt("skuId"))
        assertEquals(5, cart().getJSONObject(0).getInt("count"))
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast())
    }
}
