package com.transsion.shopnc.goods.detailnew

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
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
import shopserver.ShopServer

/** Job J16: a signed-in buyer taps a goods' cart button in the Categories list, raises the first SKU's count with its + (on screen) in the add-to-cart dialog and adds it to the cart. */
@RunWith(RobolectricTestRunner::class)
class AddToCartTest {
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
        ShopTestSupport.click(home, R.id.navigation_categories)
        val list = { home.findViewById<RecyclerView?>(R.id.rvChildCategory) }
        ShopTestSupport.waitUntil { (list()?.adapter as CategoryChildAdapter?)?.data?.isNotEmpty() == true && list()!!.childCount > 0 }
        // The first goods (Nova X5) has two SKUs: its cart button opens the dialog.
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ivItemProductListAddToCart).performClick()
        val dialogs = {
            home.supportFragmentManager.fragments.flatMap { f: Fragment -> f.childFragmentManager.fragments }
                .flatMap { f: Fragment -> f.childFragmentManager.fragments }.filterIsInstance<AddToCartDialog>()
        }
        ShopTestSupport.waitUntil { dialogs().isNotEmpty() }
        val dialog = dialogs().single()
        val specs = { dialog.view?.findViewById<RecyclerView?>(R.id.rvDialogAddToCartSpec) }
        ShopTestSupport.waitUntil { specs()?.adapter?.itemCount ?: 0 > 0 && specs()!!.childCount > 0 }

        val plus = specs()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.tvNumberEditViewAdd)
        ShopTestSupport.waitUntil { ShopTestSupport.onScreen(plus) }
        plus.performClick()
        ShopTestSupport.waitUntil { true }
        dialog.requireView().findViewById<android.view.View>(R.id.tvAddToCart).performClick()
        ShopTestSupport.waitUntil { JSONArray(server.buyerGoods(ShopTestSupport.PHONE, "cart")).length() == 1 }
        val line = JSONArray(server.buyerGoods(ShopTestSupport.PHONE, "cart")).getJSONObject(0)
        assertEquals(10011, line.getInt("skuId"))
        assertEquals(1, line.getInt("count"))
    }
}
