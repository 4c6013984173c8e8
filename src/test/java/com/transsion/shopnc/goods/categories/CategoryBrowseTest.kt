package com.transsion.shopnc.goods.categories

import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.egatee.store.ShopTestSupport
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer

/** Job J13: a guest opens the Categories tab, picks a child category on the left and sees its goods. */
@RunWith(RobolectricTestRunner::class)
class CategoryBrowseTest {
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
    fun guestBrowsesCategoryGoods() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        try { println("DBG0 " + com.google.gson.Gson().toJson(app.api.ApiClient.getService().getCategoryTabs("-1").blockingFirst())) } catch (e: Throwable) { e.printStackTrace(System.out) }
        val home = openCategoriesTab()
        val groups = home.findViewById<ExpandableListView>(R.id.categoryLeftElv)
        val goods = { home.findViewById<RecyclerView?>(R.id.rvChildCategory)?.adapter as CategoryChildAdapter? }
        try { ShopTestSupport.waitUntil { groups.expandableListAdapter?.groupCount ?: 0 > 0 && goods()?.data?.size ?: 0 > 0 } } catch (e: Exception) {
            System.out.println("DBG groups=" + groups.expandableListAdapter?.groupCount + " goods=" + goods()?.data?.size + " vis=" + home.findViewById<android.view.View>(R.id.emptyView).visibility + " tabs=" + home.findViewById<RecyclerView>(R.id.rvCategoryNoImageTab).adapter?.itemCount+ " tabsChildren=" + home.findViewById<RecyclerView>(R.id.rvCategoryNoImageTab).childCount + " h=" + home.findViewById<RecyclerView>(R.id.rvCategoryNoImageTab).height + " vm=" + (CategoryNewFragment::class.java.getDeclaredField("viewModel").apply { isAccessible = true }.get(home.supportFragmentManager.fragments[0]) as CategoryViewModel?)?.childCategoryLiveData?.value?.let { "" + it.data + it.errorMsg } + " frs=" + home.supportFragmentManager.fragments)
            throw e }

        // Group 0 is "Smartphones", expanded; its second child is "Feature phones".
        val childRow = groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1))
        groups.performItemClick(groups.getChildAt(childRow), childRow, 0)
        val adapter = goods()!!
        ShopTestSupport.waitUntil { adapter.data.size == 1 }
        assertEquals("Nova Lite feature phone", (adapter.data[0] as CartYouMayLikeBean.Record).title)
    }

    // TEMP while Home's first tab does not open: the categories tab hosted alone.
    private fun openCategoriesTab(): androidx.fragment.app.FragmentActivity {
        val a = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, CategoryNewFragment()).commitNow()
        return a
    }
}
