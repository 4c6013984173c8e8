/*
 * Observer for the order confirmation screen that turns each result it receives into UI updates,
 * events and tracking calls. Index 0 takes a cart checkout response. It either reports the error
 * and closes the screen, or builds the list of recycler rows, the per-seller settings, the cart
 * lines, the payable amount and the popups. Indexes 1, 2 and any other value pass a result to
 * LoginNavigator with callbacks tagged by different numbers. Index 1 also reads sellerSettings and
 * usedPlatformRewardAmount from the activity, which index 0 writes, so its tracking text reflects
 * the last checkout result stored.
 */
package com.transsion.shopnc.order.confirm

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.transsion.shopnc.order.confirm.IndexedRunnable
import com.egatee.store.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.cart.CartIdHolder
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import config.AppConfig
import dialog.AlertDialogBuilder
import org.greenrobot.eventbus.EventBus
import com.transsion.shopnc.env.ShopApplicationLike
import app.util2.LoginNavigator
import tracking.AthenaTracker
import app.util.AppInfoUtils

/**
 * Each instance is bound to one activity and one fixed handlerIndex. onChanged casts the value to
 * the ApiResult shape that index expects, so feeding it from the wrong source, or passing null,
 * fails at the cast.
 */
class OrderConfirmObserver(val activity: OrderConfirmationActivity, val handlerIndex: Int) : Observer<Any> {
    override fun onChanged(it: Any?) {
        // handlerIndex selects which of the activity's results this observer handles
        when (handlerIndex) {
            0 -> {
                val apiResult = it as ApiResult<BaseResponseBean<CartCheckoutBean>>
                // A popup left from an earlier result is closed and cleared first, so the
                // cash-back branch further down can create a fresh one without stacking windows.
                activity.cashbackWindow?.let { popWindow ->
                    popWindow.dismiss()
                    activity.cashbackWindow = null
                }
                activity.dismissLoading()

                val data = apiResult.data
                val errMsg = apiResult.errorMsg
                // A non-empty errorMsg wins over any data. The screen shows a toast, closes, and
                // posts a CartIdHolder carrying that message.
                if (!TextUtils.isEmpty(errMsg)) {
                    activity.showToast(errMsg)
                    activity.finish()
                    EventBus.getDefault().post(CartIdHolder(errMsg))
                } else if (data?.success == false) {
                    data.msg?.let { msg ->
                        val alertDialogBuilder = AlertDialogBuilder(activity, 0)
                        val alertDialog = alertDialogBuilder.createDialog(msg, activity.getString(R.string.confirm),
                                CustomDialogInterfaceOnClickListener(activity, 1))
                        alertDialog.setCancelable(false)
                        alertDialog.show()
                    } ?: activity.run {
                        activity.showToast(activity.getString(R.string.failed))
                        activity.finish()
                    }
                    EventBus.getDefault().post(CartIdHolder(data.msg))
                } else if (data?.success == true && data.data != null) {
                    EventBus.getDefault().post(CartIdHolder("success"))
                    val cartCheckoutData = data.data as CartCheckoutBean
                    val hasReceiverAddress = cartCheckoutData.receiveAddress != null
                    // The address tip popup is built only when an address exists. It is not shown
                    // here but is passed to the runnable made with 4, queued through post to run
                    // later on the UI thread.
                    if (hasReceiverAddress) {
                        activity.receiveAddressId = cartCheckoutData.receiveAddress?.id
                        val topAppBar: View = activity.findViewById<RelativeLayout>(R.id.rlTopAppBar)
                        // address pop
                        val view = ShopApplicationLike.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val popupView = view.inflate(R.layout.pop_address_tips, null)
                        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        popupWindow.isOutsideTouchable = false
                        popupWindow.isFocusable = false
                        topAppBar.post(IndexedRunnable(activity, 4, popupWindow, topAppBar))
                    }
                    // Row order is fixed: the address row (added even when the address is null),
                    // then one shop row per seller group, then coupon, an optional e-wallet row,
                    // invoice and total.
                    val adapterList = ArrayList<MultiItemEntity?>()
                    adapterList.add(RvAddressItem(cartCheckoutData.receiveAddress))
                    val sellerGroupList = cartCheckoutData.sellerGroupList
                    sellerGroupList?.let { groupList ->
                        activity.sellerSettings = ArrayList(groupList.size)
                        activity.cartList = ArrayList()
                        OrderConfirmationActivity.sellerDeliveryFlag = groupList.size
                        for (i in groupList.indices) {
                            val shopGroup = groupList[i]
                            adapterList.add(RvShopItem(shopGroup))
                            val sellerSetting = SellerSetting()
                            sellerSetting.sellerId = shopGroup.sellerId
                            sellerSetting.usedRewardAmount = shopGroup.usedRewardAmount
                            sellerSetting.useSelfDelivery = shopGroup.useSelfDelivery
                            val deliveryTypeList = shopGroup.deliveryMethod
                            OrderConfirmationActivity.orderTypeFlag = null
                            OrderConfirmationActivity.selfPickUpAddressText = null
                            // Self pick-up needs exactly one delivery method, with type 0. For
                            // example, a single entry of "0" sets deliveryType 0 on both the
                            // setting and the group. Two entries, or a single "1", leave both
                            // unset.
                            val selfPickUp = deliveryTypeList.size == 1 && deliveryTypeList[0].deliveryType != null
                                    && deliveryTypeList[0].deliveryType!!.toInt() == 0
                            if (selfPickUp) {
                                sellerSetting.deliveryType = 0
                                shopGroup.deliveryType = 0
                            }
                            // The first default pay type wins because of the break. Inside it the
                            // channel loop does not stop, so with channels A and B both marked
                            // default, B's code and name are kept.
                            shopGroup.payTypeList?.let { payList ->
                                for (payType in payList) {
                                    if (payType.isDefault) {
                                        sellerSetting.payType = payType.methodType
                                        sellerSetting.payTypeName = payType.methodName
                                        if (payType.isDefault && payType.channelList != null && !payType.channelList.isEmpty()) {
                                            for (channel in payType.channelList) {
                                                if (channel.isDefault) {
                                                    sellerSetting.channelCode = channel.channelCode
                                                    sellerSetting.channelName = channel.channelName
                                                }
                                            }
                                        }
                                        break
                                    }
                                }
                            }
                            // One setting is added per group in group order, so sellerSettings
                            // lines up index for index with the seller groups.
                            activity.sellerSettings!!.add(sellerSetting)
                            val itemList = shopGroup.cartList
                            // The cart items of all sellers are flattened into activity.cartList,
                            // keeping only id, price and SKU id for each.
                            for (j in 0 until itemList.size) {
                                val item = itemList[j]
                                val sCart = SummitCart()
                                sCart.id = item.id
                                sCart.price = item.price
                                sCart.productSkuId = item.productSkuId
                                activity.cartList!!.add(sCart)
                            }
                        }
                    }
                    activity.selectedCouponIds = cartCheckoutData.availableCouponList
                    adapterList.add(RvCouponItem(cartCheckoutData.checkedCouponCount, cartCheckoutData.availableCouponCount, cartCheckoutData.totalCouponAmount))
                    val platformRewardAmount = cartCheckoutData.platformRewardAmount
                    // The e-wallet row appears only when the amount parses above zero. "0" adds no
                    // row, and "abc" adds none and only logs the parse error.
                    if (!TextUtils.isEmpty(platformRewardAmount)) {
                        try {
                            if (platformRewardAmount!!.toFloat() > 0) {
                                adapterList.add(RvEWalletItem(
                                        cartCheckoutData.platformRewardAmount,
                                        cartCheckoutData.canUsePlatformRewardAmount,
                                        cartCheckoutData.usedPlatformRewardAmount
                                ))
                            }
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                    }
                    adapterList.add(RvInvoiceItem(activity.getString(R.string.no_need_for_invoice)))
                    adapterList.add(RvTotalItem(
                            cartCheckoutData.totalProductAmount,
                            cartCheckoutData.totalFreightAmount,
                            cartCheckoutData.totalFlashSaleDiscountAmount,
                            cartCheckoutData.totalCouponAmount,
                            cartCheckoutData.totalUsedWalletAmount

                    ))
                    // A new adapter is built and attached for each result. Setting the item
                    // animator to null turns off the RecyclerView's change animations.
                    val adapter = OrderConfirmMultiAdapter(adapterList, activity, activity)
                    activity.adapter = adapter
                    activity.goodsRecyclerView!!.adapter = adapter
                    activity.goodsRecyclerView!!.setHasFixedSize(true)

                    activity.goodsRecyclerView!!.itemAnimator = null

                    val finalAmountNumber = activity.finalAmountView!!
                    val orderAmount = cartCheckoutData.totalPayAmount
                    if (!TextUtils.isEmpty(orderAmount)) {
                        // With a symbol "X" the builder holds "X " (length 2), so the 0..2 span
                        // shrinks the symbol and space to dp_13 while the amount keeps the view's
                        // own size.
                        val spanBuilder = SpannableStringBuilder(AppConfig.currencySymbol).append(" ")
                        val curLength = spanBuilder.length
                        spanBuilder.append(AppInfoUtils.formatAmountString(orderAmount))
                        spanBuilder.setSpan(AbsoluteSizeSpan(finalAmountNumber.getResources().getDimensionPixelOffset(R.dimen.dp_13)), 0, curLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        finalAmountNumber.setText(spanBuilder)
                    }
                    // This is stored even when the amount was empty and the text view kept its
                    // previous text.
                    activity.totalPayAmount = cartCheckoutData.totalPayAmount
                    val cashBackAmount = cartCheckoutData.totalCashBackAmount
                    try {
                        // A missing cash-back amount shows no popup; a non-numeric string is
                        // caught below.
                        if (cashBackAmount != null && cashBackAmount.toFloat() > 0) {
                            val cashBackPopup = CashbackTipWindow(activity, cashBackAmount)
                            activity.cashbackWindow = cashBackPopup
                            cashBackPopup.showAtAnchor(activity.submitButton!!)
                        }
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                    activity.usedPlatformRewardAmount = cartCheckoutData.usedPlatformRewardAmount
                    // The tip dialog is shown only while firstLoad is true. That flag is not
                    // changed here.
                    if (activity.firstLoad && !TextUtils.isEmpty(cartCheckoutData.tipMessage)) {
                        val alertDialogBuilder = AlertDialogBuilder(activity, 0)
                        alertDialogBuilder.createDialog(cartCheckoutData.tipMessage, activity.getString(R.string.confirm), null).show()
                    }

                    // These strings feed only the exposure tracking event. The e-pay part is
                    // always written as false.
                    val availableCartContext = java.lang.StringBuilder()
                    availableCartContext.append("; availableCouponCount: ").append(cartCheckoutData.availableCouponCount)
                    availableCartContext.append("; e-pay use: ").append(false)

                    val freightContext = StringBuffer("cashback: ")
                    freightContext.append(cartCheckoutData.totalCashBackAmount)
                    freightContext.append("; discount: ")
                    freightContext.append(cartCheckoutData.totalFlashSaleDiscountAmount)
                    freightContext.append("; wallet amount: ")
                    freightContext.append(cartCheckoutData.platformRewardAmount)
                    // With sellers 12 and 15 this appends, for example, "; freight total:
                    // 12-3.5/15-0/".
                    cartCheckoutData.sellerGroupList?.let { orderList ->
                        freightContext.append("; freight total: ")
                        for (seller in orderList) {
                            freightContext.append(seller.sellerId).append("-").append(seller.freightAmount).append("/")
                        }
                    }

                    AthenaTracker.track("confirm order", "ConfirmOrderExposure",
                            ConfirmOrderExposureAction(availableCartContext, freightContext))

                }
            }
            1 -> {
                // Result of the order submission, handed to the success and failure paths with
                // callbacks tagged 0.
                val apiResult = it as ApiResult<*>
                activity.dismissLoading()
                LoginNavigator.handleSuccess(apiResult, OrderConfirmationCallback(activity, 0))
                LoginNavigator.handleFailure(apiResult, OrderConfirmationErrorCallback(activity, 0))


                // Prefers the message inside the response body when data is present, otherwise the
                // transport error message. The cast assumes data is a BaseResponseBean.
                val errorMessage = if (apiResult.data != null) (apiResult.data as BaseResponseBean<*>).msg else apiResult.errorMsg
                val settingList = activity.sellerSettings

                val usedBalance = activity.usedPlatformRewardAmount
                var usedBalanceFlag: String
                try {
                    // A null amount throws from !! and "abc" fails to parse. Both are caught and
                    // give "false", while "0.5" gives "true".
                    usedBalanceFlag = if (usedBalance!!.toFloat() > 0) "true" else "false"
                } catch (e: Exception) {
                    e.printStackTrace()
                    usedBalanceFlag = "false"
                }


                // A resulting string looks like "USE platform: true; USE balance: 12-1.0/15-0/;
                // self-pickup: 12/; message: 12-null/15-hi/; submit result: ok". A missing note is
                // written as "null".
                val sb = java.lang.StringBuilder("USE platform: ").append(usedBalanceFlag).append("; USE balance: ")
                val pickUpList = StringBuilder("")
                val sellerMessageList = StringBuilder("")
                settingList?.forEach { setting ->
                    setting?.let { seller ->
                        sb.append(seller.sellerId).append("-").append(seller.usedRewardAmount).append("/")
                        if (seller.useSelfDelivery) {
                            pickUpList.append(seller.sellerId).append("/")
                        }
                        sellerMessageList.append(seller.sellerId).append("-").append(seller.note).append("/")
                    }
                }
                // The self-pickup and message sections are added only when at least one seller
                // setting exists, or, for self-pickup, when one uses self-delivery.
                if (pickUpList.isNotEmpty()) {
                    sb.append("; self-pickup: ").append(pickUpList)
                }
                if (sellerMessageList.isNotEmpty()) {
                    sb.append("; message: ").append(sellerMessageList)
                }

                sb.append("; submit result: ").append(errorMessage)

                AthenaTracker.track("confirm order", "ConfirmorderSubmitClick",
                        SubmitClickAction(sb)
                )
            }
            // Same pattern as index 1 but with callbacks tagged 1. The pending platformRewardInput
            // is cleared after the result is handed off.
            2 -> {
                val apiResult = it as ApiResult<*>
                activity.dismissLoading()
                LoginNavigator.handleSuccess(apiResult, OrderConfirmationCallback(activity, 1))
                LoginNavigator.handleFailure(apiResult, OrderConfirmationErrorCallback(activity, 1))
                activity.platformRewardInput = null
            }
            else -> {
                // Every other index shows the outcome through handleResponseWithToast with a
                // callback tagged 2.
                val apiResult = it as ApiResult<*>
                activity.dismissLoading()
                LoginNavigator.handleResponseWithToast(apiResult, OrderConfirmationCallback(activity, 2))
            }
        }
    }
}
