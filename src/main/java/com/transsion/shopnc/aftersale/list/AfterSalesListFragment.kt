/*
 * Shows one list of after-sales requests in a pull-to-refresh RecyclerView, with the status string
 * given to newInstance choosing which list. onViewReady builds the empty view, then picks an
 * adapter and a load-more listener for "all", "process" or any other value. It ends by starting a
 * refresh whose listener marks the matching LiveData as loading and asks the view model for the
 * first page. initView registers observers on both list LiveData and on the detail view model's
 * detail data, so results from the view models reach those observers. Views looked up by id are
 * kept in viewCache until the view is destroyed.
 */
package com.transsion.shopnc.aftersale.list

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.observers.AfterSalesItemClickListener
import app.observers.AfterSalesLoadMoreListener
import app.observers.AfterSalesListObserver
import app.observers.LiveDataDispatcher
import com.egatee.store.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.R as ShopncR
import com.transsion.shopnc.aftersale.info.AfterSalesDetailVm
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.databinding.FragmentAfterSalesListBinding
import com.transsion.shopnc.goods.productlist.LoadMoreStyle
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader

class AfterSalesListFragment:BaseMVVMFragment<AfterSalesListViewModel, FragmentAfterSalesListBinding>() {
    companion object{
        const val DEFAULT_INDEX = 0

        /** A list page showing the requests of [status]: "all", "process" or "record". */
        fun newInstance(status: String): AfterSalesListFragment {
            return AfterSalesListFragment().apply {
                // onViewReady reads this value back under the same "status" key.
                arguments = android.os.Bundle().apply { putString("status", status) }
            }
        }
    }
    override fun getLayoutId3():Int = R.layout.fragment_after_sales_list

    /**
     * Replaced in onViewReady by the fragment argument.
     */
    var statusFilter: String = "all"
    /**
     * Maps a view id to the view found for it, so repeated lookups skip findViewById.
     */
    val viewCache: LinkedHashMap<Int, View> = LinkedHashMap()
    /**
     * Only one of listAdapter and statusListAdapter is created per fragment: listAdapter for
     * "all", statusListAdapter otherwise.
     */
    var listAdapter: AfterSalesListAdapter? = null
    var statusListAdapter: AfterSalesStatusListAdapter? = null
    var emptyView: View? = null
    var emptyImageView: ImageView? = null
    var emptyContentView: TextView? = null

    /**
     * Assigned in onViewReady and handed to whichever adapter is created, so it must not be read
     * before then.
     */
    lateinit var loadMoreView:LoadMoreStyle

    override fun onViewReady() {
        binding.setVariable(14, viewModel)
        // With no argument, toString on null yields "null", which goes to the else branch below
        // like "record".
        statusFilter = arguments?.getString("status").toString()
        val inflater = LayoutInflater.from(activity)
        // The list's parent is passed only so the layout params are resolved. attachToRoot is
        // false, so the view is not added here.
        emptyView = inflater.inflate(
            R.layout.view_empty_after_sales_list,
            (findCachedView(ShopncR.id.rvAfterSales) as RecyclerView).parent as ViewGroup,
            false)
        if(emptyView != null){
            emptyContentView = emptyView?.findViewById(R.id.tvEmptyViewContent)
            emptyImageView = emptyView?.findViewById(R.id.ivEmptyView)
        }
        loadMoreView = LoadMoreStyle(1)
        // Each branch sets the empty-view text and image, the layout manager, the adapter and its
        // load-more listener on the same RecyclerView.
        when (statusFilter) {
            "all" -> {
                emptyContentView?.text = getString(R.string.after_sales_empty_tips1)
                emptyImageView?.setImageResource(R.mipmap.after_sales)
                (findCachedView(ShopncR.id.rvAfterSales) as RecyclerView).layoutManager = LinearLayoutManager(activity)
                listAdapter = AfterSalesListAdapter().apply {
                    setOnItemSingleChildClickListener(AfterSalesItemClickListener(this@AfterSalesListFragment))
                }
                (findCachedView(ShopncR.id.rvAfterSales) as RecyclerView).adapter = listAdapter
                listAdapter?.setLoadMoreView(loadMoreView)
                // The index given to AfterSalesLoadMoreListener differs per branch: 0 here, 1 for
                // "process" and 2 otherwise.
                listAdapter?.setOnLoadMoreListener(AfterSalesLoadMoreListener(this, DEFAULT_INDEX), findCachedView(ShopncR.id.rvAfterSales) as RecyclerView)
            }
            "process" -> {
                emptyContentView?.text = getString(R.string.after_sales_empty_tips2)
                emptyImageView?.setImageResource(R.mipmap.processing)
                (findCachedView(ShopncR.id.rvAfterSales) as RecyclerView).layoutManager = LinearLayoutManager(activity)
                statusListAdapter = AfterSalesStatusListAdapter().apply {
                    setOnItemSingleChildClickListener(AfterSalesItemClickListener(this@AfterSalesListFragment))
                    setOnItemClickListener { _, _, _ ->
                    }
                }
                (findCachedView(ShopncR.id.rvAfterSales) as RecyclerView).adapter = statusListAdapter
                statusListAdapter?.setLoadMoreView(loadMoreView)
                statusListAdapter?.setOnLoadMoreListener(AfterSalesLoadMoreListener(this, 1), findCachedView(ShopncR.id.rvAfterSales) as RecyclerView)

            }
            else -> {
                emptyContentView?.text = getString(R.string.after_sales_empty_tips3)
                emptyImageView?.setImageResource(R.mipmap.recording)
                (findCachedView(ShopncR.id.rvAfterSales) as RecyclerView).layoutManager = LinearLayoutManager(activity)
                statusListAdapter = AfterSalesStatusListAdapter().apply {
                    setOnItemSingleChildClickListener(AfterSalesItemClickListener(this@AfterSalesListFragment))

                    setOnItemClickListener { _, _, _ ->
                    }
                }
                (findCachedView(ShopncR.id.rvAfterSales) as RecyclerView).adapter = statusListAdapter
                statusListAdapter?.setLoadMoreView(loadMoreView)
                statusListAdapter?.setOnLoadMoreListener(AfterSalesLoadMoreListener(this, 2), findCachedView(ShopncR.id.rvAfterSales) as RecyclerView)

            }
        }
        (findCachedView(ShopncR.id.smartRefreshLayout) as SmartRefreshLayout).run {
            setEnableOverScrollDrag(false)
            setRefreshHeader(MaterialHeader(context))
            setEnableAutoLoadMore(true)
            // The refresh layout's own load-more is off. Further pages come only through the
            // adapter's load-more listener set above.
            setEnableLoadMore(false)
            autoRefresh()
            // Any value other than "all" goes to loadStatusList, which maps it to a status code.
            // isLoading marks the load as a refresh: page 1, replacing the rows shown.
            setOnRefreshListener {
                if (statusFilter == "all") {
                    viewModel.allListData.value = ApiResult<Any?>(isLoading = true)
                    viewModel.loadAfterSalesList()
                } else {
                    viewModel.statusListData.value = ApiResult<Any?>(isLoading = true)
                    viewModel.loadStatusList(statusFilter)
                }
            }
        }
    }

    /**
     * Observers use the same indices as the load-more listeners: 0 for allListData, 1 for
     * statusListData.
     */
    override fun initView() {
        //查询全部
        viewModel.allListData.observe(viewLifecycleOwner, AfterSalesListObserver(this, DEFAULT_INDEX))
        //查询进行中或已完成
        viewModel.statusListData.observe(viewLifecycleOwner, AfterSalesListObserver(this, 1))

        //查询售后详情
        val afterSaleActivity: Application = activity?.application ?: return
        // The detail view model is scoped to this fragment and built with the application through
        // AndroidViewModelFactory.
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(afterSaleActivity)).get(
            AfterSalesDetailVm::class.java
        ).detail.observe(this, LiveDataDispatcher(DEFAULT_INDEX, this, afterSaleActivity))

    }
    /**
     * A lookup that finds nothing returns null and is not cached, so the next call searches again.
     */
    fun findCachedView(viewId:Int): View? {
        var view: View? = viewCache[viewId]
        if (view == null) {
            view = getView()?.findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view!!
            }
        }
        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result OK for request code 111 triggers a new refresh, which reloads from page 1.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            (findCachedView(ShopncR.id.smartRefreshLayout) as SmartRefreshLayout).autoRefresh()
        }
    }

    fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy. Clearing them makes a recreated view
        // get fresh lookups.
        clearCache()
    }
}
