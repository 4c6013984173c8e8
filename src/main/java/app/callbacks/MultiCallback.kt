package app.callbacks

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.egatee.store.R
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.s_2
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.messaging.h_2
import com.google.firebase.messaging.q_2
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.sample.MVVMListActivity
import com.transsion.shopnc.base.mvvm.sample.MVVMListViewModel
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.fragment.AccountFragment
import com.transsion.shopnc.goods.categories.CategoryChildAdapter
import com.transsion.shopnc.goods.categories.CategoryChildFragment
import com.transsion.shopnc.goods.dbr.SecondShopInfoFragment
import com.transsion.shopnc.goods.search.SearchResultListActivity
import com.transsion.shopnc.home.HomeActivityViewModel
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeTabGoodsData
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.Record
import com.transsion.shopnc.home.SecondShopInfoRequestBodyBean
import com.transsion.shopnc.home.TabGoodsFragment
import com.transsion.shopnc.home.adapter.BannerDelegateAdapter
import com.transsion.shopnc.home.adapter.ShopFlashSaleDelegateAdapter
import com.transsion.shopnc.home.adapter.YouMayLikeDelegateAdapter
import com.transsion.shopnc.salesman.FollowRecordListActivity
import com.transsion.shopnc.salesman.MySalesmanActivity
import com.transsion.shopnc.salesman.MySalesmanAdapter
import com.transsion.shopnc.salesman.MySalesmanViewModel
import com.transsion.shopnc.utils.ToastUtils
import callbackmanager.DefaultResultHandler
import app.util2.LoginNavigator
import utils.CacheSizeUtils
import app.listener.EventDispatcher
import eventbus.EventPayload
import eventstore.EventStore
import filetransfer.FileCallback
import filetransfer.FileSlave
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.callback.GuidePageCallback
import kotlinx.coroutines.b0_2
import launcher.LauncherHolder
import plugins.ResultListener
import refresh.RefreshListener
import synchronization.EventSink
import tasks.TaskCallback
import tasks.TaskListener
import com.google.android.gms.tasks.Task
import uploader.EventHolder
import java.io.File

// Shared callback that dispatches on [kind] to the behaviour of one of several listeners.
class MultiCallback(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Listener,
    ResultListener,
    ActivityResultCallback<Any>,
    EventSink,
    EventDispatcher,
    TaskListener,
    TaskCallback,
    OnRefreshListener,
    BaseQuickAdapter.OnItemChildClickListener,
    TabLayoutMediator.TabConfigurationStrategy,
    RefreshListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Every branch casts target and argument to the types it expects, so an instance built with a
     * kind that does not match its constructor arguments fails with a ClassCastException here.
     */
    override fun execute(): Any? {
        when (this.kind) {
            4 -> {
                val holder = this.target as EventHolder
                val array = this.argument as Iterable<Long>
                val store = holder.eventStore as EventStore
                // An empty id list would produce "IN ()", which is not valid SQL, so the delete is
                // skipped and nothing runs.
                if (array.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in ${EventStore.toInClause(array)}"
                    store.database().compileStatement(sql).execute()
                }
                return null
            }

            else -> {
                // Any kind other than 4 lands here; each map entry records its Int count as a Long
                // drop count against the key, with the INVALID_PAYLOD reason.
                val holder = this.target as EventHolder
                val map = this.argument as Map<String, Int>
                for ((key, value) in map) {
                    (holder.metricsStore as EventStore).recordLogEventDropped(
                        value.toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        key
                    )
                }
                return null
            }
        }
    }

    override fun onPluginsLoaded(file: File) {
        val slave = this.target as FileSlave
        val listener = this.argument as FileCallback
        // The listener and file are stored on the slave before the pending request callback runs,
        // so that callback sees both already set.
        slave.listener = listener
        slave.file = file
        val requestCallback = slave.requestCallback
        requestCallback?.run()
    }

    // Loads the banner image, sized to the height of the first banner.
    fun bindBanner(view: View, position: Int) {
        val adapter = this.target as BannerDelegateAdapter
        val context = this.argument as Context
        val url = adapter.bannerList[position].url
        // Banners with a null url are left unbound and keep their previous layout and image.
        if (url != null) {
            val ivBanner = view.findViewById<ImageView>(R.id.ivBanner)
            val layoutParams = ivBanner.layoutParams
            // The height always comes from the first banner, not the one at position, so every
            // banner gets the same height; this throws if bannerList is empty.
            layoutParams.height = CacheSizeUtils.dpToPx(context, adapter.bannerList[0].height)
            ivBanner.layoutParams = layoutParams
            com.github.renvivia.impl.plugins.bmp.a_2.k(
                ivBanner,
                url,
                com.bumptech.glide.request.b_2().i(R.mipmap.product_background_flow)
                    .m(R.mipmap.product_background_flow),
                ivBanner
            )
        }
    }

    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        when (this.kind) {
            10 -> {
                val param = this.target as SmartRefreshLayout
                val param2 = this.argument as MVVMListActivity

                // Kind 10 marks the list as loading through pageState before asking the view model
                // to refresh.
                param.setEnableLoadMore(true)
                (param2.viewModel as MVVMListViewModel).pageState.value = ApiResult<Any?>(isLoading = true)
                (param2.viewModel as MVVMListViewModel).refreshData()
            }

            11 -> {
                val viewModel = this.target as HomeActivityViewModel
                val fragment = this.argument as AccountFragment
                viewModel.refreshAccount()
                val accountInfo = viewModel.accountInfo
                val repository = viewModel.repository
                repository.requestAccountInfo(accountInfo)
                repository.requestAccountStats(viewModel.accountStats)
                // The ads id is reported only once it is non-empty, so a refresh that runs before
                // the id is available skips reporting it.
                if (fragment.googleAdsId.isNotEmpty()) {
                    viewModel.reportAdsId(fragment.googleAdsId)
                }
            }

            else -> {
                val target = this.target as SecondShopInfoFragment
                val argument = this.argument as Int?
                target.pageIndex = 1
                target.goodsPageIndex = 1
                (target.activityViewModel() as HomeActivityViewModel).shopInfoState.value =
                    ApiResult<Any?>(isLoading = true)
                // Missing ids are sent as empty strings and a null argument as 0, so the request
                // body never holds null.
                val param = SecondShopInfoRequestBodyBean(
                    target.pageId ?: "",
                    target.sellerUserId ?: "",
                    target.sellerId ?: "",
                    argument ?: 0
                )
                (target.activityViewModel() as HomeActivityViewModel).loadSecondShopInfo(param)
            }
        }
    }

    override fun onComplete(task: Task<*>) {
        val service = this.target as EnhancedIntentService
        val intent = this.argument as Intent
        service.a(intent)
    }

    override fun then(task: Task<*>): Any? {
        when (this.kind) {
            8 -> {
                val context = this.target as Context
                val intent = this.argument as Intent
                // The result is cast to Int, so a non-Int result throws here; the follow-up call
                // runs only when b0_2.u() is true and the result equals 402, and every other
                // result is passed through unchanged.
                return if (b0_2.u() && (task.getResult() as Int) == 402) {
                    h_2.a(context, intent)
                        .continueWith(androidx.arch.core.executor.a_2(8), GuidePageCallback(15))
                } else {
                    task
                }
            }

            else -> {
                val registry = this.target as q_2
                val key = this.argument as String
                // Removal is done while holding the registry's lock, so it does not run at the
                // same time as other code that also locks the registry.
                synchronized(registry) {
                    registry.b.remove(key)
                    return task
                }
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        val helper = this.target as s_2
        val startParams = this.argument as LauncherHolder
        // The result must be a Pair of result code and data Intent, and it is forwarded under the
        // Login request code.
        val pair = result as Pair<Int, Intent>
        (helper.b as DefaultResultHandler).onActivityResult(
            CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
            pair.first,
            pair.second
        )
        // The launcher is unregistered and then cleared, so the next launch must register a new
        // one and a second result finds nothing to unregister.
        val launcher = startParams.launcher as ActivityResultLauncher<*>?
        launcher?.unregister()
        startParams.launcher = null
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = this.target as SearchResultListActivity
        val array = this.argument as ArrayList<String>
        // The selected state comes before the empty catch-all state because ColorStateList uses
        // the first state set that matches; in the other order every tab would show black.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(),
        )
        val tabColors = ColorStateList(
            states,
            intArrayOf(
                ContextCompat.getColor(activity.hostContext(), R.color.CE60039),
                ContextCompat.getColor(activity.hostContext(), R.color.black)
            )
        )
        val tab2 = LayoutInflater.from(activity.hostContext()).inflate(R.layout.tab_layout_text2, null)
            .findViewById<TextView>(R.id.tab2)
        // array must have an entry for every tab position, or this throws
        // IndexOutOfBoundsException.
        tab2.text = array[position]
        tab2.setTextColor(tabColors)
        tab.customView = tab2
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (this.kind) {
            12 -> {
                val target = this.target as CategoryChildFragment
                CategoryChildFragment.onCategoryItemChildClick(
                    position,
                    view,
                    this.argument as CategoryChildAdapter,
                    target
                )
            }
            15 -> {
                TabGoodsFragment.onGoodsItemChildClick(
                    this.target as HomeTabGoodsData,
                    this.argument as TabGoodsFragment,
                    view,
                    position
                )
            }
            17 -> {
                val target = this.target as ShopFlashSaleDelegateAdapter
                val dataList = this.argument as List<Record>
                target.listener.addToCart(
                    dataList[position].minQuantity,
                    dataList[position].sku.spuId,
                    dataList[position].sku.id
                )
            }

            18 -> {
                val adapter = this.target as YouMayLikeDelegateAdapter
                val recyclerView = this.argument as RecyclerView
                // data may be null if the goods adapter is missing; ids then fall back to empty
                // strings.
                val data: CartYouMayLikeBean.Record? = adapter.productAdapter?.data?.get(position)
                when (view.id) {
                    R.id.tvNumberEditRemove -> {
                        val level = adapter.productAdapter?.getViewByPosition(recyclerView, position, R.id.etNumberEditCount) as EditText
                        // An empty quantity field counts as 0; text that is not a number throws
                        // NumberFormatException.
                        val quantity = level.text.toString().let {
                            if (it.isNotEmpty()) it.toInt() else 0
                        }
                        // false asks for a decrease, while the add button passes true.
                        adapter.homeClickListener.refreshAllGoods(data?.skuId ?: "", data?.showPrice ?: "", position, quantity, false, null, null, adapter.productAdapter, null)
                    }

                    R.id.tvNumberEditAdd -> {
                        val level = adapter.productAdapter?.getViewByPosition(recyclerView, position, R.id.etNumberEditCount) as EditText
                        val quantity = level.text.toString().let {
                            if (it.isNotEmpty()) it.toInt() else 0
                        }
                        adapter.homeClickListener.refreshAllGoods(data?.skuId ?: "", data?.showPrice ?: "", position, quantity, true, null, null, adapter.productAdapter, null)
                    }

                    R.id.tvItemProductListAddToCart -> {
                        HomeTracker.trackModuleClick(
                            HomeFragment.currentPageName,
                            HomeFragment.currentPageId,
                            "",
                            "personalityRecommend",
                            "17",
                            "",
                            data?.skuId ?: ""
                        )
                        // An item with exactly one SKU is added to the cart directly, using the
                        // typed quantity; otherwise the spec selector opens so a SKU can be
                        // picked.
                        if (data?.skuCount == 1) {
                            val level = adapter.productAdapter?.getViewByPosition(recyclerView, position, R.id.etNumberEditCount) as EditText
                            val quantity = level.text.toString().let {
                                if (it.isNotEmpty()) it.toInt() else 0
                            }
                            adapter.homeClickListener.refreshAllGoods(data.skuId, data.showPrice, position, quantity, true, null, null, adapter.productAdapter, null)
                            return
                        }
                        adapter.homeClickListener.showMessage(data?.spuId ?: "", data?.skuId ?: "")
                    }
                }
            }

            else -> {
                val adapter = this.target as MySalesmanAdapter
                val activity = this.argument as MySalesmanActivity
                val phoneNo = adapter.getData()[position].contactTel
                // Entries with no phone number show no toast and return early.
                val phone = phoneNo?.let { "${activity.getString(R.string.t_phone)}:$it" } ?: return
                ToastUtils.showTip(activity, phone, null)
            }
        }
    }

    override fun onRefresh() {
        val activity = this.target as FollowRecordListActivity
        (activity.viewModel as MySalesmanViewModel).followRecordState.value =
            ApiResult<Any?>(isLoading = true)
        val customerId = this.argument as String
        (activity.viewModel as MySalesmanViewModel).loadFollowRecords(customerId)
    }

    /**
     * Each event goes to target first and then to argument.
     */
    override fun dispatchEvent(event: EventPayload) {
        (this.target as EventDispatcher).dispatchEvent(event)
        (this.argument as EventDispatcher).dispatchEvent(event)
    }
}
