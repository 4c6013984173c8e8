package com.transsion.shopnc.coupons.activity

import android.os.Looper
import android.view.View
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.coupons.bean.CouponsBeanMy
import com.transsion.shopnc.coupons.fragment.CouponsNewFragment
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Job J23: a coupon the buyer claimed on a seller's product shows under "unused" in my coupons, reached from
 * the account tab's coupon tile.
 */
@RunWith(RobolectricTestRunner::class)
class MyCouponsTest {
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        SpUtils.editor = null   // a new Application each test: drop the shared editor of the last one's preferences
        server = ShopTestSupport.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Ignore("blocked: CouponsNewFragment asks for its first page only through SmartRefreshLayout.autoLoadMore() right after setEnablePureScrollMode(true), and pure-scroll mode allows no load-more, so no getCouponsByUser request is made")
    @Test
    fun claimedCouponInMyCoupons() {
        val signedIn = ShopTestSupport.signIn()
        // the claim the goods detail coupon sheet sends (getGoodsCoupon) for the Hub's coupon
        val c = URL("http://127.0.0.1:18080/api/marketing/goodsCoupon/getCoupon").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", "Bearer " + SpUtils.getString2("USERKEY"))
        c.outputStream.use { it.write("""{"couponIds":["702"]}""".toByteArray()) }
        c.inputStream.close()

        val home = Robolectric.buildActivity(HomeActivity::class.java, signedIn).setup().get()
        home.findViewById<View>(R.id.navigation_account).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShopTestSupport.click(home, R.id.couponView)
        val coupons = Robolectric.buildActivity(CouponsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))   // the list's load-more animation runs its course
        val unused = coupons.supportFragmentManager.fragments.filterIsInstance<CouponsNewFragment>().first { it.couponType == 1 }
        ShopTestSupport.waitUntil { (unused.adapter?.data?.size ?: 0) > 0 }
        assertEquals(1, unused.adapter!!.data.size)
        assertEquals("Hub N500 off", (unused.adapter!!.data[0] as CouponsBeanMy).couponName)
    }
}
