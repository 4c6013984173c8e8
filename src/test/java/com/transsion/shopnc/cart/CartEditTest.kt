/*
 * Checks that a cart quantity raised with the plus button is stored by the local shop server and
 * shown in the list. The test saves one unit to the cart through the API, then opens the cart
 * screen from a plain activity. It waits for the row and the check-out bar to lay out, taps plus
 * once, and waits for the list and the server to both report 2. The row helpers search the
 * recycler's attached children, so they return null until a row is laid out, and the waits rely on
 * that.
 */
package com.transsion.shopnc.cart

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.egatee.store.ShopTestSupport.post
import com.egatee.store.ShopTestSupport.started
import com.transsion.shopnc.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/**
 * Job J17: the signed-in buyer opens the cart tab, sees the goods in the cart with the check-out bar below them and
 * raises a quantity with the plus button; the server keeps the new count and the cart shows it.
 */
@RunWith(RobolectricTestRunner::class)
class CartEditTest {
    /**
     * Started fresh in setUp and stopped in tearDown for every test.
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
    fun plusRaisesTheCountOnTheServerAndInTheList() {
        ShopTestSupport.signIn()
        // Seeds the signed-in buyer's cart with one unit before any screen opens, so the first
        // load already shows a count of 1.
        post(server, "api/order/shopCart/save", """{"shopCartList":[{"productSkuId":"10011","productCount":1}]}""")
        val home = openCart()
        val list = home.findViewById<RecyclerView>(R.id.rv_list)
        ShopTestSupport.waitUntil { countView(list)?.text?.toString() == "1" }
        val checkout = home.findViewById<View>(R.id.tv_checkout)      // the total bar sits below the list, not over it
        // The bar must be on screen, and its top must be at or below the list's bottom edge, which
        // is the list's top plus its height.
        ShopTestSupport.waitUntil { ShopTestSupport.onScreen(checkout) && top(checkout) >= top(list) + list.height }

        countRow(list)!!.findViewById<View>(R.id.tvNumberEditViewAdd).performClick()

        ShopTestSupport.waitUntil { countView(list)?.text?.toString() == "2" }
        // Reads the cart back from the server and checks that the stored count is now 2, not just
        // the number on screen.
        assertTrue(post(server, "api/order/shopCart/listShopCart", "{}").contains("\"productCount\":2"))
    }

    /** For now the cart's own screen, as goods pages open it (Home, whose cart tab hosts the same fragment, does not build here yet). */
    private fun openCart(): android.app.Activity {
        // A bare activity serves only as the context that launch starts the cart screen from.
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        CartListActivity.launch(from)
        // started returns the intent that launch recorded, and the cart screen is built from it.
        return Robolectric.buildActivity(CartListActivity::class.java, started(CartListActivity::class.java)).setup().get()
    }

    /**
     * Goes through the attached children in order and returns the first one holding a plus button,
     * or null while no row is laid out.
     */
    private fun countRow(list: RecyclerView): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.tvNumberEditViewAdd) != null }

    private fun countView(list: RecyclerView): TextView? = countRow(list)?.findViewById(R.id.etNumberEditViewCount)

    /**
     * Index 1 of getLocationInWindow's result is the view's top edge, in window coordinates.
     */
    private fun top(view: View): Int = IntArray(2).also { view.getLocationInWindow(it) }[1]


}
