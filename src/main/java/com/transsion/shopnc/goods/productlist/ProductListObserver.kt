package com.transsion.shopnc.goods.productlist

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.R.id
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.cart.SingleAddToCartBean
import com.transsion.shopnc.env.events.RequestGoodsWishNumEvent
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.home.ShowAddCartAnimOnActivityEvent
import com.transsion.shopnc.home.SingleAddCartNumEvent
import com.transsion.shopnc.utils.ToastUtils
import events.CartRefreshEvent
import tracking.AthenaTracker
import org.greenrobot.eventbus.EventBus

/***
 * 所有事件总响应方法
 * 列表页处理从网络接口得到返回data,事件处理本身id,type处理加购,wish等接口返回
 */
class ProductListObserver(ProductFragmentActivity: ProductFragment, actionType: Int) : Observer<Any> {
    private val actionType: Int = actionType
    private val ProductFragmentActivity: ProductFragment = ProductFragmentActivity

    /**
     * One observer instance serves one request kind, chosen by actionType: 0 product list page, 1
     * "you may like" fallback list, 2 single add-to-cart, 3 wish toggle, anything else seller
     * filter tabs. The cast of t in each branch assumes the LiveData it observes carries an
     * ApiResult wrapping a BaseResponseBean.
     */
    override fun onChanged(t: Any) {
        when (actionType) {
            0 -> {
                val apiResult = t as ApiResult<BaseResponseBean<*>>

                val baseResponseBean: BaseResponseBean<*>? = apiResult.data as BaseResponseBean<*>?
                if (baseResponseBean != null) {
                    //构造接口数据
                    if (baseResponseBean.code != 1) {
                        //code不为1表示接口失败
                        ToastUtils.showToast(ProductFragmentActivity.requireContext(), ProductFragmentActivity.requireContext().getString(com.egatee.store.R.string.msg_error))
                    } else {
                        //加载列表接口
                        val cartYouMayLikeBean: CartYouMayLikeBean? = baseResponseBean.data as CartYouMayLikeBean?
                        if (cartYouMayLikeBean != null && !cartYouMayLikeBean.records.isNullOrEmpty()) {
                            //拿到列表且不为空或空列表
                            val records: List<CartYouMayLikeBean.Record>? = cartYouMayLikeBean.records
                            if (records != null) {
                                (ProductFragmentActivity.requireView().findViewById<View>(id.rvProductlist) as RecyclerView).visibility = View.VISIBLE
                                (ProductFragmentActivity.requireView().findViewById<View>(id.rvYouMayLike) as RecyclerView).visibility = View.GONE
                                ProductFragmentActivity.isYouMayLikeShown = false

                                // Page 1 replaces the adapter contents; later pages are appended.
                                // When noMatchingSeller is 1, the list is cleared and shows the
                                // empty view instead of records.
                                if (cartYouMayLikeBean.current == 1) {
                                    if (cartYouMayLikeBean.noMatchingSeller == 1) {
                                        ProductFragmentActivity.productListAdapter?.setNewData(null)
                                        ProductFragmentActivity.productListAdapter?.setEmptyView(ProductFragmentActivity.saleAreaView)
                                        ProductFragmentActivity.recommendHeaderView?.findViewById<View>(com.egatee.store.R.id.tvOtherGoods)?.visibility = View.GONE
                                    } else {
                                        if (cartYouMayLikeBean.records?.isNotEmpty() == true) {
                                            for (record in records) {
                                                record.isClickState = ProductFragmentActivity.clickState
                                            }
                                            ProductFragmentActivity.productListAdapter?.removeAllHeaderView()
                                            ProductFragmentActivity.productListAdapter?.setNewData(cartYouMayLikeBean.records)
                                        }
                                    }
                                    // Exposure is logged once per fragment, for at most the first
                                    // four records. With 6 records the loop stops at index 3,
                                    // giving "spu_id:a/b/c/d/" and a count of 4. With 0 records
                                    // the count is still sent as 1, because position starts at 0.
                                    if (!ProductFragmentActivity.hasLoggedExposure) {
                                        ProductFragmentActivity.hasLoggedExposure = true
                                        var spuIdStr="spu_id:"
                                        var spuNameStr="spu_name:"
                                        var position = 0
                                        records?.let {
                                            for (index in it.indices) {
                                                spuIdStr += "${records[index].spuId}/"
                                                spuNameStr += "${records[index].productName}/"
                                                position=index

                                                if (index == 3) { // 只记录前四个
                                                    break
                                                }
                                            }

                                        }
                                        AthenaTracker.track("productlist", "ProductlistExposure",ExposureAthenaData(spuIdStr,spuNameStr,position+1))
                                    }
                                } else {
                                    records?.let {
                                        for (record in it) {
                                            record.isClickState = ProductFragmentActivity.clickState
                                        }
                                        ProductFragmentActivity.productListAdapter?.addData(it)
                                    }
                                }
                                // Paging stops when the current page reaches the page count. When
                                // pages is 0, any page counts as the last.
                                if (cartYouMayLikeBean.current >= cartYouMayLikeBean.pages)
                                    ProductFragmentActivity.productListAdapter?.loadMoreEnd()
                                else
                                    ProductFragmentActivity.productListAdapter?.loadMoreComplete()
                            }
                        } else {
                            // An empty or missing page switches to the "you may like" list only
                            // once. The isShowingYouMayLike flag stops every later empty response
                            // from reloading it, and line 55 resets the flag when real records
                            // come back.
                            if (ProductFragmentActivity.productListAdapter != null && !ProductFragmentActivity.isYouMayLikeShown) {
                                ProductFragmentActivity.isYouMayLikeShown = true
                                ProductFragmentActivity.loadYouMayLike(ProductFragmentActivity.pageIndex)
                            }
                        }
                        // clickState is applied to page records and then cleared, so it affects
                        // only the first response that follows it.
                        ProductFragmentActivity.clickState = false

                        //搜索结果点击率
                        val data = PageResultAthenaData(cartYouMayLikeBean)
                        // The click-rate event is sent for every successful response, including an
                        // empty one, in which case the bean may be null.
                        AthenaTracker.track("search", "SearchSearchResultclick", data)
                    }
                }
                (ProductFragmentActivity.requireView().findViewById<View>(id.productListSmartRefreshLayout) as SmartRefreshLayout).finishRefresh()
            }

            1 -> {
                val apiResult = t as ApiResult<BaseResponseBean<*>>

                val baseResponseBean: BaseResponseBean<*>? = apiResult.data as BaseResponseBean<*>?
                (ProductFragmentActivity.requireView().findViewById<View>(id.productListSmartRefreshLayout) as SmartRefreshLayout).finishRefresh()

                if (baseResponseBean != null && baseResponseBean.code == 1) {
                    (ProductFragmentActivity.requireView().findViewById<View>(id.rvProductlist) as RecyclerView).visibility = View.GONE
                    (ProductFragmentActivity.requireView().findViewById<View>(id.rvYouMayLike) as RecyclerView).visibility = View.VISIBLE
                    ProductFragmentActivity.recommendHeaderView?.let {
                        ProductFragmentActivity.youMayLikeAdapter?.setHeaderView(it)
                    }

                    val cartYouMayLikeBean: CartYouMayLikeBean? = baseResponseBean.data as CartYouMayLikeBean?
                    if (cartYouMayLikeBean != null) {
                        if (cartYouMayLikeBean.current == 1) { // Check if it's the first page to display
                            ProductFragmentActivity.recommendHeaderView?.findViewById<View>(com.egatee.store.R.id.tvOtherGoods)?.visibility = View.VISIBLE
                            ProductFragmentActivity.youMayLikeAdapter?.setNewData((baseResponseBean.data as? CartYouMayLikeBean)?.records)
                        } else {
                            (baseResponseBean.data as? CartYouMayLikeBean)?.records?.let { newRecords ->
                                ProductFragmentActivity.youMayLikeAdapter?.addData(newRecords)
                            }
                        }
                    }
                    // A missing bean counts as current 0 and pages 0, which ends load-more.
                    if (baseResponseBean.data != null && (baseResponseBean.data as? CartYouMayLikeBean)?.current ?: 0 < (baseResponseBean.data as? CartYouMayLikeBean)?.pages ?: 0) {
                        ProductFragmentActivity.youMayLikeAdapter?.loadMoreComplete()
                    } else {
                        ProductFragmentActivity.youMayLikeAdapter?.loadMoreEnd()
                    }
                } else {
                    (ProductFragmentActivity.requireView().findViewById<View>(id.rvProductlist) as RecyclerView).visibility = View.VISIBLE
                    (ProductFragmentActivity.requireView().findViewById<View>(id.rvYouMayLike) as RecyclerView).visibility = View.GONE
                }

            }

            2 -> {
                val apiResultAddToCart = t as ApiResult<BaseResponseBean<*>>
                if (apiResultAddToCart.data != null && apiResultAddToCart.data!!.success == true) {

                    val singleAddtoCart: SingleAddToCartBean? = apiResultAddToCart.data!!.data as SingleAddToCartBean?
                    if (singleAddtoCart == null || singleAddtoCart.productCount == null) {
                        // A missing product count is treated as zero, so the cart animation only
                        // runs when cartCountThreshold is negative.
                        if (Integer.parseInt("0") > ProductFragmentActivity.cartCountThreshold) {
                            if (ProductFragmentActivity.cartAnimLocation != null) {
                                // The stored start point is shifted by offsetX/offsetY before
                                // posting; if the shifted y falls under minY it is pinned to minY
                                // + offsetY. For example, with minY 100, offsetY 20 and a stored y
                                // of 50, y becomes 70, which is below 100, so it is set to 120.
                                ProductFragmentActivity?.cartAnimLocation!![0] += ProductFragmentActivity.cartAnimOffsetX
                                ProductFragmentActivity?.cartAnimLocation!![1] += ProductFragmentActivity.cartAnimOffsetY
                                if (ProductFragmentActivity?.cartAnimLocation!![1] < ProductFragmentActivity.cartAnimMinY) {
                                    ProductFragmentActivity?.cartAnimLocation!![1] = ProductFragmentActivity.cartAnimMinY + ProductFragmentActivity.cartAnimOffsetY
                                }
                            }

                            EventBus.getDefault().post(ShowAddCartAnimOnActivityEvent(ProductFragmentActivity?.cartAnimLocation,ProductFragmentActivity?.cartAnimProductId))
                            // Position and target are cleared after posting, so a later response
                            // without a freshly recorded tap does not replay the animation from a
                            // stale point.
                            ProductFragmentActivity.cartAnimLocation = null
                            ProductFragmentActivity.cartAnimProductId = null
                        }
                    } else {
                        if (Integer.parseInt(singleAddtoCart.productCount) > ProductFragmentActivity.cartCountThreshold) {

                            if (ProductFragmentActivity?.cartAnimLocation != null) {
                                ProductFragmentActivity?.cartAnimLocation!![0] += ProductFragmentActivity.cartAnimOffsetX
                                ProductFragmentActivity?.cartAnimLocation!![1] += ProductFragmentActivity.cartAnimOffsetY
                                if (ProductFragmentActivity?.cartAnimLocation!![1] < ProductFragmentActivity.cartAnimMinY) {
                                    ProductFragmentActivity?.cartAnimLocation!![1] = ProductFragmentActivity.cartAnimMinY + ProductFragmentActivity.cartAnimOffsetY
                                }
                            }

                            EventBus.getDefault().post(ShowAddCartAnimOnActivityEvent(ProductFragmentActivity?.cartAnimLocation,ProductFragmentActivity?.cartAnimProductId))
                            ProductFragmentActivity.cartAnimLocation = null
                            ProductFragmentActivity.cartAnimProductId = null
                        }
                    }

                    if (!ProductFragmentActivity.isYouMayLikeShown) {
                        // productPosition is read here, after the response arrives, not when the
                        // request was sent; getOrNull() yields null if the list has shrunk below
                        // that index in the meantime.
                        val currentItem = ProductFragmentActivity.productListAdapter?.data?.getOrNull(ProductFragmentActivity.clickedSkuPosition) as CartYouMayLikeBean.Record?
                        currentItem?.productCartCount = singleAddtoCart?.productCount
                        if (currentItem != null) ProductFragmentActivity.productListAdapter?.notifyItemChanged(ProductFragmentActivity.clickedSkuPosition)
                    } else {
                        val currentItem = ProductFragmentActivity.youMayLikeAdapter?.data?.getOrNull(ProductFragmentActivity.clickedSkuPosition) as CartYouMayLikeBean.Record?
                        currentItem?.productCartCount = singleAddtoCart?.productCount
                        // The "you may like" adapter gets the shared header view, so adapter data
                        // index N sits at RecyclerView position N + 1; the product list adapter
                        // has its headers removed on page 1 and needs no offset.
                        if (currentItem != null) ProductFragmentActivity.youMayLikeAdapter?.notifyItemChanged(ProductFragmentActivity.clickedSkuPosition + 1)
                    }
                    //更新购物车列表 更新购物车badge
                    EventBus.getDefault().post(CartRefreshEvent(0))
                    EventBus.getDefault().post(SingleAddCartNumEvent(mutableListOf(SingleAddToCartBean(singleAddtoCart?.productCount, singleAddtoCart?.productSkuId))))
                    singleAddtoCart?.message?.let { ToastUtils.showMessage(it) }

                    ProductFragmentActivity.context?.let { FirebaseAnalytics.getInstance(it).logEvent("fire_add_cart",null) }

                }

                val ms = apiResultAddToCart.errorMsg
                // This error check also runs after the success block, so errorMsg is still shown
                // even when success is true. errorMsg takes priority over the response msg, and
                // messages containing "401" are not toasted.
                if (!TextUtils.isEmpty(ms) || (apiResultAddToCart.data != null && apiResultAddToCart.data!!.success != true)) {
                    val baseResponseBean: BaseResponseBean<*>? = apiResultAddToCart.data
                    baseResponseBean?.code
                    var msc: String? = ms
                    if (ms == null)
                        msc = baseResponseBean?.msg
                    if (msc != null && !msc.contains("401", false)) {
                        ToastUtils.showMessage(msc)
                    }
                }
            }

            3 -> {
                val single = t as ApiResult<BaseResponseBean<*>>
                if (single.data != null && single.data!!.success == true) {
                    val count: Int? = single.data!!.data as Int?
                    if (!ProductFragmentActivity.isYouMayLikeShown) {
                        val productList = ProductFragmentActivity.productListAdapter?.data
                        val position = ProductFragmentActivity.clickedPosition
                        val currentItem = productList?.get(position) as CartYouMayLikeBean.Record?


                        currentItem?.isWish = count
                        ProductFragmentActivity.productListAdapter?.notifyItemChanged(ProductFragmentActivity.clickedPosition)
                    } else {
                        val productList = ProductFragmentActivity.youMayLikeAdapter?.data
                        val position = ProductFragmentActivity.clickedPosition
                        val currentItem = productList?.get(position) as CartYouMayLikeBean.Record?

                        currentItem?.isWish = count
                        // Same header offset as the add-to-cart branch: wishPosition indexes
                        // adapter data, while the row in the "you may like" list is one position
                        // further down.
                        ProductFragmentActivity.youMayLikeAdapter?.notifyItemChanged(ProductFragmentActivity.clickedPosition + 1)
                    }
                    //更新购物车搜藏夹 更新搜藏badge
                    EventBus.getDefault().post(RequestGoodsWishNumEvent())
                }

                val ms = single.errorMsg
                if (!TextUtils.isEmpty(ms) || (single.data != null && single.data!!.success != true)) {
                    val baseResponseBean: BaseResponseBean<*>? = single.data
                    baseResponseBean?.code
                    var msc: String? = ms
                    if (ms == null)
                        msc = baseResponseBean?.msg
                    if (msc != null && !msc.contains("401", false)) {
                        ToastUtils.showMessage(msc)
                    }
                }
            }

            else-> {
                val apiResultSellerFilter: ApiResult<BaseResponseBean<*>> = t as ApiResult<BaseResponseBean<*>>

                if (apiResultSellerFilter.data != null && apiResultSellerFilter.data!!.success == true) {

                    val list: List<*>? = apiResultSellerFilter.data!!.data as List<*>?
                    if (list != null && !list.isEmpty()) {
                        // The seller tab row is only ever shown here, never hidden. An empty or
                        // failed response leaves the previous tabs as they were.
                        if ((ProductFragmentActivity.requireView().findViewById<View>(id.rvSellerFilterTab) as RecyclerView).visibility== View.GONE) {
                            (ProductFragmentActivity.requireView().findViewById<View>(id.rvSellerFilterTab) as RecyclerView).visibility = View.VISIBLE
                        }
                        ProductFragmentActivity.sellerFilterAdapter?.setNewData(list as List<SellerFilterBean>)

                    }
                }
            }
        }

    }
}
