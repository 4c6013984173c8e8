package com.transsion.shopnc.goods.search

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.goods.detailnew.RecommendResponseCallback
import com.transsion.shopnc.goods.productlist.LoadMoreStyle
import com.transsion.shopnc.goods.search.seller.SellerListFragment
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.home.HomeActivityViewModel
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.SecondHomeFragment
import com.transsion.shopnc.home.SecondHomeInfoRequestBodyBean
import com.transsion.shopnc.integral.fragment.IntegralListFragment
import com.transsion.shopnc.member.account.devices.DevicesManagerActivity
import com.transsion.shopnc.member.account.login.LoginViewModel
import com.transsion.shopnc.member.account.login.RegisterFragment
import com.transsion.shopnc.member.account.login.RegisterTabSelectedListener
import com.transsion.shopnc.member.account.login.SelectCountryFragment
import com.transsion.shopnc.message.MessageCenterListActivity
import com.transsion.shopnc.message.MessageCenterModel
import com.transsion.shopnc.order.OrderListFragment
import com.transsion.shopnc.order.oldsee.OldOrderListFragment
import com.transsion.shopnc.rebate.RebateListFragment
import com.transsion.shopnc.rebate.RebateListViewModel
import com.transsion.shopnc.rebate.accessory.AccessoryUploadActivity
import com.transsion.shopnc.savemoney.SaveMoneyActivity
import com.transsion.shopnc.savemoney.SaveMoneyViewModel
import com.transsion.shopnc.widget.CustomPopupWindow
import app.api.ApiClient
import camera.CameraUtils
import app.aftersale.listener.ClickDispatcher
import config.ApiConfig
import app.aftersale.listener.ClickDispatcher
import listener.OnOptionSelectedListener
import io.reactivex.functions.Function
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.schedulers.Schedulers
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.android.schedulers.AndroidSchedulers

// Shared callback object; [action] selects which screen's behaviour runs on [target].
class SearchListCallbacks(val target: Any, val action: Int): Function<Any, Any>, OnRefreshListener, OnCompleteListener<Any>, TabLayoutMediator.TabConfigurationStrategy,
    CustomPopupWindow.CustomPopupWindowListener, OptionSelectListener {
    /**
     * Only valid when target is a SuggestWordRequestBody and t carries a list of strings; any
     * other pairing throws ClassCastException.
     */
    override fun apply(t: Any): Any {
        val b = target as SuggestWordRequestBody
        val bean = t as BaseResponseBean<List<String>>
        val bean1 = BaseResponseBean<List<SuggestWordItem>>()
        // Code, message and success flag are copied so callers see the same outcome as the raw
        // response.
        bean1.code = bean.code
        bean1.msg = bean.msg
        bean1.success = bean.success
        // Each suggestion is paired with the keywords that produced it; a null data list stays
        // null rather than becoming empty.
        bean1.data = bean.data?.map { SuggestWordItem(b.keywords, it) }
        return bean1
    }

    /**
     * The action code picks both the expected target type and the reload steps; a mismatched
     * target throws ClassCastException.
     */
    override fun onRefresh(layout: SmartRefreshLayout) {
        when(action) {
            1 -> {
                val fragment = target as SellerListFragment
                fragment.requestSellers(true)
            }
            3 -> {
                val fragment = target as HomeFragment
                fragment.refreshData()
            }
            4 -> {
                val fragment = target as SecondHomeFragment
                // Paging restarts at 1 so the refreshed result replaces earlier pages instead of
                // appending.
                fragment.pageNumber = 1
                (fragment.viewModel as HomeActivityViewModel).secondHomeInfoResult.value = ApiResult<Any?>(isLoading = true)
                // A missing page id is sent as an empty string rather than null.
                val bean = SecondHomeInfoRequestBodyBean(fragment.pageIdArg ?: "")
                val model = fragment.viewModel as HomeActivityViewModel
                val result = model.secondHomeInfoResult
                // The loading state set above is overwritten with a refresh flag before the
                // request, so observers see both transitions in this order.
                result.value = ApiResult<Any?>(isLoading = true)
                model.repository.execute(ApiClient.getService().getSecondHomePage(bean), result)
            }
            6 -> {
                val fragment = target as IntegralListFragment
                (fragment.findCachedView(com.transsion.shopnc.R.id.smartRefreshLayout) as SmartRefreshLayout?)?.finishRefresh()
            }
            7 -> {
                val activity = target as DevicesManagerActivity
                (activity.viewModel as HomeActivityViewModel).getDeviceList(activity.deviceQuery)
            }
            9 -> {
                val fragment = target as SelectCountryFragment
                (fragment.viewModel as LoginViewModel).countryListResult.value = ApiResult<Any?>(isLoading = true)
                val model = fragment.viewModel as LoginViewModel
                model.repository.execute(ApiClient.getService().listCountryOperations(), model.countryListResult)
            }
            10 -> {
                val activity = target as MessageCenterListActivity
                (activity.viewModel as MessageCenterModel).listResult.value = ApiResult<Any?>(isLoading = true)
                (activity.viewModel as MessageCenterModel).loadMessages(activity.messageType)
                // The load-more view and listener are reattached on every refresh, after the
                // reload has been started.
                activity.listAdapter.setLoadMoreView(LoadMoreStyle(1))
                activity.listAdapter.setOnLoadMoreListener(
                    com.appsflyer.internal.c_2(activity, 5),
                    activity.findCachedView(com.transsion.shopnc.R.id.rvAfterSales) as RecyclerView?
                )
            }
            11 -> {
                val fragment = target as OrderListFragment
                // This list starts paging at 1, unlike the old order list below, which starts at
                // 0.
                fragment.page = 1
                fragment.loadOrders(1, fragment.orderStatus)
            }
            12 -> {
                val fragment = target as OldOrderListFragment
                // Paging here is zero-based; setting 1 would skip the first page.
                fragment.page = 0
                fragment.loadOrders(0, fragment.orderStatus)
            }
            13 -> {
                val fragment = target as RebateListFragment
                (fragment.viewModel as RebateListViewModel).listResult.value = ApiResult<Any?>(isLoading = true)
                // Clearing the selection first keeps a stale position from pointing into the
                // reloaded list.
                fragment.selectedPosition = -1
                (fragment.viewModel as RebateListViewModel).loadRebateList(fragment.status, fragment.type)
            }
            else -> {
                // Every action code not listed above falls through to this branch, so an unknown
                // code must still come with a SaveMoneyActivity target.
                val activity = target as SaveMoneyActivity
                (activity.viewModel as SaveMoneyViewModel).pageState.value = ApiResult<Any?>(isLoading = true)
                val model = activity.viewModel as SaveMoneyViewModel
                // Two loads run here: the summary info through the repository and the list through
                // the view model.
                model.repository.execute(ApiClient.getService().getMemberDiscountHeader(), model.saveMoneyResult)
                (activity.viewModel as SaveMoneyViewModel).loadSaveMoneyList()
            }
        }
    }

    /**
     * Failed tasks and empty results are ignored; only a non-empty string result is uploaded.
     */
    override fun onComplete(task: Task<Any>) {
        val b = target as HomeActivity
        if (task.isSuccessful()) {
            val resID = task.getResult() as String?
            if (!TextUtils.isEmpty(resID)) {
                // The upload runs on the io scheduler and its response is handled on the main
                // thread.
                ApiClient.getService().updateGoogleRegId(resID!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RecommendResponseCallback(b, 1))
            }
        }
    }

    override fun initPopupView(view: View) {
        val b = target as RegisterFragment
        val tvSubmit = view.findViewById<ImageView>(R.id.tvRegionSubmit)
        val tlRegion = view.findViewById<TabLayout>(R.id.tlRegion)
        val rvRegion = view.findViewById<RecyclerView>(R.id.rvRegion)
        // The adapter is filled with the fragment's current region list each time the popup view
        // is built.
        rvRegion.setLayoutManager(LinearLayoutManager(b.getActivity()))
        rvRegion.setAdapter(b.regionAdapter)
        b.regionAdapter.setNewData(b.regionList)
        // The placeholder tab is added already selected, so selection starts on it before the
        // listeners below are attached.
        tlRegion.addTab(tlRegion.newTab().setText(b.getString(R.string.please_select)), true)
        tvSubmit.setOnClickListener(ClickDispatcher(b, 29))
        b.regionAdapter.setOnItemClickListener(ItemClickDispatcher(13, b, tlRegion))
        tlRegion.addOnTabSelectedListener(RegisterTabSelectedListener(b, tlRegion))
    }

    /**
     * 0 opens the camera and 1 picks an image from the gallery; other values do nothing.
     */
    override fun onOptionSelected(i: Int) {
        val b = target as AccessoryUploadActivity
        when(i) {
            0 -> {
                if (ContextCompat.checkSelfPermission(b.applicationContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    CameraUtils.getInstance().openCamera(b, ApiConfig.cameraConfig)
                } else {
                    // 1005 is the request code the activity's permission result must match for the
                    // camera.
                    ActivityCompat.requestPermissions(b, arrayOf(Manifest.permission.CAMERA), 1005)
                }
            }
            1 -> {
                // From API 33 the gallery permission is switched to READ_MEDIA_IMAGES; below that
                // the activity's existing value is used.
                if (Build.VERSION.SDK_INT >= 33) {
                    b.imagePermission = Manifest.permission.READ_MEDIA_IMAGES
                }
                if (ContextCompat.checkSelfPermission(b.applicationContext, b.imagePermission) == PackageManager.PERMISSION_GRANTED) {
                    Intent("android.intent.action.PICK").also {
                        it.type = "image/*"
                        // 2002 is the request code the activity's result handler must match for
                        // the picked image.
                        b.startActivityForResult(it, 2002)
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 34) {
                        // On API 34+ partial photo access is requested alongside, sharing request
                        // code 1006.
                        ActivityCompat.requestPermissions(b, arrayOf(b.imagePermission, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED), 1006)
                    } else {
                        ActivityCompat.requestPermissions(b, arrayOf(b.imagePermission), 1006)
                    }
                }
            }
        }
    }

    /**
     * target must be a list of tab titles indexed by tab position; a shorter list throws
     * IndexOutOfBoundsException.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        tab.text = (target as ArrayList<*>)[i] as CharSequence?
    }
}
