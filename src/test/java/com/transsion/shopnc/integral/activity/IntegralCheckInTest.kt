package com.transsion.shopnc.integral.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Job J30: from the account tab's E-points row to the points list, then "earn more points" to the daily
 * check-in, which the server records for today and the screen confirms.
 */
@RunWith(RobolectricTestRunner::class)
class IntegralCheckInTest {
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

    @Test
    fun checkInFromEPoints() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.signIn()).setup().get()
        home.findViewById<View>(R.id.navigation_account).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShopTestSupport.click(home, R.id.tvEPoint)
        val list = Robolectric.buildActivity(IntegralListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        ShopTestSupport.assertShows(list, "Earn more E-points")
        ShopTestSupport.click(list, R.id.btnEarnMorePoints)
        val clock = Robolectric.buildActivity(IntegralClockActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()

        ShopTestSupport.waitUntil { server.buyerList(ShopTestSupport.PHONE, "checkIns").contains(SimpleDateFormat("yyyy-MM-dd").format(Date())) }
        ShopTestSupport.waitUntil { clock.findViewById<TextView>(R.id.tvTopTip).text.isNotEmpty() }
        assertEquals(clock.getString(R.string.clock_tip_msg5), clock.findViewById<TextView>(R.id.tvTopTip).text.toString())
        ShopTestSupport.assertShows(clock, "Check in", "E-points")
    }

    /** On the points list the tab tapped is the one marked: spending, then earnings. */
    @Test
    fun tappedTabIsMarked() {
        val list = Robolectric.buildActivity(IntegralListActivity::class.java).setup().get()
        val marked = { listOf(R.id.tvEarnings, R.id.tvSpending, R.id.tvAllHistory).map { list.findViewById<TextView>(it).isEnabled } }
        ShopTestSupport.click(list, R.id.llSpending)
        assertEquals(listOf(false, true, false), marked())
        ShopTestSupport.click(list, R.id.llEarnings)
        assertEquals(listOf(true, false, false), marked())
    }
}
