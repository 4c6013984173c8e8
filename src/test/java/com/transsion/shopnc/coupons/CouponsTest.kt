/*
 * Drives the coupon flows against a ShopServer started before each test and stopped after it:
 * claiming a coupon from a goods' coupon sheet, claiming it from the home page's coupon module,
 * and My coupons retrying after a failed load. Each test signs in through ShopTestSupport and
 * builds every screen with Robolectric from the intent the previous screen started. It waits with
 * waitUntil for the asynchronous loads and claims before asserting. The server's side is read
 * through buyerList for the signed-in phone, where the claimed coupon appears as id 701.
 */
package com.transsion.shopnc.coupons

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.egatee.store.ShopTestSupport.waitUntil
import com.transsion.shopnc.coupons.activity.CouponsActivity
import com.transsion.shopnc.coupons.adapter.CouponsAdapterMy
import com.transsion.shopnc.coupons.fragment.CouponsNewFragment
import com.transsion.shopnc.goods.detailnew.CouponDialogFragment
import com.transsion.shopnc.goods.detailnew.GoodsDetailNewActivity
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.TabHomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/**
 * Job J23: the signed-in buyer claims a coupon from a goods' coupon sheet (the server holds it), and the
 * Account tab's coupons entry opens My coupons with its three tabs (unused, used, expired), the unused one listing it.
 */
@RunWith(RobolectricTestRunner::class)
class CouponsTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        // Paired with tearDown, so each test runs against a server that lives only as long as that
        // test.
        server = ShopTestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun claimOnGoodsThenOpenMyCoupons() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.signIn()).setup().get()
        val list = ShopTestSupport.categoryGoods(home)
        // list is a lambda that looks up the goods list, so it can be null. Clicking its first row
        // starts the goods detail screen, whose intent started() then hands over.
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(GoodsDetailNewActivity::class.java, ShopTestSupport.started(GoodsDetailNewActivity::class.java)).setup().get()
        // The coupons entry is only clicked once the detail bean has loaded with at least one
        // coupon.
        waitUntil { detail.detailBean?.couponList?.isNotEmpty() == true }
        ShopTestSupport.click(detail, R.id.coupons)
        // The sheet is found by the tag it is shown under, so a change to that tag breaks the cast
        // here.
        val sheet = detail.supportFragmentManager.findFragmentByTag("couponDialogFragment") as CouponDialogFragment
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rvCoupon)
        // The first row has no view holder until the sheet's list has data and is laid out.
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The claim reaches the server asynchronously. The buyer's coupon list is polled until it
        // holds id 701.
        waitUntil { server.buyerList(ShopTestSupport.PHONE, "coupons").contains("\"id\":701") }
        assertTrue(ShopTestSupport.onScreen(sheet.requireView().findViewById(R.id.tvCouponClose)))     // the sheet's close shows

        ShopTestSupport.click(home, R.id.navigation_account)
        ShopTestSupport.click(home, R.id.couponView)
        val coupons = Robolectric.buildActivity(CouponsActivity::class.java, ShopTestSupport.started(CouponsActivity::class.java)).setup().get()
        // Three pages, one for each of unused, used and expired.
        assertEquals(3, coupons.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        // The activity's findViewById returns the first rlvCoupons in the view tree, and the test
        // takes that to be the unused tab's list.
        val unused = coupons.findViewById<RecyclerView>(R.id.rlvCoupons)        // the first tab's list: the coupon held
        waitUntil { ShopTestSupport.onScreen(unused.findViewHolderForAdapterPosition(0)?.itemView) }
        // Only the one coupon claimed above is listed.
        assertEquals(1, (unused.adapter as CouponsAdapterMy).data.size)
    }

    /** My coupons opened while the shop is down shows the failure; once it is back, a tap on it lists the coupon held. */
    @Test
    fun retryAfterAFailedLoad() {
        ShopTestSupport.signIn()
        // The coupon is claimed through the API before the screen opens, so the test does not need
        // the goods flow.
        ShopTestSupport.api(server, "api/marketing/goodsCoupon/getCoupon", """{"couponIds":["701"]}""")
        // While maintenance is on, the load below fails and the empty view shows the failure text.
        server.maintenance(true)
        val coupons = Robolectric.buildActivity(CouponsActivity::class.java).setup().get()
        // couponType 1 selects the unused tab's fragment.
        val unused = coupons.supportFragmentManager.fragments.filterIsInstance<CouponsNewFragment>().first { it.couponType == 1 }
        // Returns the empty view's text view only while it shows load_more_failed, otherwise null.
        // It serves as both the wait condition and the view whose parent is tapped to retry.
        val failed = { unused.adapter?.emptyView?.findViewById<TextView>(R.id.tvEmptyViewContent)?.takeIf { it.text.toString() == coupons.getString(R.string.load_more_failed) } }
        waitUntil { failed() != null }
        // The server comes back before the tap, so the retry's load succeeds.
        server.maintenance(false)
        (failed()!!.parent as android.view.View).performClick()
        // The retry lists the single coupon claimed through the API.
        waitUntil { unused.adapter!!.data.size == 1 }
    }

    /** The For you page's coupon module: the buyer scrolls to it, sees its validity and claims its coupon; the server holds it. */
    @Test
    fun claimFromHomeCouponModule() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.signIn()).setup().get()
        // "navigation0" is the tag the home tab's fragment is found under.
        val tabHome = home.supportFragmentManager.findFragmentByTag("navigation0") as TabHomeFragment
        // Looked up again on each call, because the For you page and its view may not exist yet.
        val page = { tabHome.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull { it.tabPosition == 0 }?.view }
        // On each call it scrolls rvContent to its last item, where the coupon module is, and
        // returns the module's button. It is null until the list has an adapter.
        val get = { page()?.findViewById<RecyclerView>(R.id.rvContent)?.takeIf { it.adapter != null }?.let { it.scrollToPosition(it.adapter!!.itemCount - 1); it.findViewById<TextView>(R.id.tvUseNow) } }
        waitUntil { get()?.isShown == true }
        val at = IntArray(2).also { get()!!.getLocationInWindow(it) }
        // The button has a height, and its top lies between 0 and the window's height, so it is
        // actually on screen.
        assertTrue(get()!!.height > 0 && at[1] in 0 until home.window.decorView.height)
        assertEquals(home.getString(R.string.get_coupon), get()!!.text.toString())
        // its validity: claimed today, for the coupon's 30 days
        val day = { d: Int -> java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.ENGLISH).format(java.util.Date(System.currentTimeMillis() + d * 86400000L)) }
        // day(d) formats now plus d days of 86,400,000 ms each. day(0)~day(30) is therefore today
        // through 30 days from today, in MM/dd/yyyy.
        assertTrue(ShopTestSupport.onScreen(page()!!, day(0) + "~" + day(30)))
        get()!!.performClick()
        // The claim has finished once the server holds id 701 and the button's text has turned to
        // received.
        waitUntil { server.buyerList(ShopTestSupport.PHONE, "coupons").contains("\"id\":701") && get()?.text?.toString() == home.getString(R.string.received) }
    }
}
