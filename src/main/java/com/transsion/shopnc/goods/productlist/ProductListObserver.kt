/*
 * Routes LiveData responses to a ProductFragment and updates its lists, flags, cart animation and
 * analytics. Each observer instance is built with a fixed actionType, and onChanged branches on
 * it: 0 is a product list page, 1 is a recommendation page, 2 is an add-to-cart result, 3 is a
 * wish result, and any other value is the seller filter tabs. All state lives on the fragment and
 * is read and written here, including isYouMayLikeShown, clickState, hasLoggedExposure, the
 * clicked positions and the cart animation fields. Branch 0 sets isYouMayLikeShown, and that flag
 * later decides which adapter branches 2 and 3 update.
 */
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
class ProductListObserver(productFragment: ProductFragment, actionType: Int) : Observer<Any> {
    /**
     * Chosen once at construction, so one instance only ever handles one kind of response. Values
     * outside 0..3 all fall into the seller filter branch.
     */
    private val actionType: Int = actionType
    private val productFragment: ProductFragment = productFragment

    /**
     * The payload is cast without a check in every branch, so a value of another type throws
     * ClassCastException.
     */
    override fun onChanged(t: Any) {
        when (actionType) {
            0 -> {
                val apiResult = t as ApiResult<BaseResponseBean<*>>

                // A null body skips all list handling, and only the refresh indicator is finished
                // at the end of the branch.
                val baseResponseBean: BaseResponseBean<*>? = apiResult.data as BaseResponseBean<*>?
                if (baseResponseBean != null) {
                    //构造接口数据
                    if (baseResponseBean.code != 1) {
                        //code不为1表示接口失败
                        ToastUtils.showToast(productFragment.requireContext(), productFragment.requireContext().getString(com.egatee.store.R.string.msg_error))
                    } else {
                        //加载列表接口
                        val cartYouMayLikeBean: CartYouMayLikeBean? = baseResponseBean.data as CartYouMayLikeBean?
                        if (cartYouMayLikeBean != null && !cartYouMayLikeBean.records.isNullOrEmpty()) {
                            //拿到列表且不为空或空列表
                            val records: List<CartYouMayLikeBean.Record>? = cartYouMayLikeBean.records
                            if (records != null) {
                                (productFragment.requireView().findViewById<View>(id.rvProductlist) as RecyclerView).visibility = View.VISIBLE
                                (productFragment.requireView().findViewById<View>(id.rvYouMayLike) as RecyclerView).visibility = View.GONE
                                // Showing the product list clears this flag, so later cart and
                                // wish responses update productListAdapter rather than
                                // youMayLikeAdapter. It also lets a later empty page load
                                // recommendations again.
                                productFragment.isYouMayLikeShown = false

                                // Page 1 replaces the adapter contents, and any other page appends
                                // to them.
                                if (cartYouMayLikeBean.current == 1) {
                                    // When noMatchingSeller is 1, the list is emptied and
                                    // saleAreaView becomes the empty view, even though records
                                    // came back non-empty.
                                    if (cartYouMayLikeBean.noMatchingSeller == 1) {
                                        productFragment.productListAdapter?.setNewData(null)
                                        productFragment.productListAdapter?.setEmptyView(productFragment.saleAreaView)
                                        productFragment.recommendHeaderView?.findViewById<View>(com.egatee.store.R.id.tvOtherGoods)?.visibility = View.GONE
                                    } else {
                                        if (cartYouMayLikeBean.records?.isNotEmpty() == true) {
                                            for (record in records) {
                                                // The fragment's clickState is copied onto every
                                                // record before the adapter gets them. It is reset
                                                // to false once the successful response has been
                                                // handled.
                                                record.isClickState = productFragment.clickState
                                            }
                                            // Headers are removed on page 1, so this adapter has
                                            // no header, and branches 2 and 3 notify its raw index
                                            // without an offset.
                                            productFragment.productListAdapter?.removeAllHeaderView()
                                            productFragment.productListAdapter?.setNewData(cartYouMayLikeBean.records)
                                        }
                                    }
                                    // Exposure is logged once per fragment while hasLoggedExposure
                                    // stays true, and only for a first page.
                                    if (!productFragment.hasLoggedExposure) {
                                        productFragment.hasLoggedExposure = true
                                        var spuIdStr="spu_id:"
                                        var spuNameStr="spu_name:"
                                        var position = 0
                                        records?.let {
                                            // Takes at most four records. With 6 records, indices
                                            // 0..3 are appended and the loop breaks, so position
                                            // is 3 and the count sent is 4, giving
                                            // "spu_id:a/b/c/d/". With 2 records, the count sent is
                                            // 2.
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
                                            record.isClickState = productFragment.clickState
                                        }
                                        productFragment.productListAdapter?.addData(it)
                                    }
                                }
                                // The last page ends paging. For example, current 3 with pages 3
                                // calls loadMoreEnd, while current 2 with pages 3 calls
                                // loadMoreComplete.
                                if (cartYouMayLikeBean.current >= cartYouMayLikeBean.pages)
                                    productFragment.productListAdapter?.loadMoreEnd()
                                else
                                    productFragment.productListAdapter?.loadMoreComplete()
                            }
                        } else {
                            // A successful but empty or null page switches to recommendations. The
                            // flag stops repeated loads until a non-empty product page clears it,
                            // and nothing happens while productListAdapter is null.
                            if (productFragment.productListAdapter != null && !productFragment.isYouMayLikeShown) {
                                productFragment.isYouMayLikeShown = true
                                productFragment.loadYouMayLike(productFragment.pageIndex)
                            }
                        }
                        // Runs after every code-1 response, empty or not, so a stored click state
                        // applies to one response only.
                        productFragment.clickState = false

                        //搜索结果点击率
                        val data = PageResultAthenaData(cartYouMayLikeBean)
                        // Posted for every code-1 response, including empty ones, where
                        // cartYouMayLikeBean may be null.
                        AthenaTracker.track("search", "SearchSearchResultclick", data)
                    }
                }
                (productFragment.requireView().findViewById<View>(id.productListSmartRefreshLayout) as SmartRefreshLayout).finishRefresh()
            }

            1 -> {
                val apiResult = t as ApiResult<BaseResponseBean<*>>

                // The refresh indicator is finished first, so it stops whatever the outcome.
                val baseResponseBean: BaseResponseBean<*>? = apiResult.data as BaseResponseBean<*>?
                (productFragment.requireView().findViewById<View>(id.productListSmartRefreshLayout) as SmartRefreshLayout).finishRefresh()

                // On a null body or a code other than 1, the product list is shown again and the
                // recommendation list is hidden.
                if (baseResponseBean != null && baseResponseBean.code == 1) {
                    (productFragment.requireView().findViewById<View>(id.rvProductlist) as RecyclerView).visibility = View.GONE
                    (productFragment.requireView().findViewById<View>(id.rvYouMayLike) as RecyclerView).visibility = View.VISIBLE
                    // The header sits at adapter position 0 of youMayLikeAdapter, which is why
                    // branches 2 and 3 notify index + 1 for this adapter.
                    productFragment.recommendHeaderView?.let {
                        productFragment.youMayLikeAdapter?.setHeaderView(it)
                    }

                    val cartYouMayLikeBean: CartYouMayLikeBean? = baseResponseBean.data as CartYouMayLikeBean?
                    if (cartYouMayLikeBean != null) {
                        // Page 1 replaces the data and shows the tvOtherGoods text in the header,
                        // and later pages append.
                        if (cartYouMayLikeBean.current == 1) { // Check if it's the first page to display
                            productFragment.recommendHeaderView?.findViewById<View>(com.egatee.store.R.id.tvOtherGoods)?.visibility = View.VISIBLE
                            productFragment.youMayLikeAdapter?.setNewData((baseResponseBean.data as? CartYouMayLikeBean)?.records)
                        } else {
                            (baseResponseBean.data as? CartYouMayLikeBean)?.records?.let { newRecords ->
                                productFragment.youMayLikeAdapter?.addData(newRecords)
                            }
                        }
                    }
                    // Elvis binds tighter than <, so this compares (current ?: 0) with (pages ?:
                    // 0). For example, current 1 with pages 2 keeps paging, while missing data
                    // gives 0 < 0, which is false, so paging ends.
                    if (baseResponseBean.data != null && (baseResponseBean.data as? CartYouMayLikeBean)?.current ?: 0 < (baseResponseBean.data as? CartYouMayLikeBean)?.pages ?: 0) {
                        productFragment.youMayLikeAdapter?.loadMoreComplete()
                    } else {
                        productFragment.youMayLikeAdapter?.loadMoreEnd()
                    }
                } else {
                    (productFragment.requireView().findViewById<View>(id.rvProductlist) as RecyclerView).visibility = View.VISIBLE
                    (productFragment.requireView().findViewById<View>(id.rvYouMayLike) as RecyclerView).visibility = View.GONE
                }

            }

            2 -> {
                val apiResultAddToCart = t as ApiResult<BaseResponseBean<*>>
                // Only success == true counts as success; both false and null fall through to the
                // message handling below.
                if (apiResultAddToCart.data != null && apiResultAddToCart.data!!.success == true) {

                    val singleAddtoCart: SingleAddToCartBean? = apiResultAddToCart.data!!.data as SingleAddToCartBean?
                    if (singleAddtoCart == null || singleAddtoCart.productCount == null) {
                        // Without a count from the server the parsed value is 0, so the animation
                        // runs only when cartCountThreshold is negative.
                        if (Integer.parseInt("0") > productFragment.cartCountThreshold) {
                            if (productFragment.cartAnimLocation != null) {
                                // The start point is shifted by the offsets, and y is lifted if it
                                // falls below cartAnimMinY. For example, y 50 with offset 20 and
                                // minimum 100 gives 70, which is raised to 120.
                                productFragment?.cartAnimLocation!![0] += productFragment.cartAnimOffsetX
                                productFragment?.cartAnimLocation!![1] += productFragment.cartAnimOffsetY
                                if (productFragment?.cartAnimLocation!![1] < productFragment.cartAnimMinY) {
                                    productFragment?.cartAnimLocation!![1] = productFragment.cartAnimMinY + productFragment.cartAnimOffsetY
                                }
                            }

                            // The event is posted even when the location is null. Both fields are
                            // then cleared, so the next animation needs fresh values from the
                            // fragment.
                            EventBus.getDefault().post(ShowAddCartAnimOnActivityEvent(productFragment?.cartAnimLocation,productFragment?.cartAnimProductId))
                            productFragment.cartAnimLocation = null
                            productFragment.cartAnimProductId = null
                        }
                    } else {
                        // parseInt throws NumberFormatException if productCount is not a plain
                        // integer.
                        if (Integer.parseInt(singleAddtoCart.productCount) > productFragment.cartCountThreshold) {

                            if (productFragment?.cartAnimLocation != null) {
                                productFragment?.cartAnimLocation!![0] += productFragment.cartAnimOffsetX
                                productFragment?.cartAnimLocation!![1] += productFragment.cartAnimOffsetY
                                if (productFragment?.cartAnimLocation!![1] < productFragment.cartAnimMinY) {
                                    productFragment?.cartAnimLocation!![1] = productFragment.cartAnimMinY + productFragment.cartAnimOffsetY
                                }
                            }

                            EventBus.getDefault().post(ShowAddCartAnimOnActivityEvent(productFragment?.cartAnimLocation,productFragment?.cartAnimProductId))
                            productFragment.cartAnimLocation = null
                            productFragment.cartAnimProductId = null
                        }
                    }

                    // The adapter to update is chosen by which list is currently shown.
                    if (!productFragment.isYouMayLikeShown) {
                        // productPosition is read here, after the response arrives, not when the
                        // request was sent; getOrNull() yields null if the list has shrunk below
                        // that index in the meantime.
                        val currentItem = productFragment.productListAdapter?.data?.getOrNull(productFragment.clickedSkuPosition) as CartYouMayLikeBean.Record?
                        currentItem?.productCartCount = singleAddtoCart?.productCount
                        // clickedSkuPosition is read when the response arrives. getOrNull skips
                        // the update if the list has shrunk below that index.
                        if (currentItem != null) productFragment.productListAdapter?.notifyItemChanged(productFragment.clickedSkuPosition)
                    } else {
                        val currentItem = productFragment.youMayLikeAdapter?.data?.getOrNull(productFragment.clickedSkuPosition) as CartYouMayLikeBean.Record?
                        currentItem?.productCartCount = singleAddtoCart?.productCount
                        // + 1 skips the header that branch 1 attaches to this adapter.
                        if (currentItem != null) productFragment.youMayLikeAdapter?.notifyItemChanged(productFragment.clickedSkuPosition + 1)
                    }
                    //更新购物车列表 更新购物车badge
                    EventBus.getDefault().post(CartRefreshEvent(0))
                    // The count and SKU id are passed as they came, so either may be null when the
                    // body had no SingleAddToCartBean.
                    EventBus.getDefault().post(SingleAddCartNumEvent(mutableListOf(SingleAddToCartBean(singleAddtoCart?.productCount, singleAddtoCart?.productSkuId))))
                    singleAddtoCart?.message?.let { ToastUtils.showMessage(it) }

                    // The Firebase event is skipped if the fragment is no longer attached to a
                    // context.
                    productFragment.context?.let { FirebaseAnalytics.getInstance(it).logEvent("fire_add_cart",null) }

                }

                // Runs after the success handling, not instead of it. A message is shown when
                // errorMsg is non-empty or when a body came back without success == true.
                val ms = apiResultAddToCart.errorMsg
                if (!TextUtils.isEmpty(ms) || (apiResultAddToCart.data != null && apiResultAddToCart.data!!.success != true)) {
                    val baseResponseBean: BaseResponseBean<*>? = apiResultAddToCart.data
                    baseResponseBean?.code
                    var msc: String? = ms
                    // The server msg is used only when errorMsg is null, not when it is an empty
                    // string.
                    if (ms == null)
                        msc = baseResponseBean?.msg
                    // Messages containing "401" are suppressed, so nothing is toasted for them.
                    if (msc != null && !msc.contains("401", false)) {
                        ToastUtils.showMessage(msc)
                    }
                }
            }

            3 -> {
                val single = t as ApiResult<BaseResponseBean<*>>
                if (single.data != null && single.data!!.success == true) {
                    // The response's data is treated as the new wish state and stored on the
                    // record as isWish.
                    val count: Int? = single.data!!.data as Int?
                    if (!productFragment.isYouMayLikeShown) {
                        val productList = productFragment.productListAdapter?.data
                        val position = productFragment.clickedPosition
                        // Unlike the cart branch, get throws IndexOutOfBoundsException if
                        // clickedPosition is no longer inside the list.
                        val currentItem = productList?.get(position) as CartYouMayLikeBean.Record?


                        currentItem?.isWish = count
                        productFragment.productListAdapter?.notifyItemChanged(productFragment.clickedPosition)
                    } else {
                        val productList = productFragment.youMayLikeAdapter?.data
                        val position = productFragment.clickedPosition
                        val currentItem = productList?.get(position) as CartYouMayLikeBean.Record?

                        currentItem?.isWish = count
                        // + 1 accounts for the header at position 0 of youMayLikeAdapter.
                        productFragment.youMayLikeAdapter?.notifyItemChanged(productFragment.clickedPosition + 1)
                    }
                    //更新购物车搜藏夹 更新搜藏badge
                    EventBus.getDefault().post(RequestGoodsWishNumEvent())
                }

                val ms = single.errorMsg
                // Same message rules as the cart branch: errorMsg first, then the server msg, with
                // "401" messages suppressed.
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
                // Every actionType other than 0..3 is treated as a seller filter response.
                val apiResultSellerFilter: ApiResult<BaseResponseBean<*>> = t as ApiResult<BaseResponseBean<*>>

                if (apiResultSellerFilter.data != null && apiResultSellerFilter.data!!.success == true) {

                    val list: List<*>? = apiResultSellerFilter.data!!.data as List<*>?
                    if (list != null && !list.isEmpty()) {
                        // The tab row is only ever shown here, never hidden. An empty or failed
                        // response leaves the earlier tabs and visibility as they were.
                        if ((productFragment.requireView().findViewById<View>(id.rvSellerFilterTab) as RecyclerView).visibility== View.GONE) {
                            (productFragment.requireView().findViewById<View>(id.rvSellerFilterTab) as RecyclerView).visibility = View.VISIBLE
                        }
                        // The element type is not checked, so a wrong element type fails only when
                        // an item is read as SellerFilterBean.
                        productFragment.sellerFilterAdapter?.setNewData(list as List<SellerFilterBean>)

                    }
                }
            }
        }

    }
}
