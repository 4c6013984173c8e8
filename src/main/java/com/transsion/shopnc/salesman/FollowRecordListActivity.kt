/*
 * Shows the current member's follow-up records in a paged list with pull-to-refresh and load-more.
 * initData wires the RecyclerView, refresh layout and adapter, builds an empty view and fires the
 * first request. initViewModel observes followRecords: DispatchObserver receives each result, and
 * a second observer stops the refresh indicator. Every request goes through
 * MySalesmanViewModel.requestFollowRecords, which picks the page from the value last stored in
 * followRecords, so the marker each listener writes first selects the page.
 */
package com.transsion.shopnc.salesman

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.app.observer.DispatchObserver
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityFollowRecordListBinding
import com.transsion.shopnc.goods.productlist.LoadMoreStyle
import com.transsion.shopnc.salesman.adapter.FollowRecordAdapter
import com.transsion.shopnc.utils.SpUtils
import kotlinx.android.synthetic.main.activity_follow_record_list.*

/**
 *  跟进记录 列表
 */
class FollowRecordListActivity : BaseMVVMActivity<MySalesmanViewModel, ActivityFollowRecordListBinding>() {
    lateinit var listAdapter: FollowRecordAdapter
    var emptyView: View? = null
    var loadMoreView: LoadMoreStyle? = null


    override fun getLayoutId2(): Int {
        return R.layout.activity_follow_record_list
    }

    override fun getTitleText(): String {
        return getString(R.string.my_follow_up_record)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Read once and captured by both listeners below, so every later request for this screen
        // uses the same id.
        val buyerUserId = SpUtils.getString2("member_id")


        //设置布局管理器
        rFollowRecordList.layoutManager = LinearLayoutManager(this)
        //创建Adapter
        listAdapter = FollowRecordAdapter(this)
        //绑定Adapter
        rFollowRecordList.adapter = listAdapter


        // Shows the spinner for the first load started at the end of initData; the observer in
        // initViewModel turns it off.
        spFollowRecordRefreshLayout.isRefreshing = true
        spFollowRecordRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                this,
                R.color.CE60039
            )
        )
        // Pull-to-refresh and load-more make the same call. The view model decides from the last
        // result, which each marks first, whether to start again at page 1 or move to the next page.
        spFollowRecordRefreshLayout.setOnRefreshListener {
            viewModel.run {
                // isLoading = true makes requestFollowRecords reset pageNum to 1, e.g. after pages
                // 1 to 3 were shown, a refresh asks for page 1 again.
                followRecords.value = ApiResult<Any?>(isLoading = true)
                requestFollowRecords(buyerUserId)
            }
        }

        listAdapter.setLoadMoreView(LoadMoreStyle(1))
        listAdapter.setOnLoadMoreListener({
            // This marker is built without isLoading = true; when its isLoading reads false,
            // requestFollowRecords advances pageNum, e.g. from 1 to 2 after the first page.
            viewModel.followRecords.value = ApiResult<Any?>(false)
            viewModel.requestFollowRecords(buyerUserId)
        }, rFollowRecordList)


        //空布局
        val inflater = LayoutInflater.from(this)
        emptyView = inflater.inflate(R.layout.view_empty_coupons_list, spFollowRecordRefreshLayout.parent as ViewGroup, false)
        emptyView?.findViewById<TextView>(R.id.tvEmptyViewContent)
            ?.apply {
                text = getString(R.string.empty_salesman_visit_records)
            }
        emptyView?.findViewById<ImageView>(R.id.ivEmptyView)?.setBackgroundResource(R.mipmap.ic_order_empty)


        loadMoreView = LoadMoreStyle(1)
        // On this first call followRecords holds no value yet, so pageNum keeps its initial 1.
        viewModel.requestFollowRecords(buyerUserId)
    }

    override fun initViewModel() {
        viewModel.followRecords.observe(this, DispatchObserver(this, 18))
        viewModel.followRecords.observe(this) {
            // A page of records has arrived: stop the refresh indicator
            spFollowRecordRefreshLayout.isRefreshing = false
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
