/*
 * Shows three after-sale lists as ViewPager2 pages linked to a TabLayout. Each page is a fragment
 * built from the type string that shares its index with the tab title. Fragments are kept in a map
 * by position so the activity can reach the first one later. The activity registers on the default
 * EventBus in initData and unregisters in onDestroy. An ApplyAfterSalesSuccessEvent triggers an
 * auto refresh on the first page, and tab selection toggles the selected state of each custom tab
 * view's text1.
 */
package com.transsion.shopnc.aftersale.list

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.egatee.store.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.R.id as IdRes
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityAfterSaleListBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import events.ApplyAfterSalesSuccessEvent

class AfterSalesListActivity : BaseMVVMActivity<AfterSalesListViewModel, ActivityAfterSaleListBinding>() {
    override fun getLayoutId2() = R.layout.activity_after_sale_list

    /**  初始item position */
    companion object {
        const val defaultTabIndex = 0
    }

    override fun initViewModel() {

    }

    /**
     * Holds findViewById results by id; null results are not stored, so a view missing now is
     * looked up again on the next call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }


    /**  TabBar item title */
    private val tabTitles = arrayOf(R.string.after_sales, R.string.processing, R.string.recording)

    /**
     * Filled lazily by createFragment, so a position the pager never requested has no entry here.
     */
    private val fragments = mutableMapOf<Int, AfterSalesListFragment>()

    /**
     * Index-aligned with tabTitles: getItemCount uses tabTitles.size, so a shorter list here would
     * make createFragment throw IndexOutOfBoundsException.
     */
    private val fragmentType = arrayListOf("all", "process", "record")

    /**
     * savedInstanceState is the intent's extras, never null here, so pager and tab setup runs on
     * every launch, followed by the EventBus registration.
     */
    override fun initData(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            binding.updateViews()

            (findCachedView(IdRes.vpAfterSales) as ViewPager2).adapter = object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    // getOrPut returns the stored fragment on repeat calls for a position, so
                    // position 0 always maps to the "all" fragment that onApplyAfterSuccess
                    // refreshes.
                    return fragments.getOrPut(position) {
                        AfterSalesListFragment.newInstance(fragmentType[position])
                    }
                }

                override fun getItemCount() = tabTitles.size
            }
            (findCachedView(IdRes.tlAfterSalesTab) as TabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Tabs without a custom view are ignored; only a text1 TextView inside the custom
                // view gets its selected state changed.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val view = tab.customView ?: return
                    view.findViewById<TextView>(android.R.id.text1)?.isSelected = true

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab ?: return
                    val view = tab.customView ?: return
                    view.findViewById<TextView>(android.R.id.text1)?.isSelected = false
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
            // attach() builds the tabs from the pager's adapter, so the adapter must be set first,
            // and each tab takes its text from tabTitles[position].
            TabLayoutMediator(
                findCachedView(IdRes.tlAfterSalesTab) as TabLayout,
                findCachedView(IdRes.vpAfterSales) as ViewPager2
            ) { tab, position ->
                tab.setText(tabTitles[position])
            }.attach()
            (findCachedView(IdRes.tlAfterSalesTab) as TabLayout).getTabAt(defaultTabIndex)?.customView?.findViewById<TextView>(android.R.id.text1)?.isSelected =
                true
        }
        // Runs outside the let block and is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun getTitleText(): String {
        return getString(R.string.after_sale_service)
    }

    @Subscribe
    fun onApplyAfterSuccess(event: ApplyAfterSalesSuccessEvent) {
        // Only the first tab is refreshed, and nothing happens if that fragment was never created.
        fragments[0]?.let {
            (it.findCachedView(IdRes.smartRefreshLayout) as SmartRefreshLayout).autoRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
