/*
 * Routes LiveData results for the home screen into HomeFragment, with the integer type fixed at
 * construction choosing how each emission is cast and handled: 0 and 3 handle add-to-cart results,
 * 1 wish updates, 2 the page payload, 4 the flash-sale list, and 5 and every other value the paged
 * you-may-like list. The observer keeps no state of its own. It reads and writes fields on the
 * fragment, such as positions recorded before a request, adapters, the you-may-like list and its
 * page counter. It also posts EventBus events so other views refresh cart and wish counts. Each
 * instance must observe a stream whose payload matches its type, since every branch casts the
 * emission without checking its type arguments.
 */
package com.transsion.shopnc.home

import utils.CacheSizeUtils
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.transsion.shopnc.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.cart.SingleAddToCartBean
import com.transsion.shopnc.env.events.RequestGoodsWishNumEvent
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.home.adapter.FixedNavDelegateAdapter
import com.transsion.shopnc.home.adapter.PopYouMayLikeDelegateAdapter
import com.transsion.shopnc.home.adapter.ShopFlashSaleDelegateAdapter
import com.transsion.shopnc.home.adapter.YouMayLikeDelegateAdapter
import com.transsion.shopnc.utils.CountDownScheduler
import com.transsion.shopnc.utils.ToastUtils
import events.CartRefreshEvent
import layouthelper.LayoutHelperConfig
import layouthelper.ShopAdapterConfig
import java.util.LinkedList

/**
 * Implements Observer<Any?> so one class can serve several LiveData streams. The type value never
 * changes for an instance and selects the when branch in onChanged.
 */
class HomeDataObserver(
    private val activity: FragmentActivity,
    private val fragment: HomeFragment,
    private val type: Int
) : Observer<Any?> {

    /**
     * Same as the primary constructor, with fragment and activity swapped in the argument list.
     */
    constructor(fragment: HomeFragment, activity: FragmentActivity, type: Int) : this(activity, fragment, type)

    override fun onChanged(it: Any?) {
        when (type) {
            0 -> { // 单个商品加入购物车
                // Nullable cast: a null emission skips the success block and then returns at the
                // exit check below, because it has no errorMsg and no data.
                val listData = (it as ApiResult<BaseResponseBean<SingleAddToCartBean?>?>?)
                // Only a success flag that is exactly true updates counts; false or null falls
                // through to the error handling.
                if (listData?.data?.success == true) {
                    listData.data?.data?.message?.also { it1 ->
                        if (!it1.isNullOrEmpty()) {
                            ToastUtils.show(listData.data?.data?.message)
                        }
                    }
                    fragment.hideLoading2()


                    // 更新页面上商品详情数量
                    when (fragment.addCartSourceType) {
                        0 -> {
                            // The row at the stored position is cast to that list's item type and
                            // given the server's new productCount. Then only that row is redrawn.
                            if (fragment.goodsAddCartPosition >= 0) {
                                (fragment.goodsVerticalAdapter?.data?.get(fragment.goodsAddCartPosition) as HomeGoodsData?)?.productCartCount =
                                    listData.data?.data?.productCount
                                fragment.goodsVerticalAdapter?.notifyItemChanged(fragment.goodsAddCartPosition)
                            }
                        }

                        1 -> {
                            if (fragment.flashSaleAddCartPosition >= 0) {
                                (fragment.flashSaleVerticalAdapter?.data?.get(fragment.flashSaleAddCartPosition) as HomeFlashSaleData?)?.productCartCount =
                                    listData.data?.data?.productCount
                                fragment.flashSaleVerticalAdapter?.notifyItemChanged(fragment.flashSaleAddCartPosition)
                            }
                        }

                        2 -> {
                            if (fragment.productListAddCartPosition >= 0) {
                                (fragment.productListAdapter?.data?.get(fragment.productListAddCartPosition) as CartYouMayLikeBean.Record?)?.productCartCount =
                                    listData.data?.data?.productCount
                                fragment.productListAdapter?.notifyItemChanged(fragment.productListAddCartPosition)
                            }
                        }

                        // Source 3 has no adapter on this fragment, so the sku id, count and
                        // selected position are sent as an event for whichever tab view owns the
                        // item.
                        3 -> {
                            EventBus.getDefault().post(
                                HomeTabSingleAddToCartEvent(
                                    listData.data?.data?.productSkuId,
                                    listData.data?.data?.productCount,
                                    fragment.selectedAddCartPosition
                                )
                            )
                        }
                    }

                    // Posted for every successful add regardless of source, so the cart badge and
                    // any list showing this sku stay in step.
                    EventBus.getDefault().post(CartRefreshEvent(0))
                    // 通知商品列表更新购物车商品数量
                    EventBus.getDefault().post(
                        SingleAddCartNumEvent(
                            arrayListOf(
                                SingleAddToCartBean(
                                    listData.data?.data?.productCount, listData.data?.data?.productSkuId
                                )
                            )
                        )

                    )
                    FirebaseAnalytics.getInstance(activity).logEvent("fire_add_cart", null)
                }

                // Stops here on the normal path: no errorMsg, and either no body or a successful
                // one. A successful body that still carries an errorMsg reaches the toast.
                if (TextUtils.isEmpty(listData?.errorMsg) && (listData?.data == null || listData.data?.success == true)) {
                    return
                }
                val code = listData?.data?.code
                // The transport errorMsg takes precedence over the server's msg.
                val errorMsg = listData?.errorMsg ?: listData?.data?.msg
                // Messages containing 401 are not shown. For example, "HTTP 401" is dropped
                // silently while "HTTP 500" is toasted.
                if (errorMsg != null && !errorMsg.contains("401")) {
                    ToastUtils.show(errorMsg)
                }
            }

            1 -> {
                val listData = (it as ApiResult<BaseResponseBean<Int?>?>?)
                if (listData?.data?.success == true) {
                    // The Int payload is stored directly into isWish of the row at wishPosition,
                    // which the fragment sets before it makes the request.
                    val count = listData.data?.data
                    (fragment.goodsVerticalAdapter?.data?.get(fragment.wishPosition) as HomeGoodsData?)?.isWish = count
                    fragment.goodsVerticalAdapter?.notifyItemChanged(fragment.wishPosition)
                    // Asks listeners to reload the overall wish count after the row changes.
                    EventBus.getDefault().post(RequestGoodsWishNumEvent())
                }

                // Same exit rule and 401 filtering as the add-to-cart branch.
                if (TextUtils.isEmpty(listData?.errorMsg) && (listData?.data == null || listData.data?.success == true)) {
                    return
                }
                val code = listData?.data?.code
                val errorMsg = listData?.errorMsg ?: listData?.data?.msg
                if (errorMsg != null && !errorMsg.contains("401")) {
                    ToastUtils.show(errorMsg)
                }
            }

            2 -> { // 首页页面数据
                // Non-null cast: this branch expects every emission to be a non-null ApiResult.
                val listData = it as ApiResult<BaseResponseBean<HomeDataBean?>?>

                // The first emission after the fragment sets needsInitialLoad only dismisses the
                // loader and clears the flag. Its data is not rendered, so the page is drawn from
                // the next emission.
                if (fragment.needsInitialLoad) {
                    fragment.hideLoading()
                    fragment.needsInitialLoad = false
                    return
                }
                listData.data?.data?.let { homeDataBean ->
                    fragment.hideLoading()
                    val dataBean = listData.data?.data?.publishData
                    // pageId and the static currentPageName and currentPageId are set before
                    // reporting, so both Athena calls read this payload's values.
                    fragment.pageId = homeDataBean.id
                    HomeFragment.currentPageName = homeDataBean.pageName
                    val subPageId = homeDataBean.id
                    HomeFragment.currentPageId = subPageId
                    HomeAthenaHelper.reportPageSubExposure(HomeFragment.currentPageName, subPageId)
                    HomeAthenaHelper.reportPageModuleClick(HomeFragment.currentPageName, HomeFragment.currentPageId)
                    // publishData falls back to an empty string, so showHomeData always receives a
                    // value.
                    fragment.showHomeData(2, fragment.tabPosition, activity, dataBean ?: "")
                }

                if (TextUtils.isEmpty(listData.errorMsg) && (listData.data == null || listData.data?.success == true)) {
                    return
                }
                val code = listData.data?.code
                val errorMsg = listData.errorMsg ?: listData.data?.msg
                // On error only the loader is dismissed; unlike the cart and wish branches, no
                // message is shown.
                fragment.hideLoading()
            }

            3 -> { // 加入购物车后刷新购物车
                val listData = (it as ApiResult<BaseResponseBean<*>?>)
                // Any non-null body, successful or not, hides the loader, toasts its msg,
                // refreshes the cart and logs the add-to-cart analytics event.
                listData.data?.let { baseResult ->
                    fragment.hideLoading2()
                    ToastUtils.show(baseResult.msg)
                    EventBus.getDefault().post(
                        CartRefreshEvent(0)
                    )
                    FirebaseAnalytics.getInstance(activity).logEvent("fire_add_cart", null)
                }
            }

            4 -> { // 闪购数据
                val listData = it as ApiResult<BaseResponseBean<ShopFlashSaleData?>?>
                listData.data?.let { flashSaleData ->
                    val mAdapters = LinkedList<DelegateAdapter.Adapter<*>>()
                    // Each emission builds a fresh vertical layout manager, view pool and
                    // delegate adapter, replacing whatever rvContent held before.
                    val layoutManager = VirtualLayoutManager(activity, VirtualLayoutManager.VERTICAL)
                    fragment.requireView().findViewById<RecyclerView>(R.id.rvContent).layoutManager = layoutManager
                    val viewPool = RecyclerView.RecycledViewPool()
                    fragment.requireView().findViewById<RecyclerView>(R.id.rvContent).setRecycledViewPool(viewPool)
                    val delegateAdapter = DelegateAdapter(layoutManager)
                    fragment.requireView().findViewById<RecyclerView>(R.id.rvContent).adapter = delegateAdapter

                    // mAdapters was just created and is empty. So when the fragment has fixed nav
                    // adapters, the first one is placed first and told to highlight tabPosition.
                    if (mAdapters?.size == 0 &&
                        !fragment.fixedNavAdapters?.isNullOrEmpty()!! &&
                        fragment.fixedNavAdapters?.size!! > 0
                    ) {
                        (fragment.fixedNavAdapters?.get(0) as FixedNavDelegateAdapter).pendingNavIndex = fragment.tabPosition
                        mAdapters.add(fragment.fixedNavAdapters?.get(0)!!)
                    }

                    // 闪购
                    if (flashSaleData.data != null && flashSaleData.data?.records != null && flashSaleData.data?.records?.isNotEmpty() == true) {
                        val flashSaleHelper = ShopAdapterConfig()
                        mAdapters.add(
                            ShopFlashSaleDelegateAdapter(activity, flashSaleHelper,
                                flashSaleData.data?.records, fragment)
                        )
                        // Any running countdown is cancelled before restarting. The scheduler is
                        // created once and reused across emissions.
                        fragment.trackerHelper?.cancelCountDown()
                        if (fragment.trackerHelper == null) {
                            fragment.trackerHelper = CountDownScheduler()
                        }
                        fragment.trackerHelper?.startCountDown()
                    }

                    // The delegate list is applied in order: nav first, then flash sale.
                    delegateAdapter.setAdapters(mAdapters)
                    fragment.requireView().findViewById<RecyclerView>(R.id.rvContent).requestLayout()
                }
            }

            5 -> { // PersonalityRecommend 你可能也会喜欢
                val br: ApiResult<BaseResponseBean<CartYouMayLikeBean?>?> = it as ApiResult<BaseResponseBean<CartYouMayLikeBean?>?>
                // Failed responses change nothing, including page state.
                if (br.data?.success == true) {
                    val data: CartYouMayLikeBean? = br.data?.data
                    // A missing records list resets paging to page 1.
                    if (data?.records == null) {
                        fragment.youMayLikePage = 1
                    }
                    data?.let {
                        // Page 1 replaces the list and later pages append to it. An empty first
                        // page leaves the old list and adapter untouched.
                        if (data.current == 1) {
                            if (!data.records.isNullOrEmpty()) {
                                fragment.youMayLikeList.clear()
                                fragment.youMayLikeList.addAll(data.records!!)
                                // The adapter is built once, with a two-column helper, vertical
                                // margins from pageSpacing and 10dp side margins clamped at zero.
                                if (fragment.youMayLikeAdapter == null) {
                                    val detailHelper = LayoutHelperConfig(2)
                                    detailHelper.setVerticalMargins(
                                        CacheSizeUtils.dpToPx(activity, fragment.pageSpacing),
                                        CacheSizeUtils.dpToPx(activity, fragment.pageSpacing)
                                    )
                                    val detailMargin = CacheSizeUtils.dpToPx(activity, 10.toDouble())
                                    detailHelper.marginLeft = if (detailMargin < 0) 0 else detailMargin
                                    detailHelper.marginRight = if (detailMargin < 0) 0 else detailMargin

                                    fragment.youMayLikeAdapter =
                                        YouMayLikeDelegateAdapter(
                                            activity, detailHelper, fragment.youMayLikeList, fragment.personalityRecommend,
                                            fragment
                                        )
                                }
                                fragment.youMayLikeAdapter?.let { adapter ->
                                    (adapter as YouMayLikeDelegateAdapter).recommend = fragment.personalityRecommend
                                    adapter.notifyDataSetChanged()
                                    // The adapter is appended to the fragment's delegate list, and
                                    // the whole list is set again on vlayoutAdapter. This places
                                    // the section after the existing home sections.
                                    fragment.delegateAdapters?.add(adapter)
                                    fragment.vlayoutAdapter?.setAdapters(fragment.delegateAdapters)
                                }
                            }
                        } else {
                            if (data.records != null) {
                                fragment.youMayLikeList.addAll(data.records!!)
                                fragment.youMayLikeAdapter?.notifyDataSetChanged()
                            }
                        }
                        // hasMore compares the page counter to the server's page total. For
                        // example, youMayLikePage 1 with pages 3 gives true and the counter moves
                        // to 2. With 3 and 3 it gives false and the counter stays at 3.
                        fragment.hasMore = (fragment.youMayLikePage < data.pages)

                        if (fragment.hasMore) {
                            fragment.youMayLikePage++
                        }
                    }

                }
            }

            else -> { // 你可能也会喜欢
                // Same paging flow as type 5, but it uses the popup adapter, which receives no
                // personalityRecommend.
                val br: ApiResult<BaseResponseBean<CartYouMayLikeBean?>?> = it as ApiResult<BaseResponseBean<CartYouMayLikeBean?>?>
                if (br.data?.success == true) {
                    val data: CartYouMayLikeBean? = br.data?.data
                    data?.let {
                        if (data.current == 1) {
                            if (!data.records.isNullOrEmpty()) {
                                fragment.youMayLikeList.clear()
                                fragment.youMayLikeList.addAll(data.records!!)

                                // Built once, with a ShopAdapterConfig carrying pageSpacing
                                // margins, null as its third argument and the shared
                                // youMayLikeList.
                                if (fragment.popYouMayLikeAdapter == null) {
                                    val detailBean = ShopAdapterConfig()
                                    detailBean.setVerticalMargins(
                                        CacheSizeUtils.dpToPx(activity, fragment.pageSpacing),
                                        CacheSizeUtils.dpToPx(activity, fragment.pageSpacing)
                                    )
                                    fragment.popYouMayLikeAdapter = PopYouMayLikeDelegateAdapter(activity, detailBean,
                                        null, fragment.youMayLikeList)
                                }

                                fragment.popYouMayLikeAdapter?.let { adapter ->
                                    adapter.notifyDataSetChanged()
                                    fragment.delegateAdapters?.add(adapter)
                                    fragment.vlayoutAdapter?.setAdapters(fragment.delegateAdapters)
                                }
                            }
                        } else {
                            if (data.records != null) {
                                fragment.youMayLikeList.addAll(data.records!!)
                                fragment.popYouMayLikeAdapter?.notifyDataSetChanged()
                            }
                        }
                        // This branch does not change youMayLikePage; hasMore comes from whatever
                        // value the counter already holds.
                        fragment.hasMore = (fragment.youMayLikePage < data.pages)
                    }
                }

            }
        }


    }
}
