/*
 * Applies an order-confirmation server result to the OrderConfirmationActivity, and kind picks the
 * handling. Kind 0 reads a submission result, sends the user to payment or a status screen,
 * finishes the activity and posts cart events. Kind 1 reads a recalculation result and writes it
 * into the adapter's rows, the activity fields, the sellerSettings and the companion's static
 * flags, then refreshes the cashback tip. Any other kind refreshes an open coupon-selection
 * fragment. Every branch casts data to the bean type for its kind, so a mismatched bean throws
 * ClassCastException.
 */
package com.transsion.shopnc.order.confirm

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import com.egatee.store.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.transsion.shopnc.cart.SingleAddToCartBean
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.home.SingleAddCartNumEvent
import com.transsion.shopnc.order.status.OrderSubmissionStatusActivity
import com.transsion.shopnc.order.status.OrderSubmissionStatusViewModel
import config.AppConfig
import events.CartRefreshEvent
import org.greenrobot.eventbus.EventBus
import app.util.AppInfoUtils

class OrderConfirmationCallback(
  private val activity: OrderConfirmationActivity,
  private val kind: Int) : Function1<Any, Any> {

  /**
   * Always returns Unit, and the work is done as side effects on the activity.
   */
  override fun invoke(data: Any): Any {
    when (this.kind) {
      0 -> {
        data as OrderSummitBean

        val onlinePay = data.isOnlinePay
        val url = data.cashierUrl
        val number = data.childOrderCount
        val orderId = data.orderChildId
        // Only an online-pay order with a non-empty cashierUrl opens the H5 cashier. Every other
        // case goes to the submission-status screen.
        if (onlinePay != null && onlinePay && !TextUtils.isEmpty(url)) {
          H5BrowseActivity.startWithOrder(activity, url!!, data.orderChildId, number)
        } else {
          val pickUpNumber = data.selfPickUpNumber ?: 0
          // The status depends on pickUpNumber. If it is 0 or negative, the status stays
          // SubmitSuccess. If it is 1, the status is SubmitSuccessNew when there are more child
          // order ids than 1 (for example 2 ids), and SubmitSuccessSelfPickUpNew otherwise. If it
          // is greater than 1, the status is SubmitSuccessNew.
          var status = OrderSubmissionStatusViewModel.Status.SubmitSuccess.name
          if (pickUpNumber != 0) {
            if (pickUpNumber == 1) {
              val childIdList = data.orderChildIdList
              status = if (childIdList != null && childIdList.size > pickUpNumber) {
                OrderSubmissionStatusViewModel.Status.SubmitSuccessNew.name
              } else {
                OrderSubmissionStatusViewModel.Status.SubmitSuccessSelfPickUpNew.name
              }
            } else if (pickUpNumber > 1) {
              status = OrderSubmissionStatusViewModel.Status.SubmitSuccessNew.name
            }
          }
          if (data.pickUpAddress != null) {
            val address = data.pickUpAddress

            // Joins the address parts in the order detail, area, city, province, each separated by
            // one space.
            val deliveryAddress = address.receiverDetailAddress + " " + address.areaName + " " + address.cityName + " " + address.provinceName
            val phone = address.receivePhone
            val name = address.receiveName
            OrderSubmissionStatusActivity.Companion.go(activity, orderId, number, status, pickUpNumber, deliveryAddress, phone, name)
          } else {
            // When there is no pick-up address, the status screen gets a pick-up count of 0 and
            // null contact fields, even if pickUpNumber was non-zero.
            OrderSubmissionStatusActivity.Companion.go(activity, orderId, number, status, 0, null, null, null)

          }
        }
        // Dismisses the tip popup before finish() so the popup does not outlive the activity's
        // window.
        if (activity.cashbackWindow != null) {
          activity.cashbackWindow?.dismiss()
          activity.cashbackWindow = null
        }
        activity.finish()
        EventBus.getDefault().post(CartRefreshEvent(0))
        val list: MutableList<SingleAddToCartBean> = ArrayList()
        // The SKU event is posted only when the order had items, with one bean per item carrying
        // "0" as its first argument.
        if (data.itemList != null && !data.itemList.isEmpty()) {
          for (bean in data.itemList) {
            list.add(SingleAddToCartBean("0", bean.productSkuId, null))
          }
          EventBus.getDefault().post(SingleAddCartNumEvent(list))
        }
        OrderConfirmAthenaHelper.submitOrderResult(orderId)
        FirebaseAnalytics.getInstance(activity).logEvent("fire_place_order",null)
      }
      1 -> {
        data as OrderOperateBean

        if (activity.couponFragment != null) {
          (activity.couponFragment as OrderSelectCouponListFragment).dismiss()
          activity.couponFragment = null
        }
        // The kind-1 branch needs finalAmountView to be set, or it throws NullPointerException.
        val amountView = activity.finalAmountView!!
        val amount = data.totalPayAmount
        if (!TextUtils.isEmpty(amount)) {
          val text = SpannableStringBuilder(AppConfig.currencySymbol).append(" ")
          // start is the length of the symbol plus the space. With a one-character symbol, start
          // is 2 and only indices 0 to 1 get the dp_13 size, so the amount keeps its own size.
          val start = text.length
          text.append(AppInfoUtils.formatAmountString(amount))
          text.setSpan(AbsoluteSizeSpan(amountView.resources.getDimensionPixelOffset(R.dimen.dp_13)),
              0, start,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          amountView.text = text
        }
        // The activity's total is stored even when it is empty, though in that case the view text
        // above is left unchanged.
        activity.totalPayAmount = data.totalPayAmount
        val list = activity.adapter.data
        val size = list.size
        // An empty adapter list returns early, which skips the seller, coupon, wallet and cashback
        // updates.
        if (size < 1) return Unit
        var totalItem = list[size - 1]
        // The last row is treated as the totals row only when its itemType is 7.
        if (totalItem.itemType == 7) {
          totalItem = totalItem as RvTotalItem
          totalItem.totalProductAmount = data.totalProductAmount
          totalItem.totalFreightAmount = data.totalFreightAmount
          totalItem.totalFlashSaleDiscountAmount = data.totalFlashSaleDiscountAmount
          totalItem.totalCouponAmount = data.totalCouponAmount
          totalItem.totalUsedWalletAmount = data.totalUsedWalletAmount
          activity.adapter.notifyItemChanged(list.size - 1)
        }

        val sellerGroups = data.sellerList
        // If sellerIds repeat, the last seller in the list wins.
        val map: MutableMap<String, SellerListItem> = HashMap(sellerGroups.size)
        for (item in sellerGroups) {
          map[item.sellerId] = item
        }
        activity.selectedCouponIds = data.availableCouponList
        // productMap is null when the activity has no cartList, and then price syncing is skipped.
        // It collects a price for each SKU from every seller's cart.
        val productMap = activity.cartList?.let { HashMap<String?, String>(it.size) }
        // Row 0 is never visited here, and it is only refreshed through notifyItemChanged(0)
        // below. The range includes the last row.
        for (i in 1..size - 1) {
          var item = list[i]
          if (item.itemType == 1) {
            // Each shop row sets this to the number of sellers in the response.
            OrderConfirmationActivity.Companion.sellerDeliveryFlag = map.size
            item as RvShopItem
            val sellerId = item.sellerGroup.sellerId
            val sellerResult = map[sellerId]
            if (sellerResult != null) {
              item.sellerGroup.freightAmount = sellerResult.freightAmount
              item.sellerGroup.canUseRewardAmount = sellerResult.canUseRewardAmount
              item.sellerGroup.usedRewardAmount = sellerResult.usedRewardAmount
              item.sellerGroup.rewardAmount = sellerResult.rewardAmount
              item.sellerGroup.canSelfDelivery = sellerResult.canSelfDelivery
              item.sellerGroup.deliveryAddress = sellerResult.deliveryAddress
              item.sellerGroup.arriveText = sellerResult.arriveText
              item.sellerGroup.selfPickUpList = sellerResult.selfPickUpList
              item.sellerGroup.arriveText = sellerResult.arriveText
              item.sellerGroup.deliveryMethod = sellerResult.deliveryMethod
              item.sellerGroup.deliveryType = sellerResult.deliveryType
              item.sellerGroup.defaultDeliveryType = sellerResult.defaultDeliveryType
              // These static flags are reset on each matched shop row, so after the loop they
              // reflect the last matched shop. They stay null unless that shop has a saved
              // self-pickup id that matches an entry in its list.
              OrderConfirmationActivity.Companion.orderTypeFlag = null
              OrderConfirmationActivity.Companion.selfPickUpAddressText = null
              for (item1 in activity.sellerSettings!!) {
                if (TextUtils.equals(item1!!.sellerId, sellerId)) {
                  if (sellerResult.selfPickUpList != null && sellerResult.selfPickUpList.size != 0) {
                    for (item2 in sellerResult.selfPickUpList) {
                      // selfPickUpId is a string that is converted with toInt before it is
                      // compared with the entry's numeric id.
                      if (item1.selfPickUpId != null && item2.id == item1.selfPickUpId!!.toInt()) {
                        item2.isSelect = true
                        OrderConfirmationActivity.Companion.orderTypeFlag = 1
                        OrderConfirmationActivity.Companion.selfPickUpAddressText = item2.receiverDetailAddress + " " + item2.areaName + " " + item2.cityName + " " + item2.provinceName + " "
                        OrderConfirmationActivity.Companion.pendingSellerList = sellerResult.selfPickUpList
                        // This breaks only the pick-up loop. The outer loop keeps scanning the
                        // remaining seller settings.
                        break
                      }
                    }
                  }
                }
              }
              activity.adapter.notifyItemChanged(0)
              val cartList = sellerResult.cartList
              if (cartList != null) {
                if (productMap != null) {
                  for (i in cartList.indices) {
                    val sellerGroup = cartList[i]
                    // If a SKU appears in several carts, the later price overwrites the earlier
                    // one.
                    productMap[sellerGroup.productSkuId] = sellerGroup.price
                  }
                }
                item.sellerGroup.cartList = cartList
              }
              val payTypeList = sellerResult.payTypeList
              if (payTypeList != null) {
                for (i in payTypeList.indices) {
                  val payItem = payTypeList[i]
                  // Only the first default pay type is used. It is written to the first setting
                  // with this sellerId, and if that pay type has several default channels, the
                  // last one is kept.
                  if (payItem.isDefault) {
                    for (j in activity.sellerSettings!!.indices) {
                      if (TextUtils.equals(activity.sellerSettings!![j]!!.sellerId, sellerId)) {
                        activity.sellerSettings!![j]!!.payType = payItem.methodType
                        activity.sellerSettings!![j]!!.payTypeName = payItem.methodName
                        if (payItem.isDefault && payItem.channelList != null && !payItem.channelList.isEmpty()) {
                          for (channelItem in payItem.channelList) {
                            if (channelItem.isDefault) {
                              activity.sellerSettings!![j]!!.channelCode = channelItem.channelCode
                              activity.sellerSettings!![j]!!.channelName = channelItem.channelName
                            }
                          }
                        }
                        break
                      }
                    }
                    break
                  }
                }
              } else {
                // When this seller has no pay types, the pay type and channel fields are cleared
                // on every entry in sellerSettings.
                for (i in activity.sellerSettings!!.indices) {
                  activity.sellerSettings!![i]!!.payType = null
                  activity.sellerSettings!![i]!!.payTypeName = null
                  activity.sellerSettings!![i]!!.channelCode = null
                  activity.sellerSettings!![i]!!.channelName = null
                }
              }
              item.sellerGroup.payTypeList = payTypeList
              item.sellerGroup.freightPayAmount = sellerResult.freightPayAmount
              item.sellerGroup.productPayAmount = sellerResult.productPayAmount
              if (sellerId.equals(null)) {
                item.sellerGroup.useSelfDelivery = false
              }
              // Passes this seller's used reward amount from the response to the activity.
              activity.updateUsedRewardAmount(sellerId, sellerResult.usedRewardAmount)
              activity.adapter.notifyItemChanged(i)
            }
          }
          // This runs after every row, and each pass copies the collected prices into the
          // activity's cart entries. A SKU that has no price or an empty price keeps its old one.
          if (productMap != null) {
            for (i in activity.cartList!!.indices) {
              val summitCart = activity.cartList!![i]
              var price = productMap[summitCart.productSkuId]

              if (!TextUtils.isEmpty(price)) {
                summitCart.price = price

              }
            }
          }
          // Row type 3 takes the platform reward values, and the used amount is mirrored onto the
          // activity as well.
          if (item.itemType == 3) {
            item = item as RvEWalletItem
            activity.usedPlatformRewardAmount = data.usedPlatformRewardAmount
            item.usedPlatformRewardAmount = data.usedPlatformRewardAmount
            item.canUsePlatformRewardAmount = data.canUsePlatformRewardAmount
            item.platformRewardAmount = data.platformRewardAmount
            activity.adapter.notifyItemChanged(i)
          }
          // Row type 2 takes the coupon count and amount totals.
          if (item.itemType == 2) {
            item = item as RvCouponItem
            item.checkedCouponCount = data.checkedCouponCount
            item.availableCouponCount = data.availableCouponCount
            item.totalCouponAmount = data.totalCouponAmount
            activity.adapter.notifyItemChanged(i)
          }
        }
        val cashback = data.totalCashBackAmount
        // The cashback string is parsed as a float, and values of 0 or below are ignored. A
        // non-numeric value throws NumberFormatException, which is only printed, so the earlier
        // updates in this branch still stand.
        if (cashback != null) {
          try {
            if (cashback.toFloat() > 0f) {
              // The tip window is only replaced while one is already shown
              val popupWindow = activity.cashbackWindow
              if (popupWindow != null) {
                popupWindow.dismiss()
                activity.cashbackWindow = null
                // The new tip is anchored to submitButton, which must be set at this point.
                val tipWindow = CashbackTipWindow(activity, cashback)
                activity.cashbackWindow = tipWindow
                tipWindow.showAtAnchor(activity.submitButton!!)
              }
            }
          } catch (e: NumberFormatException) {
            e.printStackTrace()
          }

        }
      }
      else ->  {
        data as SelectCouponBean

        // The fragment keeps its own checkedCount and checkedAmount as the first two arguments,
        // and the rest comes from the response. The adapter list is then replaced in full.
        if (activity.couponFragment?.isAdded == true) {
          (activity.couponFragment as OrderSelectCouponListFragment).updateSummary(
              (activity.couponFragment as OrderSelectCouponListFragment).checkedCount,
              (activity.couponFragment as OrderSelectCouponListFragment).checkedAmount,
              data.availableCouponList.size,
              data.checkedCouponCount,
              data.checkedCouponAmount)
          (activity.couponFragment as OrderSelectCouponListFragment).adapter?.items?.clear()
          (activity.couponFragment as OrderSelectCouponListFragment).adapter?.items?.addAll(data.availableCouponList)
          (activity.couponFragment as OrderSelectCouponListFragment).adapter?.notifyDataSetChanged()
        }
      }
    }
    return Unit
  }
}
