/*
 * Places an unpaid order through the server's HTTP API, then drives the order list and detail
 * screens to check the payment link and cancellation. After sign-in, placeOrder puts one SKU in
 * the cart, reads the cart row id and submits it, returning the child order id. The order list is
 * opened through OrderNavigator from a bare activity, and the first card opens its detail. The
 * detail's payment row must start this server's cashier page. Back on the list, the cancel dialog
 * is confirmed, and both the server's order detail and the card's status text must show the
 * cancellation.
 */
package com.transsion.shopnc.order

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.egatee.store.ShopTestSupport.post
import com.egatee.store.ShopTestSupport.started
import com.transsion.shopnc.env.h5.H5BrowseActivity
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
 * Job J19: from the account tab the buyer opens "My orders", sees the unpaid order, opens its detail (order number and
 * payment details within its scroll), where payment details asks the server for the order's cashier page, and cancels the order
 * from the list with a reason; the server marks it cancelled and the card shows the cancelled status.
 */
@RunWith(RobolectricTestRunner::class)
class OrderCancelTest {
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
    fun repayFromTheDetailThenCancelFromTheList() {
        ShopTestSupport.signIn()
        val orderId = placeOrder()
        // A blank Activity serves as the Context from which openOrderList starts MyOrderActivity;
        // started() then picks up that intent.
        val ctx = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        app.account.phone.OrderNavigator.openOrderList(ctx, 0, false)   // as the Account tab's order row does (Home does not build here yet)
        val orders = Robolectric.buildActivity(MyOrderActivity::class.java, started(MyOrderActivity::class.java)).setup().get()
        val list = { orders.findViewById<RecyclerView>(R.id.elv_orderlist) }
        // btn_start becoming visible marks that the list has loaded and the unpaid card is bound.
        ShopTestSupport.waitUntil { list()?.findViewById<TextView>(R.id.btn_start)?.visibility == View.VISIBLE }

        list()!!.getChildAt(0).performClick()                                   // the order's detail
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, started(OrderDetailActivity::class.java)).setup().get()
        val payment = { detail.findViewById<TextView>(R.id.tvPaymentDetail) }
        ShopTestSupport.waitUntil { payment().visibility == View.VISIBLE }
        val scroll = detail.findViewById<android.view.ViewGroup>(R.id.scrollView)
        // Scrolling by the content's full height brings the bottom rows into the scroll's
        // viewport, which onScreen checks.
        scroll.scrollTo(0, scroll.getChildAt(0).height)                          // the buyer scrolls down to the payment and order rows
        ShopTestSupport.waitUntil { ShopTestSupport.onScreen(payment()) && ShopTestSupport.onScreen(detail.findViewById(R.id.text2)) }
        payment().performClick()
        // The H5 page must load this server's cashier path with an orderNumber query.
        assertTrue(started(H5BrowseActivity::class.java).getStringExtra("LOADURL")!!.startsWith(server.baseUrl() + "cashier?orderNumber="))

        list()!!.findViewById<View>(R.id.btn_start).performClick()             // "Cancel order"
        // the dialog is a child of the order page inside the order screen's fragment
        val dialog = { orders.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<OrderCancelDialog>().firstOrNull() }
        ShopTestSupport.waitUntil { dialog() != null }
        dialog()!!.requireView().findViewById<View>(R.id.btn_ok).performClick()

        // Polls the server's order detail until its orderStatus field has the expected value,
        // since the cancel request completes asynchronously.
        ShopTestSupport.waitUntil { post(server, "api/order/order/getOrderDetailForAPPB2B?childOrderId=$orderId", "{}").contains("\"orderStatus\":901") }
        ShopTestSupport.waitUntil { list()?.findViewById<TextView>(R.id.status_tv)?.text?.toString() == orders.getString(R.string.cancelled) }
    }

    /** Puts one SKU in the cart and submits it for self pick-up (setup through the server); returns the child order id. */
    private fun placeOrder(): String {
        post(server, "api/order/shopCart/save", """{"shopCartList":[{"productSkuId":"10011","productCount":1}]}""")
        // The regex takes the id of the first cart entry; the !! fails the test if the listing has
        // no cartList in that shape.
        val cartId = Regex("\"cartList\":\\[\\{\"id\":\"(\\d+)\"").find(post(server, "api/order/shopCart/listShopCart", "{}"))!!.groupValues[1]
        // Submits that cart row with the seller and setting values fixed in the body; the
        // orderChildId in the response is the id the detail lookup in the test is keyed by.
        val r = post(server, "api/order/order/submit", """{"cartList":[{"id":"$cartId"}],"sellerSettingList":[{"sellerId":"501","deliveryType":1,"payType":1}]}""")
        return Regex("\"orderChildId\":\"(\\d+)\"").find(r)!!.groupValues[1]
    }

}
