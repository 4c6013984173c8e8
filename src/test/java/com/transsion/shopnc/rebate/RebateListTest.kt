package com.transsion.shopnc.rebate

import android.os.Looper
import android.view.View
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.utils.SpUtils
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
 * Job J25: the account tab's purchase-incentive tile opens the rebate list, whose order-incentive tab and sale-out tab
 * each show the country's rebate, its name, earnings and progress readable on screen.
 */
@RunWith(RobolectricTestRunner::class)
class RebateListTest {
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

    /** The list the shown tab's page holds once loaded (tab 1: order incentive, 2: sale-out incentive). */
    private fun shown(activity: RebateListActivity, tab: Int): List<RebateListBean> {
        ShopTestSupport.waitUntil {
            activity.supportFragmentManager.fragments.filterIsInstance<RebateListFragment>()
                .any { it.listType == tab && (it.adapter?.data?.size ?: 0) > 0 }
        }
        return activity.supportFragmentManager.fragments.filterIsInstance<RebateListFragment>().first { it.listType == tab }.adapter!!.data
    }

    @Test
    fun rebatesFromAccountTile() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, ShopTestSupport.signIn()).setup().get()
        home.findViewById<View>(R.id.navigation_account).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShopTestSupport.click(home, R.id.viewPromotionLeft)
        val rebates = Robolectric.buildActivity(RebateListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals("Nova activation rebate", shown(rebates, 1)[0].rebateName)
        // the tabs and the rebate's header: its name above what was earned and the progress against the limit
        listOf("Order incentive", "Sale-out incentive", "Nova activation rebate", "0/50")
            .forEach { assertTrue(it, ShopTestSupport.onScreen(rebates.window.decorView, it)) }
        fun top(id: Int) = IntArray(2).also { rebates.findViewById<View>(id).getLocationInWindow(it) }[1]
        assertTrue(top(R.id.tvRebateListTitle) < top(R.id.tvRebateListTips))

        ShopTestSupport.click(rebates, R.id.tvSaleOutIncentive)
        assertEquals("Nova activation rebate", shown(rebates, 2)[0].rebateName)
    }
}
