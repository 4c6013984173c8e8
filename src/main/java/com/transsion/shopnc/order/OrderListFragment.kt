/*
 * Shows a refreshable, paged list of orders filtered by the status passed in the arguments.
 * Requests go through the view model's repository into LiveData fields, and OrderListObserver
 * instances with distinct codes react to each result. Orders reload on pull-to-refresh, on search
 * and order-status events, and on resume while the view model's reload flag is set. The fragment
 * is also the adapter's listener. Row actions show the loading dialog and then start a view-model
 * request. Countdown schedulers are kept per page of ten and cancelled in onDestroy.
 */
package com.transsion.shopnc.order

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import com.egatee.store.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.goods.productlist.LoadMoreStyle
import com.transsion.shopnc.goods.search.SearchListCallbacks
import com.transsion.shopnc.utils.CountDownScheduler
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader
import app.databinding.LoadingDialog
import event.OrderStatusEvent
import events.SearchEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class OrderListFragment : Fragment(), CancelReasonListener {
    lateinit var adapter: OrderListAdapter
    @JvmField
    var page: Int = 1
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var netErrorFrame: View
    lateinit var noDataFrame: View
    lateinit var recyclerView: RecyclerView
    lateinit var orderStates: IntArray
    @JvmField
    var hasCachedData: Boolean = false
    @JvmField
    var hasMore: Boolean = false
    /**
     * Set by openLogistics and read by showCancelReasons to pick the order the chosen reason
     * applies to.
     */
    var cancelOrderId: String? = null
    @JvmField
    var pendingOrderId: String? = null
    var loadingDialog: LoadingDialog? = null
    var keywords: String? = ""
    @JvmField
    var pageHolders: SparseArray<CountDownScheduler>? = null
    lateinit var viewModel: OrderListVm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        var tmpOrdersState = 0
        if (arguments != null) {
            tmpOrdersState = arguments.getInt("ORDER_STATE")
            keywords = arguments.getString("ARGUMENT_SEARCH", "")
        }
        // -1 selects all six statuses and 402 selects both 401 and 402; any other value filters on
        // itself alone, and missing arguments give a filter of [0].
        orderStates = if (tmpOrdersState == -1) {
            intArrayOf(101, 201, 401, 402, 601, 901)
        } else if (tmpOrdersState == 402) {
            intArrayOf(401, 402)
        } else {
            intArrayOf(tmpOrdersState)
        }

       // The view model outlives the fragment's view, so these four observers use the fragment as
       // owner and are registered once here rather than per view.
       viewModel = ViewModelProvider(this).get(OrderListVm::class.java)
        viewModel.cancelReasonLiveData.observe(this, OrderListObserver(this, 0))
        viewModel.cancelOrderLiveData.observe(this, OrderListObserver(this, 1))
        viewModel.receiveLiveData.observe(this, OrderListObserver(this, 2))
        viewModel.deleteLiveData.observe(this, OrderListObserver(this, 3))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fra_orderlist, container, false)
        .also { root ->
            netErrorFrame = root.findViewById(R.id.frame_net_error)
            val reloadView = root.findViewById<TextView>(R.id.tv_reload)
            refreshLayout = root.findViewById(R.id.smartRefreshLayout)
            reloadView.setOnClickListener(OrderListClickListener(this, 0))
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setEnableHeaderTranslationContent(false)
            // The refresh header is set only while the fragment is attached to an activity.
            if (activity != null) {
                refreshLayout.setRefreshHeader(MaterialHeader(context));
            }
            refreshLayout.setOnRefreshListener(SearchListCallbacks(this, 11))

            noDataFrame = root.findViewById(R.id.frame_orderlist_nodata)
            root.findViewById<TextView>(R.id.tv_fraorderlist_havalook)
                .setOnClickListener(OrderListClickListener(this, 1))

            recyclerView = root.findViewById(R.id.elv_orderlist)
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView.layoutManager = layoutManager
            adapter = OrderListAdapter(this)
            adapter.setLoadMoreView(LoadMoreStyle(1))
            adapter.setOnItemClickListener(com.appsflyer.internal.c_2(this, 11))
            adapter.setOnLoadMoreListener(
                com.appsflyer.internal.c_2(
                    this,
                    6
                ),
                recyclerView
            )
            recyclerView.adapter = adapter

            // onCreateView can run again for the same fragment, and EventBus throws when an
            // already-registered subscriber registers again, hence the check.
            if (!EventBus.getDefault()
                    .isRegistered(this)
            ) {
                EventBus.getDefault()
                    .register(this)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model's order list survives view recreation, so a new view shows it at once
        // instead of starting empty.
        if (!viewModel.orderList.isNullOrEmpty()) {
            hasCachedData = true
            adapter.setNewData(viewModel.orderList as MutableList<Any>)
            if (!hasMore) {
                adapter.loadMoreEnd(true)
            }
        } else {
            hasCachedData = false
        }
        // Bound to the view's lifecycle, so this observer goes away with the view and a fresh one
        // is added for the next view.
        viewModel.orderListLiveData.observe(viewLifecycleOwner, OrderListObserver(this,4))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the registration in onCreateView, so events arrive only while a view exists.
        if (EventBus.getDefault()
                .isRegistered(this)
        ) {
            EventBus.getDefault()
                .unregister(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Schedulers live as long as the fragment, not the view, so they are released only here.
        releaseCountDownManagers()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(result: SearchEvent?) {
        if (result != null) {
            keywords = result.keyword
            if (result.reload) {
                this.page = 1
                loadOrders(1, keywords)
            }
        }
    }

    /**
     * With the default thread mode, this runs on the thread that posted the event.
     */
    @Subscribe
    fun onOrderStatusChanged(event: OrderStatusEvent) {
        page = 1
        loadOrders(1, keywords)
    }

    /**
     * The page size of 10 matches the page mapping in createCountDownTimer. A null keyword throws
     * at the !! operator.
     */
    fun loadOrders(page: Int, eventKeywords: String?) {
        val requestBody = OrderListRequestBody(orderStates, eventKeywords!!, page, 10)
        viewModel.repository.execute(ApiClient.getService().listOrders(requestBody), viewModel.orderListLiveData)
    }

    override fun onResume() {
        super.onResume()
        // needsReload starts true in the view model, so the first resume loads page 1. After that,
        // resuming keeps the current list until something sets the flag again.
        if (viewModel.needsReload) {
            viewModel.needsReload = false
            loadOrders(1, keywords)
        }
    }

    fun showEmptyState(emptyState: Boolean) {
        // The network-error frame is hidden in both branches.
        if (emptyState) {
            noDataFrame.visibility = View.VISIBLE
            netErrorFrame.visibility = View.GONE
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
            netErrorFrame.visibility = View.GONE
            noDataFrame.visibility = View.GONE
        }
    }

    companion object {
        const val ZERO = 0
    }

    // One scheduler per page of 10 orders, keyed from page 1
    override fun createCountDownTimer(position: Int): CountDownScheduler? {
        return pageHolders?.get(position / 10 + ZERO + 1)
    }

    override fun cancelOrder(id: String) {
        // Sends the id through the view model's confirmOrder, whose result lands in
        // cancelOrderLiveData.
        initProgress(context)
        viewModel.confirmOrder(id)
    }

    override fun payOrder(id: String?) {

    }

    override fun confirmReceipt(id: String?) {
        initProgress(context)
        // A null id throws here. The id is kept in pendingOrderId, and the request result arrives
        // in deleteLiveData.
        pendingOrderId = id!!
        viewModel.deleteOrder(id)
    }

    override fun showCancelReasons(cancelReason: CancelReasonBean?) {
        initProgress(context)
        // Runs only after openLogistics has stored an order id; a null reason then throws.
        if (!TextUtils.isEmpty(cancelOrderId)) {
            viewModel.cancelOrder(cancelOrderId!!, cancelReason!!)
        }
    }

    override fun openLogistics(id: String?) {
        cancelOrderId = id
        // Cancel reasons already loaded are reused, and the dialog opens without a new request.
        val state = viewModel.cancelReasonLiveData.value
        if (state != null) {
            val payload = state.data
            if (payload != null && (payload as BaseResponseBean<*>).data != null) {
                OrderCancelDialog(
                    this,
                    (payload as BaseResponseBean<*>).data as MutableList<CancelReasonBean>
                ).show(childFragmentManager, null)
                return
            }
        }

        // With no cached reasons they are fetched, and the observer registered with code 0
        // receives them.
        initProgress(context)
        viewModel.repository.execute(ApiClient.getService().getOrderCancelReasons(), viewModel.cancelReasonLiveData)
    }

    override fun openOrderDetail(id: String?) {
        initProgress(context)
        viewModel.confirmReceipt(id!!)
    }

    /**
     * One dialog is created lazily and reused. A null context throws at the !! operator.
     */
    fun initProgress(activity: Context?) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity!!, 0)
        }
        loadingDialog!!.show()
    }

    fun releaseCountDownManagers() {
        if (pageHolders != null) {
            val holders = pageHolders
            // Every scheduler is cancelled before the map is cleared, so later lookups in
            // createCountDownTimer return null.
            for (i in 0 until holders!!.size()) {
                holders.valueAt(i).cancelCountDown()
            }
            holders.clear()
        }
    }

    fun dismissLoadingDialog() {

        if (loadingDialog != null) {
            loadingDialog?.dismiss()
            // Clearing the field makes the next initProgress build a new dialog.
            loadingDialog = null
        }
    }
}
