/*
 * Handles the user input of a product list fragment and turns it into fragment state and requests:
 * pull-to-refresh, buttons inside a product row, a sort choice from the quick list, filter text
 * changes and taps on whole items. The handler keeps no state of its own. Each path writes fields
 * on ProductFragment, such as pageIndex, requestParams, sortType, sellerId, selectedCartCount or
 * the cart animation fields. It then calls requestProducts, addToCart or onGoodsItemClick on the
 * fragment, or the SearchViewModel. listType picks the data source: 0 means the main product
 * adapter (and the seller filter for whole-item taps), and other values mean the you-may-like
 * adapter.
 */
package com.transsion.shopnc.goods.productlist

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.egatee.store.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.R.id
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.cart.SingleAddToCartRequestBody
import com.transsion.shopnc.cart.WishDataRequestBody
import com.transsion.shopnc.goods.QuicklistKeepBean
import com.transsion.shopnc.goods.quicklist.QuickListSelectListener
import com.transsion.shopnc.goods.search.SearchViewModel
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.util2.LoginNavigator
import app.net.UserSession
import tracking.AthenaTracker

class ProductListClickHandler(
    val fragment: ProductFragment,
    val listType: Int,
) : BaseQuickAdapter.OnItemChildClickListener,
    OnRefreshListener,
    FilterTextListener,
    QuickListSelectListener,
    BaseQuickAdapter.OnItemClickListener {

    /**
     * Restarts paging. statusResult gets ApiResult(true) first, canLoadMore is cleared and page 1
     * is requested with the current request params, sort type, keyword and seller, so any earlier
     * page count is discarded.
     */
    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        val target = fragment
        val viewModel = target.viewModel as SearchViewModel
        viewModel.statusResult.setValue(ApiResult<Any?>(true))
        target.pageIndex = 1
        target.canLoadMore = false
        target.requestProducts(
            target.requestParams,
            1,
            target.sortType,
            target.keyWord,
            target.sellerId
        )
    }

    /**
     * Reads the row's record from the main adapter when listType is 0 and from the you-may-like
     * adapter otherwise. A null adapter gives a null record, which the branches below turn into
     * empty ids or a null skuId.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val data: List<CartYouMayLikeBean.Record>?
        val target = fragment
        if (listType == 0) {
            data = target.productListAdapter?.data as List<CartYouMayLikeBean.Record>?
        } else {
            data = target.youMayLikeAdapter?.data as List<CartYouMayLikeBean.Record>?
        }
        val record = data?.get(position)
        // Both clicked positions are set to the raw adapter position before any branch, so they
        // change even when a login prompt ends the click.
        target.clickedPosition = position
        target.clickedSkuPosition = position
        when (view.id) {
            R.id.ivAddWish -> {
                if (listType == 0) {
                    // A null or empty user key opens the login screen, passing 2 and the Activity
                    // form when the context is an Activity, and the click goes no further.
                    val token = UserSession.userKey
                    if (token.isNullOrEmpty()) {
                        if (fragment.context is Activity) {
                            LoginNavigator.openLogin(fragment.context as Activity, 2)
                        } else {
                            LoginNavigator.openLogin(fragment.context, 2)
                        }
                        return
                    }
                    // A wished item (2) is switched to 1, anything else to 2
                    (fragment.viewModel as SearchViewModel).addToWishList(
                        WishDataRequestBody(
                            record?.spuId ?: "",
                            if (record?.isWish == 1) {
                                2
                            } else {
                                 if (record?.isWish == 2) {
                                     1
                                 } else {
                                     2
                                 }
                            }
                        )
                    )
                    return
                }
                (fragment.viewModel as SearchViewModel).addToWishList(
                    WishDataRequestBody(
                        record?.spuId ?: "",
                        if (record?.isWish == 1) {
                            2
                        } else {
                             if (record?.isWish == 2) {
                                 1
                             } else {
                                 2
                             }
                        }
                    )
                )
                return
            }
            R.id.tvItemProductListAddToCart -> {
                // Both lists record the row image's window position and the record's main image
                // for the cart animation before anything else, even when the item then goes to
                // fragment.addToCart.
                if (listType == 0) {
                    val imageView = fragment.productListAdapter?.getViewByPosition(
                        fragment.requireView().findViewById<View>(id.rvProductlist) as RecyclerView,
                        position,
                        R.id.ivItemProductListImage
                    ) as ImageView?
                    val location = IntArray(2)
                    // The array is stored on the fragment before getLocationInWindow fills it in
                    // place, so the fragment sees the filled values; if the image view is not
                    // found the location stays 0,0.
                    fragment.cartAnimLocation = location
                    imageView?.getLocationInWindow(location)
                    fragment.cartAnimProductId = record?.mainImage

                    // Only a record with exactly one SKU is added directly with the typed
                    // quantity. A null record or any other skuCount is passed to
                    // fragment.addToCart with position and record, and spuId and skuId default to
                    // empty strings.
                    if (record != null && record.skuCount == 1) {
                        val token = UserSession.userKey
                        if (token.isNullOrEmpty()) {
                            if (fragment.context is Activity) {
                                LoginNavigator.openLogin(fragment.context as Activity, 2)
                            } else {
                                LoginNavigator.openLogin(fragment.context, 2)
                            }
                            return
                        }
                        // A blank count is sent as 0, and so is text that isn't a valid number.
                        val productText = (fragment.productListAdapter?.getViewByPosition(
                            fragment.requireView().findViewById<View>(id.rvProductlist) as RecyclerView,
                            position,
                            R.id.etNumberEditCount
                        ) as EditText).getText().toString()
                        if (productText.length > 0) {
                            // For example "12" gives 12, while "1.5" or "12a" gives 0.
                            fragment.selectedCartCount = productText.toIntOrNull() ?: 0
                        } else {
                            fragment.selectedCartCount = 0
                        }
                        (fragment.viewModel as SearchViewModel).addToCart(
                            SingleAddToCartRequestBody(
                                record.skuId,
                                true,
                                fragment.selectedCartCount
                            )
                        )
                        return
                    } else {
                        fragment.addToCart(
                            record?.spuId ?: "",
                            record?.skuId ?: "",
                            position,
                            record
                        )
                    }
                    return
                }
                // The "you may like" list is addressed one adapter position further on
                val imageView = fragment.youMayLikeAdapter?.getViewByPosition(
                    fragment.requireView().findViewById<View>(id.rvYouMayLike) as RecyclerView,
                    position + 1,
                    R.id.ivItemProductListImage
                ) as ImageView?
                val location = IntArray(2)
                fragment.cartAnimLocation = location
                imageView?.getLocationInWindow(location)
                fragment.cartAnimProductId = record?.mainImage
                // This branch has no login check. The count starts at 0 and is parsed with toInt
                // inside a try, so a missing count field or text like "1.5" is logged and 0 is
                // sent.
                if (record != null && record.skuCount == 1) {
                    fragment.selectedCartCount = 0
                    try {
                        val nc = fragment.youMayLikeAdapter?.getViewByPosition(
                            fragment.requireView().findViewById<View>(id.rvYouMayLike) as RecyclerView,
                            position + 1,
                            R.id.etNumberEditCount
                        ) as EditText
                        if (nc.getText().toString().length > 0) {
                            fragment.selectedCartCount = nc.getText().toString().toInt()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    (fragment.viewModel as SearchViewModel).addToCart(
                        SingleAddToCartRequestBody(
                            record.skuId,
                            true,
                            fragment.selectedCartCount
                        )
                    )
                } else {
                    fragment.addToCart(
                        record?.spuId ?: "",
                        record?.skuId ?: "",
                        position,
                        record
                    )
                }
                return
            }
            // The plus button sends the number read from the row's count field unchanged and
            // ignores skuCount, so a multi-SKU record is still sent by its skuId.
            R.id.tvNumberEditAdd -> {
                if (listType == 0) {
                    val token = UserSession.userKey
                    if (token.isNullOrEmpty()) {
                        if (fragment.context is Activity) {
                            LoginNavigator.openLogin(fragment.context as Activity, 2)
                        } else {
                            LoginNavigator.openLogin(fragment.context, 2)
                        }
                        return
                    }
                    val imageView = fragment.productListAdapter?.getViewByPosition(
                        fragment.requireView().findViewById<View>(id.rvProductlist) as RecyclerView,
                        position,
                        R.id.ivItemProductListImage
                    ) as ImageView?
                    val location = IntArray(2)
                    fragment.cartAnimLocation = location
                    imageView?.getLocationInWindow(location)
                    // As with add-to-cart, the animation location and image are stored before the
                    // count is read, so they are set even if reading the count fails.
                    fragment.cartAnimProductId = record?.mainImage
                    val text = (fragment.productListAdapter?.getViewByPosition(
                        fragment.requireView().findViewById<View>(id.rvProductlist) as RecyclerView,
                        position,
                        R.id.etNumberEditCount
                    ) as EditText).getText().toString()
                    if (text.length > 0) {
                        fragment.selectedCartCount = text.toIntOrNull() ?: 0
                    } else {
                        fragment.selectedCartCount = 0
                    }
                    (fragment.viewModel as SearchViewModel).addToCart(
                        SingleAddToCartRequestBody(
                            record?.skuId,
                            true,
                            fragment.selectedCartCount
                        )
                    )
                    return
                }
                val imageView = fragment.youMayLikeAdapter?.getViewByPosition(
                    fragment.requireView().findViewById<View>(id.rvYouMayLike) as RecyclerView,
                    position + 1,
                    R.id.ivItemProductListImage
                ) as ImageView?
                val location = IntArray(2)
                fragment.cartAnimLocation = location
                imageView?.getLocationInWindow(location)
                fragment.cartAnimProductId = record?.mainImage
                // Reset before the lookup so a failed read below leaves 0 rather than a count from
                // an earlier click.
                fragment.selectedCartCount = 0
                try {
                    val etNumberEditCount = fragment.youMayLikeAdapter?.getViewByPosition(
                        fragment.requireView().findViewById<View>(id.rvYouMayLike) as RecyclerView,
                        position + 1,
                        R.id.etNumberEditCount
                    ) as EditText
                    if (etNumberEditCount.text.toString().length > 0) {
                        fragment.selectedCartCount = etNumberEditCount.text.toString().toInt()
                    }
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                (fragment.viewModel as SearchViewModel).addToCart(
                    SingleAddToCartRequestBody(
                        record?.skuId,
                        true,
                        fragment.selectedCartCount
                    )
                )
                return
            }
            // The minus button sends false as the second argument and leaves cartAnimLocation and
            // cartAnimProductId unchanged. The you-may-like case is handled first and skips the
            // login check, while listType 0 requires a user key.
            R.id.tvNumberEditRemove -> {
                if (listType != 0) {
                    fragment.selectedCartCount = 0
                    try {
                        val etNumberEditCount2 = fragment.youMayLikeAdapter?.getViewByPosition(
                            fragment.requireView().findViewById<View>(id.rvYouMayLike) as RecyclerView,
                            position + 1,
                            R.id.etNumberEditCount
                        ) as EditText

                        if (etNumberEditCount2.text.toString().length > 0) {
                            fragment.selectedCartCount = etNumberEditCount2.text.toString().toInt()
                        }
                    } catch (e3: Exception) {
                        e3.printStackTrace()
                    }
                    (fragment.viewModel as SearchViewModel).addToCart(
                        SingleAddToCartRequestBody(
                            record?.skuId,
                            false,
                            fragment.selectedCartCount
                        )
                    )
                    return
                } else {
                    val token = UserSession.userKey
                    if (token.isNullOrEmpty()) {
                        if (fragment.context is Activity) {
                            LoginNavigator.openLogin(fragment.context as Activity, 2)
                        } else {
                            LoginNavigator.openLogin(fragment.context, 2)
                        }
                        return
                    }
                    val text = (fragment.productListAdapter?.getViewByPosition(
                        fragment.requireView().findViewById<View>(id.rvProductlist) as RecyclerView,
                        position,
                        R.id.etNumberEditCount
                    ) as EditText).getText().toString()
                    if (text.length > 0) {
                        fragment.selectedCartCount = text.toIntOrNull() ?: 0
                    } else {
                        fragment.selectedCartCount = 0
                    }
                    (fragment.viewModel as SearchViewModel).addToCart(
                        SingleAddToCartRequestBody(
                            record?.skuId,
                            false,
                            fragment.selectedCartCount
                        )
                    )
                    return
                }
            }
            else -> {
                // Any other child view is ignored, although the clicked positions above have
                // already been updated.
                return
            }
        }
    }

    /**
     * Applies a sort chosen from the quick list. It closes the popup if one exists, stores the
     * bean as currentSortItem and highlights the overall tab with the light colour and the
     * down-arrow icon. The sale and filter tabs get the normal colour, and the overall tab shows
     * the bean's name.
     */
    override fun onKeepSelected(bean: QuicklistKeepBean) {
        val target = fragment
        val filterPopup = target.filterPopup
        if (filterPopup != null) {
            filterPopup.dismiss()
        }
        target.currentSortItem = bean
        (target.requireView().findViewById<View>(id.tvOverAll) as TextView).setTextColor(
            ContextCompat.getColor(
                (target.requireView().findViewById<View>(id.tvOverAll) as TextView).context, R.color.category_light
            )
        )
        val overAllView = target.requireView().findViewById<View>(id.tvOverAll) as TextView
        val drawableId: Int? = R.mipmap.ic_filter_arrow_down_click
        if (drawableId == null) {
            overAllView.setCompoundDrawables(null, null, null, null)
        } else {
            val selectedIcon = ContextCompat.getDrawable(
                overAllView.context, drawableId
            )
            // setCompoundDrawables draws nothing without bounds, so the icon is sized to its
            // intrinsic width and height; if the drawable cannot be loaded the existing drawables
            // stay.
            if (selectedIcon != null) {
                selectedIcon.setBounds(
                    0,
                    0,
                    selectedIcon.intrinsicWidth,
                    selectedIcon.intrinsicHeight
                )
                overAllView.setCompoundDrawables(null, null, selectedIcon, null)
            }
        }
        (target.requireView().findViewById<View>(id.saleTv) as TextView).setTextColor(
            ContextCompat.getColor(
                (target.requireView().findViewById<View>(id.saleTv) as TextView).context, R.color.category_type
            )
        )
        (target.requireView().findViewById<View>(id.filterTv) as TextView).setTextColor(
            ContextCompat.getColor(
                (target.requireView().findViewById<View>(id.filterTv) as TextView).context, R.color.category_type
            )
        )
        (target.requireView().findViewById<View>(id.tvOverAll) as TextView).text = target.currentSortItem?.name
        // Positions 0, 1 and 2 map straight to sortType; any other position keeps the previous
        // sortType.
        val position = bean.position
        when (position) {
            0 -> target.sortType = 0
            1 -> target.sortType = 1
            2 -> target.sortType = 2
        }
        // Clearing requestParams drops any filter text, so the reload started by autoRefresh uses
        // only the new sort; needRefresh is already true when that reload begins.
        target.requestParams = ""
        target.needRefresh = true
        (target.requireView().findViewById<View>(id.productListSmartRefreshLayout) as SmartRefreshLayout)
            .autoRefresh()
        // The tracked label is the text just set from the bean's name, and empty text if
        // currentSortItem has no name.
        val overAll = (target.requireView().findViewById<View>(id.tvOverAll) as TextView).text.toString()
        AthenaTracker.track(
            "productlist",
            "PuctlistFilterselectClick",
            TabInnerClickAthenaData(null, overAll)
        )
    }

    /**
     * An empty filter resets the overall and filter tab colours and keeps the old extraParam,
     * while non-empty text is stored in extraParam. Either way extraParam ends up non-null and
     * requestParams takes the new text before the reload, so "" clears the filter for the next
     * request.
     */
    override fun onFilterTextChanged(filterText: String) {
        val target = fragment
        target.pageIndex = 1
        if (TextUtils.isEmpty(filterText)) {
            (target.requireView().findViewById<View>(id.tvOverAll) as TextView).setTextColor(
                ContextCompat.getColor(
                    (target.requireView().findViewById<View>(id.tvOverAll) as TextView).context, R.color.category_light
                )
            )
            (target.requireView().findViewById<View>(id.filterTv) as TextView).setTextColor(
                ContextCompat.getColor(
                    (target.requireView().findViewById<View>(id.filterTv) as TextView).context, R.color.category_type
                )
            )
        } else {
            target.extraParam = filterText
        }
        target.extraParam = target.extraParam ?: ""
        if (target.filterPopup?.isShowing == true) {
            // The fragment re-reads its arguments only while the filter popup is on screen; with
            // the popup closed or not built, this step is skipped.
            target.parseArguments()
        }
        target.requestParams = filterText
        target.needRefresh = true
        (target.requireView().findViewById<View>(id.productListSmartRefreshLayout) as SmartRefreshLayout)
            .autoRefresh()
        val requestUrl = target.requestParams
        // The tracking event carries the request params here, where onKeepSelected sends the
        // overall label instead.
        AthenaTracker.track(
            "productlist",
            "PuctlistFilterselectClick",
            TabInnerClickAthenaData(requestUrl, null)
        )
    }

    /**
     * With listType 0 the tap lands in the seller filter. It toggles the tapped seller's selected
     * flag, setting sellerId to its id or back to null, and reloads page 1. Only that entry's flag
     * is changed.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data: List<CartYouMayLikeBean.Record>?
        val target = fragment
        if (listType == 0) {
            val sellerData = target.sellerFilterAdapter?.data
            if (sellerData != null) {
                val selectedSeller = sellerData[position] as SellerFilterBean?
                if (selectedSeller != null) {
                    if (selectedSeller.selected) {
                        selectedSeller.selected = false
                        target.sellerId = null
                    } else {
                        selectedSeller.selected = true
                        target.sellerId = selectedSeller.id
                    }
                    target.sellerFilterAdapter?.notifyDataSetChanged()
                }
                // The reload restarts from page 1, even when no seller was found at that
                // position.
                target.sellerFilterAdapter?.notifyDataSetChanged()
                target.pageIndex = 1
                target.requestProducts(
                    target.requestParams,
                    1,
                    target.sortType,
                    target.keyWord,
                    target.sellerId
                )
            }
            // A null seller list means no toggle and no reload.
            return
        }
        // Other list types open the tapped goods item. The data comes from the main adapter for
        // listType 1 and from the you-may-like adapter otherwise, and may be null when that
        // adapter is not set.
        if (listType == 1) {
            data = target.productListAdapter?.data as List<CartYouMayLikeBean.Record>?
        } else {
            data = target.youMayLikeAdapter?.data as List<CartYouMayLikeBean.Record>?
        }
        target.onGoodsItemClick(position, data)
    }
}
