package com.transsion.shopnc.order.confirm

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.egatee.store.ShopTestSupport.post
import com.egatee.store.ShopTestSupport.started
import com.transsion.shopnc.cart.CartFragment
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.home.HomeActivity
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer
import java.time.Duration

/**
 * Job J18: from the cart the buyer checks out, picks the seller's delivery method, submits the order
 * and is handed to the web cashier of the new order; the server holds the order, unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    private lateinit var server: ShopServer
    private lateinit var controller: ActivityController<OrderConfirmationActivity>

    @Before
    fun setUp() {
        server = ShopTestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun submitHandsTheNewOrderToTheCashier() {
        val confirm = checkout()
        val rows = confirm.findViewById<RecyclerView>(R.id.orderConfirmGoodsRv)
        pickDelivery(confirm, rows)
        // The invoice row opens the invoice page, which lists the buyer's invoices under its title and choices.
        post(server, "api/user/userInvoice/save", """{"invoiceType":2,"invoiceTitle":"Ada Stores Ltd","invoiceContent":2}""")
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        ShopTestSupport.waitUntil { rows.findViewById<View>(R.id.invoice) != null }
        rows.findViewById<View>(R.id.invoice).performClick()
        val invoice = Robolectric.buildActivity(InvoiceManagerActivity::class.java, shadowOf(confirm).nextStartedActivity).setup().get()
        ShopTestSupport.waitUntil { invoice.findViewById<RecyclerView>(R.id.rv_list).childCount > 0 }
        ShopTestSupport.assertShows(invoice, "Invoice", "No need for invoice", "Need an invoice", "Company Ada Stores Ltd Goods category", "Add a new invoice", "Confirm")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))     // the submit button ignores taps in quick succession
        ShopTestSupport.click(confirm, R.id.orderSubmit)

        val cashier = started(H5BrowseActivity::class.java)
        assertTrue(cashier.getStringExtra("LOADURL")!!.startsWith(server.baseUrl() + "cashier?orderNumber="))
        val orders = post(server, "api/order/order/listOrderListForAPP", """{"orderStatus":["101"],"current":1,"size":10}""")
        assertTrue(orders, orders.contains("\"id\":\"" + cashier.getStringExtra("orderID") + "\"") && orders.contains("\"payAmount\":\"190000.00\""))
        // Back on the cashier asks first; "Yes" leaves the payment and opens the unpaid order.
        val page = Robolectric.buildActivity(H5BrowseActivity::class.java, cashier).setup().get()
        page.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAlertConfirm).performClick()
        assertTrue(page.isFinishing)
        started(com.transsion.shopnc.order.OrderDetailActivity::class.java)
    }

    /** With a claimed coupon the checkout takes it; the coupon sheet opens with it selected and its amount off. */
    @Test
    fun couponSheetOpensWithTheTakenCouponsAmount() {
        val confirm = checkout(claim = "701")
        val rows = confirm.findViewById<RecyclerView>(R.id.orderConfirmGoodsRv)
        rows.scrollToPosition(confirm.adapter.data.indexOfFirst { it is RvCouponItem })
        ShopTestSupport.waitUntil { rows.findViewById<View>(R.id.tvCoupon) != null }
        rows.findContainingItemView(rows.findViewById(R.id.tvCoupon))!!.performClick()
        ShopTestSupport.waitUntil { confirm.couponFragment?.view != null }
        val summary = confirm.couponFragment!!.requireView().findViewById<TextView>(R.id.tvCouponSummary).text.toString()
        assertEquals(confirm.getString(R.string.coupon_selected_summary, 1, 1, AppConfig.currencySymbol.toString() + " 2000.00"), summary)
    }

    /** A buyer with no invoice adds a company invoice on the invoice page; the new invoice shows in the list. */
    @Test
    fun addedInvoiceShowsInTheList() {
        val confirm = checkout()
        val rows = confirm.findViewById<RecyclerView>(R.id.orderConfirmGoodsRv)
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        ShopTestSupport.waitUntil { rows.findViewById<View>(R.id.invoice) != null }
        rows.findViewById<View>(R.id.invoice).performClick()
        val invoice = Robolectric.buildActivity(InvoiceManagerActivity::class.java, shadowOf(confirm).nextStartedActivity).setup().get()
        val list = invoice.findViewById<RecyclerView>(R.id.rv_list)
        ShopTestSupport.waitUntil { list.adapter != null }
        ShopTestSupport.click(invoice, R.id.tvAdd)
        ShopTestSupport.waitUntil { invoice.selectedContentType != null }
        ShopTestSupport.click(invoice, R.id.company_tv)
        invoice.findViewById<EditText>(R.id.et_content).setText("Kano Traders")
        ShopTestSupport.click(invoice, R.id.confirm_button)
        ShopTestSupport.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        ShopTestSupport.click(invoice, R.id.ivClose)       // the form closes; the list has the page again
        ShopTestSupport.assertShows(invoice, "Company Kano Traders Goods details")
    }

    /** Turning the screen with the delivery dialogs open closes them, as they come back with no goods, pickup point or confirm. */
    @Test
    fun turnedScreenClosesTheDeliveryDialogs() {
        val confirm = checkout()
        val dlg = deliveryDialog(confirm, confirm.findViewById<RecyclerView>(R.id.orderConfirmGoodsRv))
        // A pickup point out of the cart's phones opens the remove dialog over it, as its confirm does.
        val pickUp = dlg.selfPickUpAddresses!![0].copy(noStockSku = mutableListOf(10011L))
        RemoveProductDialog(dlg.sellerId, dlg.selfPickUpAddresses, dlg.deliverMethodList, 1, dlg.extraOptions, pickUp, dlg.selectionCallback).show(dlg.parentFragmentManager, "removeProduct")
        shadowOf(Looper.getMainLooper()).idle()
        val turned = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(turned.supportFragmentManager.fragments.none { it is ChooseDeliveryMethodDialog || it is RemoveProductDialog })
    }

    /** Turning the screen with the submit tip open, the two shops paid in different ways, closes it, as it comes back with no shops. */
    @Test
    fun turnedScreenClosesTheSubmitTip() {
        val confirm = checkout(cart = """{"productSkuId":"10011","productCount":2},{"productSkuId":"10051","productCount":1}""")
        val rows = confirm.findViewById<RecyclerView>(R.id.orderConfirmGoodsRv)
        for (shop in 1..2) {    // "Delivery" for each shop, then "Pay on delivery" for the second
            rows.scrollToPosition(shop)
            ShopTestSupport.waitUntil { rows.findViewHolderForAdapterPosition(shop) != null }
            pickDelivery(confirm, rows.findViewHolderForAdapterPosition(shop)!!.itemView)
        }
        rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.payment).performClick()
        ShopTestSupport.waitUntil { confirm.supportFragmentManager.fragments.any { it is PayListDialog } }
        val payList = confirm.supportFragmentManager.fragments.filterIsInstance<PayListDialog>().first()
        payList.requireView().findViewById<RecyclerView>(R.id.rv_list).getChildAt(1).findViewById<View>(R.id.tvName).performClick()
        payList.dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))     // the submit button ignores taps in quick succession
        ShopTestSupport.click(confirm, R.id.orderSubmit)
        assertTrue(confirm.supportFragmentManager.fragments.any { it is OrderSummitTipDialog })
        val turned = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(turned.supportFragmentManager.fragments.none { it is OrderSummitTipDialog })
    }

    /** Opens the delivery dialog from the first shop row in [rows], on the confirmation screen [confirm]. */
    private fun deliveryDialog(confirm: OrderConfirmationActivity, rows: View): ChooseDeliveryMethodDialog {
        rows.findViewById<View>(R.id.llSelectDeliveryMethod).performClick()
        ShopTestSupport.waitUntil { confirm.supportFragmentManager.fragments.any { it is ChooseDeliveryMethodDialog } }
        return confirm.supportFragmentManager.fragments.filterIsInstance<ChooseDeliveryMethodDialog>().first()
    }

    /** Picks "Delivery" in that shop's delivery dialog and waits until checkout has reloaded with it. */
    private fun pickDelivery(confirm: OrderConfirmationActivity, rows: View) {
        val dialog = deliveryDialog(confirm, rows)
        dialog.rvDeliveryMethod.getChildAt(0).performClick()                // "Delivery"
        dialog.tvConfirmDeliveryMethod.performClick()
        ShopTestSupport.waitUntil { confirm.loadingDialog == null && confirm.supportFragmentManager.fragments.none { it is ChooseDeliveryMethodDialog } }
    }

    /** Signs in with two phones (or the lines of [cart]) in the cart (and the coupon [claim], if any, claimed), checks out from the cart and waits for the confirmation rows. */
    private fun checkout(claim: String? = null, cart: String = """{"productSkuId":"10011","productCount":2}"""): OrderConfirmationActivity {
        ShopTestSupport.signIn()
        if (claim != null) post(server, "api/marketing/goodsCoupon/getCoupon", """{"couponIds":["$claim"]}""")
        post(server, "api/order/shopCart/save", """{"shopCartList":[$cart]}""")
        val app = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        com.transsion.shopnc.cart.CartListActivity.launch(app)   // the cart screen goods pages open (Home does not build here yet)
        val home = Robolectric.buildActivity(com.transsion.shopnc.cart.CartListActivity::class.java, started(com.transsion.shopnc.cart.CartListActivity::class.java)).setup().get()
        val cart = home.supportFragmentManager.fragments.filterIsInstance<CartFragment>().first()
        ShopTestSupport.waitUntil { cart.viewModel.cartItems != null }
        ShopTestSupport.click(home, R.id.tv_checkout)

        val confirmIntent = started(OrderConfirmationActivity::class.java)
        controller = Robolectric.buildActivity(OrderConfirmationActivity::class.java, confirmIntent).setup()
        val confirm = controller.get()
        ShopTestSupport.waitUntil { confirm.findViewById<RecyclerView>(R.id.orderConfirmGoodsRv).findViewById<View>(R.id.llSelectDeliveryMethod) != null }
        return confirm
    }

}
