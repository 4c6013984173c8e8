package com.transsion.shopnc.salesman

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.salesman.bean.BasePageResp
import com.transsion.shopnc.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import shopserver.ShopServer

/**
 * Job J29: the account tab lists the buyer's salesman (tapping call opens the dialer with the number) and
 * the salesman's visit records.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MySalesmanTest {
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
    fun salesmanAndVisitRecords() {
        val home = accountTab()
        ShopTestSupport.click(home, R.id.my_salesman_tv)
        val salesman = Robolectric.buildActivity(MySalesmanActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val rv = salesman.findViewById<RecyclerView>(R.id.rvSalesman)
        ShopTestSupport.assertShows(salesman, "Call")   // the salesman row's call word, tapped where it shows
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvSalesmanCall).performClick()
        val dial = shadowOf(salesman).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:2348033330000", dial.dataString)

        val visits = visitRecords(home)
        assertEquals("Tunde B.", visits.listAdapter.data[0].salesmanName)
    }

    /** Pulling the visit records down asks for page 1 again, not the page after the one shown. */
    @Test
    fun visitRecordsRefreshFromPageOne() {
        val visits = visitRecords(accountTab())
        val shown = visits.viewModel.followRecords.value
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(visits.findViewById(R.id.spFollowRecordRefreshLayout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val reply = { visits.viewModel.followRecords.value!!.takeIf { it !== shown }?.data as BaseResponseBean<*>? }
        ShopTestSupport.waitUntil { reply() != null }
        assertEquals(1, (reply()!!.data as BasePageResp<*>).current)
        assertEquals("Tunde B.", visits.listAdapter.data.single().salesmanName)
    }

    /** Home, signed in, on its account tab once the tab's menu has loaded. */
    private fun accountTab(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.signIn()).setup().get()
        home.findViewById<View>(R.id.navigation_account).performClick()
        ShopTestSupport.waitUntil { com.transsion.shopnc.fragment.AccountFragment.sharedList != null }
        return home
    }

    /** The visit records the account tab opens, once they show. */
    private fun visitRecords(home: HomeActivity): FollowRecordListActivity {
        ShopTestSupport.click(home, R.id.tv_my_visit_record)
        val visits = Robolectric.buildActivity(FollowRecordListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        ShopTestSupport.waitUntil { visits.listAdapter.data.isNotEmpty() }
        return visits
    }
}
