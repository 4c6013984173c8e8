/*
 * A Robolectric test of a guest browsing the Categories tab on a 360 by 640 dp xhdpi screen,
 * rendered with native graphics so that view sizes and window positions are real. Home opens
 * without a sign-in intent, the Categories tab is clicked, and the test waits until both the left
 * group list and the goods list hold data. It then checks a card's layout against the tab bar,
 * sorts by Sales, picks a child category on the left and switches business tabs. Each step reads
 * titles from the records in the goods adapter.
 */
package com.transsion.shopnc.goods.categories

import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import shopserver.ShopServer

/** Job J13: a guest opens the Categories tab, picks a child category on the left and sees its goods, then another business tab's goods. */
@RunWith(RobolectricTestRunner::class)
class CategoryBrowseTest {
    /**
     * A new server per test, stopped in tearDown.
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
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun guestBrowsesCategoryGoods() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ShopTestSupport.click(home, R.id.navigation_categories)
        val groups = home.findViewById<ExpandableListView>(R.id.categoryLeftElv)
        // A lambda, because the goods list and its adapter can be replaced and must be looked up
        // again on every call.
        val goods = { home.findViewById<RecyclerView?>(R.id.rvChildCategory)?.adapter as CategoryChildAdapter? }
        // The groups and the goods load from the server separately, so both counts must be above
        // zero before the test goes on.
        ShopTestSupport.waitUntil { groups.expandableListAdapter?.groupCount ?: 0 > 0 && goods()?.data?.size ?: 0 > 0 }
        // two rows of cards fit the screen once the pictures have come: the stand-in's two goods a category fill the
        // first row, whose card shows whole, and a second row's title would show above the tab bar
        val card = { home.findViewById<RecyclerView>(R.id.rvChildCategory).getChildAt(0) }
        // The card's height changes once its picture is drawn, so the layout checks wait for the
        // drawable.
        ShopTestSupport.waitUntil { card()?.findViewById<ImageView>(R.id.ivGoodsSeller)?.drawable != null }
        ShopTestSupport.assertShows(home, "Nova X5 smartphone 64GB")
        assertTrue(ShopTestSupport.onScreen(card().findViewById(R.id.ivItemProductListAddToCart)))
        // Reads the window y of the first card and of the bar's Categories item; for example, a
        // card at y 300 and a bar at y 1100 leave 800 pixels for the rows.
        val (top, bar) = listOf<View>(card(), home.findViewById(R.id.navigation_categories)).map { v -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        // The card's top, plus its full height, plus the bottom of a title taken inside the card,
        // must end at or above the tab bar.
        assertTrue(top + card().height + card().findViewById<View>(R.id.tvItemProductListName).bottom <= bar)

        // the sort row above the goods: Sales puts the better seller (Nova Lite, 800 sold) first
        ShopTestSupport.assertShows(home, "Overall", "Price", "Sales")
        // Reads the title of the current adapter's first record on every call, so it follows a
        // re-sort.
        val first = { (goods()!!.data[0] as CartYouMayLikeBean.Record).title }
        assertEquals("Nova X5 smartphone 64GB", first())
        ShopTestSupport.clickText(home, "Sales")
        ShopTestSupport.waitUntil { first() == "Nova Lite feature phone" }

        // Group 0 is "Smartphones", expanded; its second child is "Feature phones".
        val childRow = groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1))
        // performItemClick at that flat row goes through the same listener as a tap on the row.
        groups.performItemClick(groups.getChildAt(childRow), childRow, 0)
        // Held from here on, so the wait watches this adapter's data shrink to the chosen child's
        // single goods.
        val adapter = goods()!!
        ShopTestSupport.waitUntil { adapter.data.size == 1 }
        assertEquals("Nova Lite feature phone", (adapter.data[0] as CartYouMayLikeBean.Record).title)

        // the business tabs sit side by side inside the window; the Groceries tab shows its goods
        val tabs = home.findViewById<RecyclerView>(R.id.rvCategoryNoImageTab)
        // Only tab views that are laid out are searched, so the Groceries tab must already be
        // among them.
        val groceries = (0 until tabs.childCount).map { tabs.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvCategoryTab).text.toString() == "Groceries" }
        val at = IntArray(2).also { groceries.getLocationInWindow(it) }
        // The tab has a width, and its left and right edges both lie within the window's root
        // view.
        assertTrue(groceries.width > 0 && at[0] >= 0 && at[0] + groceries.width <= groceries.rootView.width)
        groceries.performClick()
        ShopTestSupport.waitUntil { goods()?.data?.any { (it as CartYouMayLikeBean.Record).title == "Cola soft drink 35cl crate" } == true }
    }
}
