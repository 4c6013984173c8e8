package com.transsion.shopnc.goods.search.seller

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.databinding.FragmentSellerListBinding
import com.transsion.shopnc.goods.search.SearchListCallbacks
import com.transsion.shopnc.goods.search.SearchViewModel
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader

import events.AddressChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.app.observer.DispatchObserver

import kotlinx.android.synthetic.main.fragment_seller_list.*

import org.greenrobot.eventbus.ThreadMode

/**
 * Seller tab of search results, paged through the shared search view model.
 */
class SellerListFragment : BaseMVVMFragment<SearchViewModel, FragmentSellerListBinding>(),
    View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private var sellerAdapter: SellerListAdapter? = null
    private var keyword: String? = null
    /**
     * Starts at INITIAL_VALUE, so the first page requested must be a refresh; a load-more from
     * here would ask for page 1 as well.
     */
    private var pageIndex = INITIAL_VALUE

    override fun getLayoutId3(): Int {
        return R.layout.fragment_seller_list
    }

    override fun initView() {
        binding.executePendingBindings()
        // 获取搜索框关键词
        keyword = arguments?.getString("seller_intent_keyword")
        // 卖家列表控件
        rlSellerList.layoutManager = LinearLayoutManager(activity)
        sellerAdapter = SellerListAdapter()
        rlSellerList.adapter = sellerAdapter
        // 卖家列表加载更多控件
        sellerAdapter?.setOnLoadMoreListener(this, rlSellerList)
        // 卖家列表刷新控件
        spSellerListRefreshLayout.setEnableHeaderTranslationContent(false)
        spSellerListRefreshLayout.setEnableRefresh(true)
        spSellerListRefreshLayout.setRefreshHeader(MaterialHeader(requireContext()))
        spSellerListRefreshLayout.setEnableLoadMore(false)
        spSellerListRefreshLayout.autoRefresh()
        // 下拉刷新监听器
        spSellerListRefreshLayout.setOnRefreshListener(SearchListCallbacks(this, 1))
    }

    override fun onViewReady() {
        // 获取卖家列表
        viewModel.sellerResult.observe(this, DispatchObserver(this, 8))
    }

    /**
     * 请求卖家
     *
     * @param isRefresh 是否刷新
     */
    fun requestSellers(isRefresh: Boolean?) {
        // A refresh restarts at page 1; any other call, including null, moves to the next page,
        // e.g. 3 after page 2.
        pageIndex = if (isRefresh == true) {
            1
        } else {
            pageIndex + 1
        }
        viewModel.requestSellers(SellerReq(keyword, pageIndex))
    }

    override fun onClick(view: View?) {
    }

    override fun onLoadMoreRequested() {
        // Marks the coming request as a load-more rather than a refresh before the page is
        // fetched.
        viewModel.loadState.value = ApiResult<Any?>(false)
        requestSellers(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventChangeCurrentAddress(event: AddressChangeEvent) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when registered, so a fragment that never subscribed is left alone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
