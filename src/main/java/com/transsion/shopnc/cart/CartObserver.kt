/*
 * Handles the cart screen's LiveData results in one observer class, where the constructor's `kind`
 * picks which response is being handled. Each branch casts the emitted value to `ApiResult` and
 * reads a `BaseResponseBean` from it. Kind 0 stores and shows "Just for you" recommendation pages,
 * kinds 1 and 2 reload the cart after a cart change or show the failure, and kind 3 updates one
 * recommendation's cart count. Kind 4 starts or stops the promotion countdown, and any other kind
 * rebuilds the whole cart list and bottom bar. The branches share state through the fragment and
 * its `CartViewModel`: `hasFetched` and `listReady` decide whether recommendations go straight
 * into the adapter or are kept in `selectedCartIds` until the rebuild adds them.
 */
package com.transsion.shopnc.cart

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.egatee.store.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.databinding.FragmentCartBinding
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.home.SingleAddCartNumEvent
import com.transsion.shopnc.utils.CountDownScheduler
import com.transsion.shopnc.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import events.CartRefreshEvent

/**
 * `kind` is fixed per instance, and any value outside 0 to 4 falls through to the full cart
 * rebuild at the end of `onChanged`.
 */
class CartObserver(val fragment: CartFragment, val kind: Int) : Observer<Any?> {
    /**
     * Every branch casts `t` to `ApiResult` with no null check, so a null or differently typed
     * emission fails the cast and throws.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val response = t as ApiResult<*>
                val viewModel = fragment.viewModel as CartViewModel
                // Set even when the response failed, so the next rebuild always appends whatever
                // `selectedCartIds` currently holds.
                fragment.hasFetched = true
                fragment.isLoadingMore = false
                if (response.data != null && (response.data as BaseResponseBean<*>).success == true) {
                    val itemBaseResponseBean = response.data as BaseResponseBean<*>?
                    val bean = itemBaseResponseBean?.data as CartYouMayLikeBean?
                    if (bean != null) {
                        // The page number comes from the server's `current`, not from a local
                        // counter, so a response for page 1 resets paging.
                        fragment.currentPage = bean.current
                        // The list is created on the first successful response; on page 1 it is
                        // cleared so a refresh does not repeat items from earlier pages.
                        if (viewModel.selectedCartIds == null) {
                            viewModel.selectedCartIds = ArrayList(20)
                        } else if (fragment.currentPage == 1) {
                            viewModel.selectedCartIds?.clear()
                        }
                        // For example, current 2 of pages 2 ends paging, while current 1 of pages
                        // 3 leaves more to load.
                        if (bean.current >= bean.pages) {
                            fragment.hasMorePages = false
                        } else if (bean.current < bean.pages) {
                            fragment.hasMorePages = true
                        }

                        val records = bean.records
                        if (records != null && records.isNotEmpty()) {
                            // Once the cart list has been built, rows go straight into the
                            // adapter; before that they are only stored and are added by the
                            // rebuild branch.
                            if (fragment.listReady) {
                                val list = fragment.adapter.cartList
                                // The start is taken before the title row is added, so the range
                                // covers it. With 10 rows and page 1 bringing 4 records, 5 rows
                                // are inserted at position 10.
                                val insertStart = list.size
                                if (fragment.currentPage == 1) {
                                    // The title row is added only on page 1, so later pages
                                    // continue under the same header.
                                    list.add(CartTitleItem(fragment.getString(R.string.Just_for_you)))
                                }
                                for (item in records) {
                                    val news = CartYouMayLikeItem(item)
                                    list.add(news)
                                    // Each shown item is also kept in `selectedCartIds`, so a
                                    // later cart rebuild can re-add every page loaded so far.
                                    viewModel.selectedCartIds?.add(news)
                                }
                                fragment.adapter.notifyItemRangeInserted(insertStart, list.size - insertStart)
                            } else {
                                // These stored items reach the screen when the rebuild branch
                                // runs, because `hasFetched` is already true by then.
                                for (item in records) viewModel.selectedCartIds?.add(CartYouMayLikeItem(item))
                            }
                        }
                    }
                }

                val errorMessage = response.errorMsg
                // This returns on success, and also when data is null and no error message was
                // given; only failures go on past it.
                if (TextUtils.isEmpty(errorMessage) &&
                    (response.data == null || (response.data as BaseResponseBean<*>).success == true)
                ) {
                    return
                }
                val dataBaseResponseBean = response.data as BaseResponseBean<*>?
                val errorCode = dataBaseResponseBean?.code
                val message = errorMessage ?: dataBaseResponseBean?.msg

                // On a failed last page, show the records that were already loaded
                if (fragment.currentPage == 1 && !fragment.hasMorePages && fragment.listReady) {
                    val newList = viewModel.selectedCartIds
                    if (newList != null && newList.isNotEmpty()) {
                        val insertStart = fragment.adapter.cartList.size
                        fragment.addJustForYouSection(fragment.adapter.cartList, newList)
                        // The range starts at the list size before appending;
                        // notifyItemRangeInserted takes the start of the new rows.
                        fragment.adapter.notifyItemRangeInserted(insertStart, fragment.adapter.cartList.size - insertStart)
                    }
                }
            }

            1 -> {
                val result = t as ApiResult<*>
                val viewModel = fragment.viewModel as CartViewModel
                val itemBaseResponseBean = result.data as BaseResponseBean<*>?
                if (itemBaseResponseBean != null && itemBaseResponseBean.success == true) {
                    // On success the loading dialog stays up, because the rebuild branch dismisses
                    // it when the reloaded cart arrives.
                    viewModel.loadCartList()
                } else {
                    // No reload follows a failure, so the dialog has to be dismissed here.
                    if (fragment.loadingDialog != null) {
                        fragment.loadingDialog!!.dismiss()
                        fragment.loadingDialog = null
                    }

                    val dataBaseResponseBean = result.data as BaseResponseBean<*>?
                    val msg = dataBaseResponseBean?.msg
                    // Both the server's `msg` and the transport `errorMsg` are shown when present,
                    // so one failure can produce two toasts.
                    if (msg != null) {
                        fragment.showToast(msg)
                    }
                    val message = result.errorMsg
                    if (message != null) {
                        fragment.showToast(message)
                    }
                }
            }

            2 -> {
                val result = t as ApiResult<*>
                val viewModel = fragment.viewModel as CartViewModel
                val itemBaseResponseBean = result.data as BaseResponseBean<*>?
                if (itemBaseResponseBean != null && itemBaseResponseBean.success == true) {
                    // A successful change reloads both the cart and the recommendations, then
                    // posts a refresh event and the per-SKU counts.
                    viewModel.loadCartList()
                    CartViewModel.loadYouMayLike(viewModel)
                    EventBus.getDefault().post(CartRefreshEvent())
                    if (result.data != null && (result.data as BaseResponseBean<*>).success == true) {
                        // The response payload is read as a list of `SingleAddToCartBean` and
                        // passed on unchanged in the count event.
                        val countList = (result.data as BaseResponseBean<*>?)?.data as List<SingleAddToCartBean>?
                        EventBus.getDefault().post(SingleAddCartNumEvent(countList))
                    }
                } else {
                    // When `cartSkuQuantity` is 3, the failed change redraws only the row at
                    // `cartSkuPosition`, or every row when the position is -1.
                    if (fragment.cartSkuQuantity == 3) {
                        if (fragment.cartSkuPosition == -1) {
                            fragment.adapter.notifyDataSetChanged()
                        } else {
                            fragment.adapter.notifyItemChanged(fragment.cartSkuPosition)
                        }
                    }
                    if (fragment.loadingDialog != null) {
                        fragment.loadingDialog!!.dismiss()
                        fragment.loadingDialog = null
                    }

                    val dataBaseResponseBean = result.data as BaseResponseBean<*>?
                    val msg = dataBaseResponseBean?.msg
                    if (msg != null) {
                        fragment.showToast(msg)
                    }
                    val message = result.errorMsg
                    if (message != null) {
                        fragment.showToast(message)
                    }
                }
            }

            3 -> {
                val result = t as ApiResult<*>
                // Handles adding a recommended product. `addCartPosition` must index a
                // `CartYouMayLikeItem` row in the adapter list, or the cast fails.
                if (result.data != null && (result.data as BaseResponseBean<*>).success == true) {
                    val bean = result.data as BaseResponseBean<*>?
                    val data = bean?.data as SingleAddToCartBean?
                    val item =
                        fragment.adapter.cartList[fragment.addCartPosition] as CartYouMayLikeItem?
                    item?.cartYouMayLikeItem?.productCartCount = data?.productCount
                    fragment.adapter.notifyItemChanged(fragment.addCartPosition)
                    EventBus.getDefault().post(CartRefreshEvent(0))
                    // A single-entry count event is built from the returned SKU id and count, so
                    // listeners update just that product.
                    EventBus.getDefault().post(
                        SingleAddCartNumEvent(
                            arrayListOf(
                                SingleAddToCartBean(
                                    data?.productCount,
                                    data?.productSkuId
                                )
                            )
                        )
                    )
                    val message = data?.message
                    // On success the server may still send a message, which is shown as a toast.
                    if (message != null) ToastUtils.showToast(fragment.context, message)
                    val context = fragment.context
                    if (context != null) {
                        FirebaseAnalytics.getInstance(context)
                            .logEvent("fire_add_cart", null)
                    }
                }
                val errorMessage = result.errorMsg
                // Uses the same early-return test as kind 0, so only failures reach the toast
                // below.
                if (TextUtils.isEmpty(errorMessage) &&
                    (result.data == null || (result.data as BaseResponseBean<*>).success == true)
                ) {
                    return
                }
                val dataBaseResponseBean = result.data as BaseResponseBean<*>?
                val errorCode = dataBaseResponseBean?.code
                val message = errorMessage ?: dataBaseResponseBean?.msg
                // Messages beginning with "401" are not toasted.
                if (message != null && !message.startsWith("401")) {
                    ToastUtils.showToast(fragment.context, message)
                }
            }

            4 -> {
                val result = t as ApiResult<*>
                if (result.data == null || (result.data as BaseResponseBean<*>).success != true) return
                val bean = (result.data as BaseResponseBean<*>).data as CartDataBean? ?: return
                val list = bean.shopCartItemList ?: return
                // The countdown runs while any item is on presale or in a flash sale
                var hasPromotion = false
                // A flash sale stops the scan of every shop at once through the labeled break. A
                // "Presale" label only sets the flag, and the scan goes on.
                loop@ for (shopCartItem in list) {
                    val cartList = shopCartItem?.cartList ?: continue
                    for (cartSkuItem in cartList) {
                        val promotions = cartSkuItem?.promotions
                        if (promotions != null) {
                            for (pro in promotions) {
                                if (pro.promotionLabel == "Presale") {
                                    hasPromotion = true
                                }
                            }
                        }
                        if (cartSkuItem?.promotionInfo?.flashSaleProductInfo?.flashSale != null) {
                            hasPromotion = true
                            break@loop
                        }
                    }
                }
                // Any running countdown is cancelled first, so it stops when no promotion remains
                // and restarts from fresh when one does.
                fragment.cartHelper?.cancelCountDown()
                if (hasPromotion) {
                    // The scheduler is created lazily on the first promotion and reused after
                    // that.
                    if (fragment.cartHelper == null) {
                        fragment.cartHelper = CountDownScheduler()
                    }
                    fragment.cartHelper?.startCountDown()
                }
            }

            else -> {
                val result = t as ApiResult<*>
                val viewModel = fragment.viewModel as CartViewModel
                val binding = fragment.mBinding as FragmentCartBinding

                // Set before the rows are built, so kind 0 responses that arrive later append
                // directly to the adapter.
                fragment.listReady = true
                binding.swipeRefreshLayout.isRefreshing = false
                binding.tvAddressTips.visibility = View.VISIBLE
                if (fragment.loadingDialog != null) {
                    fragment.loadingDialog!!.dismiss()
                    fragment.loadingDialog = null
                }

                // The new rows are collected here and swapped into the adapter only after the list
                // is complete.
                val itemTypedList = ArrayList<CartItemTyped>()
                var isSkuAllSelected: Boolean
                // On success, all SKUs count as selected until a selectable SKU that is not
                // checked turns this off.
                if (TextUtils.isEmpty(result.errorMsg) &&
                    (result.data == null || (result.data as BaseResponseBean<*>).success == true)
                ) {
                    isSkuAllSelected = true
                } else {
                    val resultData = result.data as BaseResponseBean<*>?
                    val errorCode = resultData?.code
                    val message = result.errorMsg ?: resultData?.msg
                    if (!TextUtils.isEmpty(message)) {
                        fragment.showToast(message!!)
                    }
                    val adapterList = fragment.adapter.cartList
                    // Keep the shown list unless it only holds the empty-cart item
                    if (adapterList.isNotEmpty() && (adapterList[0] as CartItemTyped).itemType != 1) {
                        return
                    }
                    // With nothing meaningful shown, a failure puts a single
                    // `CartItemTypeProvider` row in place of the list.
                    itemTypedList.add(CartItemTypeProvider())
                    isSkuAllSelected = false
                }

                var productTotalNum = 0
                var finalTotalPrice: String? = null
                var discountAmount: String? = null
                var cashbackAmount: String? = null
                var shopTotalDiscount = 0f
                var shopTotalCashback = 0f
                var visibility = View.GONE
                var address: String? = null

                // This block is skipped on failure, so a failed rebuild shows only the placeholder
                // row and any recommendations.
                if (result.data != null && (result.data as BaseResponseBean<*>).success == true) {
                    val itemBaseResponseBean = result.data as BaseResponseBean<*>?
                    val cartDataBean = itemBaseResponseBean?.data as CartDataBean?
                    val cartBeans = cartDataBean?.shopCartItemList
                    // The view model's cart items are replaced with this response's shops,
                    // including when that list is null.
                    viewModel.cartItems = cartBeans
                    val itemList = cartDataBean?.invalidCartList
                    address = cartDataBean?.currentAddress

                    // The cart counts as empty only when both the valid shop list and the invalid
                    // item list are null or empty.
                    val emptyList =
                        (cartBeans == null || cartBeans.isEmpty()) && (itemList == null || itemList.isEmpty())

                    if (!emptyList) {
                        finalTotalPrice = cartDataBean!!.finalTotalAmount
                        discountAmount = cartDataBean.totalDiscount
                        cashbackAmount = cartDataBean.totalCashback
                        // Parsing stops at the first bad value. If the discount is "abc", both
                        // totals stay 0, because the cashback line is never reached.
                        try {
                            shopTotalDiscount =
                                if (TextUtils.isEmpty(discountAmount) || discountAmount == null) 0f else discountAmount.toFloat()
                            shopTotalCashback =
                                if (TextUtils.isEmpty(cashbackAmount) || cashbackAmount == null) 0f else cashbackAmount.toFloat()
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                        if (cartBeans != null) {
                            for (shopCartItem in cartBeans) {
                                if (shopCartItem != null) {
                                    // `canBuy` applies to the whole shop and is passed to every
                                    // group row and footer row of that shop.
                                    val canBuy = shopCartItem.canBuy
                                    itemTypedList.add(ShopCartHeaderItem(shopCartItem))
                                    val skuList = shopCartItem.cartList
                                    if (skuList != null) {
                                        // SKUs grouped by SPU, in the order they first appear
                                        val spuMap = LinkedHashMap<String?, ArrayList<CartSkuGroupItem>>(skuList.size)
                                        val skuCount = skuList.size
                                        for (index in 0 until skuCount) {
                                            val sku = skuList[index]
                                            if (sku != null) {
                                                var skuGroup = spuMap[sku.productSpuId]
                                                if (skuGroup == null) {
                                                    skuGroup = ArrayList(skuList.size)
                                                    spuMap[sku.productSpuId] = skuGroup
                                                }
                                                // The flag marks the last SKU of the shop's list,
                                                // not of its group. With SKUs A1, B1, A2, only A2 is
                                                // flagged.
                                                skuGroup.add(
                                                    CartSkuGroupItem(
                                                        sku,
                                                        index == skuList.size - 1,
                                                        canBuy
                                                    )
                                                )
                                                // The checkout count adds up `productCount` for
                                                // checked SKUs only.
                                                if (sku.checkedStatus) {
                                                    productTotalNum += sku.productCount
                                                } else if (CartFragment.isSkuSelectable(sku, canBuy)) {
                                                    isSkuAllSelected = false
                                                }
                                            }
                                        }

                                        // Each SPU group gets a footer row placed before its SKU
                                        // rows, except when the first SKU's `productType` is 2.
                                        for (value in spuMap.values) {
                                            if (value.isNotEmpty()) {
                                                val firstSku = value[0].cartSKU
                                                if (firstSku.productType != 2) {
                                                    itemTypedList.add(
                                                        CartSkuFooterItem(
                                                            firstSku,
                                                            canBuy
                                                        )
                                                    )
                                                }
                                                itemTypedList.addAll(value)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (itemList != null) {
                            // `j` follows the index, so a null entry is skipped but still counts.
                            // With a null first entry, the second entry is not marked first.
                            var j = 0
                            for (sz in itemList.indices) {
                                val isFirst = j == 0
                                val isLast = j == itemList.size - 1
                                val failureItem = itemList[j]
                                if (failureItem != null) {
                                    itemTypedList.add(CartSkuItem(failureItem, isFirst, isLast))
                                }
                                j += 1
                            }
                        }

                        // The bottom bar is shown only for a successful response with a non-empty
                        // cart.
                        visibility = View.VISIBLE
                    } else {
                        // An empty cart shows the placeholder row and leaves the bottom bar
                        // hidden.
                        itemTypedList.add(CartItemTypeProvider())
                        isSkuAllSelected = false
                    }
                }

                // Recommendations go after the cart rows whenever a kind 0 response has arrived,
                // even a failed one.
                if (fragment.hasFetched) {
                    fragment.addJustForYouSection(itemTypedList, viewModel.selectedCartIds)
                }

                // The adapter's rows are fully replaced, and `notifyDataSetChanged` redraws
                // everything, so earlier inserted ranges no longer matter.
                if (fragment.adapter.cartList.isNotEmpty()) {
                    fragment.adapter.cartList.clear()
                }

                fragment.adapter.cartList.addAll(itemTypedList)
                fragment.adapter.notifyDataSetChanged()

                val finalBinding = fragment.mBinding as FragmentCartBinding
                finalBinding.tvAddressTips.text =
                    if (TextUtils.isEmpty(address)) fragment.getString(R.string.add_address) else address
                finalBinding.cartBottomView.visibility = visibility
                if (visibility == View.VISIBLE) {
                    finalBinding.allCheckbox.isChecked = isSkuAllSelected
                    // A count above 99999999 goes on its own line, so 100000000 shows as the
                    // checkout label, a line break, then "(100000000)".
                    if (productTotalNum > 99999999) {
                        val displayText =
                            fragment.getString(R.string.check_out) + "\n(" + productTotalNum + ")"
                        finalBinding.tvCheckout.text = displayText
                    } else {
                        val displayText =
                            fragment.getString(R.string.check_out) + "(" + productTotalNum + ")"
                        finalBinding.tvCheckout.text = displayText
                    }
                    finalBinding.textViewAmount.textSize =
                        if (finalTotalPrice != null && finalTotalPrice.length > 12) 14f else 17f
                    ToastUtils.setPriceText(
                        finalBinding.textViewAmount,
                        finalTotalPrice,
                        R.dimen.dp_13
                    )
                    // The discount and cashback lines are shown only when their parsed value is
                    // above 0, but their text is set either way.
                    finalBinding.discountAmountTv.visibility = if (shopTotalDiscount > 0f) View.VISIBLE else View.GONE
                    val discountText = "${fragment.getString(R.string.discount)}: ${
                        ToastUtils.formatAmount(
                            discountAmount
                        )
                    }"
                    finalBinding.discountAmountTv.text = discountText
                    finalBinding.cashbackTv.visibility = if (shopTotalCashback > 0f) View.VISIBLE else View.GONE
                    val cashbackText = "${fragment.getString(R.string.cart_bottom_cash_back)}: ${
                        ToastUtils.formatAmount(
                            cashbackAmount
                        )
                    }"
                    finalBinding.cashbackTv.text = cashbackText
                }
                // The exposure report runs on every path that reaches here, including empty carts
                // and shown failures, using "0" when there is no discount.
                val amount = discountAmount ?: "0"
                CartAthenaHelper.cartExposure(amount, false)
            }
        }
    }


}
