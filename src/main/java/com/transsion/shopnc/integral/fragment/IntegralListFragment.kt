/*
 * Sets up the points-history list screen: a vertical RecyclerView driven by an IntegralAdapter
 * with a load-more footer, inside a SmartRefreshLayout with a Material-style header. All wiring
 * happens in onViewCreated, which looks up each view again by id through requireView(). The
 * adapter is created here, so it exists only between onViewCreated and the view's destruction.
 */
package com.transsion.shopnc.integral.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.egatee.store.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.base.GxNewBaseFragment
import com.transsion.shopnc.goods.productlist.LoadMoreStyle
import com.transsion.shopnc.integral.adapter.IntegralAdapter
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader

class IntegralListFragment : GxNewBaseFragment() {

    var label: String = "";
    private var adapter: IntegralAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_integral_list

    }

    override fun initData() {

    }

    override fun initView() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A LinearLayoutManager gives a single vertical column of rows.
        requireView().findViewById<RecyclerView>(R.id.rlvIntegral).layoutManager = LinearLayoutManager(activity)
        adapter = IntegralAdapter(requireContext())
        // SCALEIN scales each row in as it appears. isFirstOnly(false) replays the animation every
        // time a row scrolls back into view, not only the first time.
        adapter?.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        adapter?.isFirstOnly(false)
        requireView().findViewById<RecyclerView>(R.id.rlvIntegral).setAdapter(adapter)
        // The footer style is set after the adapter is attached and before the load-more listener
        // is registered.
        adapter?.setLoadMoreView(LoadMoreStyle(1))
        // Passing the RecyclerView ties load-more to its scrolling, so the listener is invoked
        // when the user nears the end of the list.
        adapter?.setOnLoadMoreListener({
        }, requireView().findViewById<RecyclerView>(R.id.rlvIntegral))
        // Auto load-more lets the layout start loading once the list is scrolled to its end.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setEnableAutoLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.autoRefresh()
        // A MaterialHeader built from the hosting activity provides the view shown during the
        // refresh state.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            ?.setRefreshHeader(MaterialHeader(activity))
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.setOnRefreshListener {
        }

    }
}
