/*
 * Binds the order-confirmation list, where each row kind is picked by the holder's view type:
 * address (0), seller group (1), coupon (2), platform wallet (3), invoice (5) and totals (7).
 * convert casts each entity to its matching Rv*Item, fills the row's views, and attaches listeners
 * that receive this adapter, so user actions go back through it. Shared state is read from
 * OrderConfirmationActivity's static fields (order type, seller-delivery flag, self pick-up
 * addresses) and from the activity's sellerSettings. The companion's two helpers back the seller
 * phone icon and the click on an empty coupon row.
 */
package com.transsion.shopnc.order.confirm

import android.app.Activity
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.ActionClickListener
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.egatee.store.R
import com.transsion.shopnc.goods.detailnew.DetailClickListener
import com.transsion.shopnc.utils.ToastUtils
import config.AppConfig
import imageloader.ImageLoader

/**
 * Both activity parameters have type OrderConfirmationActivity. The seller-group row later casts
 * `activity` back to that class to read sellerSettings.
 */
class OrderConfirmMultiAdapter(data: java.util.ArrayList<MultiItemEntity?>?, activity: OrderConfirmationActivity, hostActivity: OrderConfirmationActivity) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    @JvmField
    val activity: OrderConfirmCallback
    val hostActivity: FragmentActivity
    /**
     * Dispatches on holder.itemViewType. A type with no branch falls into the empty else and binds
     * nothing. In BaseViewHolder.setGone, true makes a view visible and false sets it to GONE.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        val type = holder.itemViewType
        when (type) {
            0 -> {
                val addressItem = item as RvAddressItem
                val receiveAddress = addressItem.receiveAddress
                if (receiveAddress != null) {
                    val orderType = OrderConfirmationActivity.orderTypeFlag
                    val sellerDelivery = OrderConfirmationActivity.sellerDeliveryFlag
                    // Self pick-up applies only when both static flags are non-null and exactly 1.
                    // Any other combination, including null, shows the postal address.
                    if (orderType != null && orderType == 1 && sellerDelivery != null && sellerDelivery == 1) {
                        // In self pick-up mode the address line shows
                        // OrderConfirmationActivity.selfPickUpAddressText instead of a postal address,
                        // and the receiver label and add-address prompt are hidden.
                        holder.setGone(R.id.orderAddress, true).setGone(R.id.tvOrderConfirmReceiver, false).setGone(R.id.addAddress, false).setText(R.id.order_confirm_name_phone, mContext.getString(R.string.self_pick_up_address)).setText(R.id.order_confirm_address, OrderConfirmationActivity.selfPickUpAddressText).setText(R.id.tvAddressTips, mContext.getString(R.string.order_address_self_pickup_tips))
                    } else {
                        // The address line is the label followed by address, region, city and
                        // province, each with a space after it. For example "12 Main St", "Ikeja",
                        // "Lagos" and "Lagos State" become "<label>12 Main St Ikeja Lagos Lagos
                        // State ".
                        holder.setText(R.id.order_confirm_name_phone, receiveAddress.receiveName + " " + receiveAddress.receivePhone).setText(R.id.order_confirm_address, mContext.getString(R.string.Address_) + receiveAddress.address + " " + receiveAddress.regionName + " " + receiveAddress.cityName + " " + receiveAddress.provinceName + " ").setGone(R.id.orderAddress, true).setGone(R.id.tvOrderConfirmReceiver, true).setGone(R.id.addAddress, false)
                                .setGone(R.id.tvOrderConfirmReceiver, true).setText(R.id.tvAddressTips, mContext.getString(R.string.order_address_tips))
                    }
                } else {
                    // With no address, only the add-address prompt is shown. The address block is
                    // hidden.
                    holder.setGone(R.id.addAddress, true).setGone(R.id.orderAddress, false)
                }
                // The same listener class is also used with 2 for the coupon row and 1 for the
                // invoice row. Its behaviour is keyed by that number.
                holder.itemView.setOnClickListener(OrderConfirmClickListener(this, 0))
            }
            1 -> {
                val sellerGroup = (item as RvShopItem).sellerGroup
                holder.setText(R.id.tv_order_confirm_shopname, sellerGroup.sellerShop)
                // Only sellerType 1 shows the shop's own head image, falling back to the self-shop
                // icon when it is empty. Every other type gets the generic shop icon.
                if (sellerGroup.sellerType == 1) {
                    if (!TextUtils.isEmpty(sellerGroup.sellerHeadImg)) {
                        ImageLoader.with(holder.getView<View>(R.id.ivShopImage) as ImageView).load(sellerGroup.sellerHeadImg).into(holder.getView<View>(R.id.ivShopImage) as ImageView)
                    } else {
                        ImageLoader.with(holder.getView<View>(R.id.ivShopImage) as ImageView).loadResource(R.mipmap.ic_cart_self_shop_list).into(holder.getView<View>(R.id.ivShopImage) as ImageView)
                    }
                } else {
                    ImageLoader.with(holder.getView<View>(R.id.ivShopImage) as ImageView).loadResource(R.mipmap.ic_detail_shop_small).into(holder.getView<View>(R.id.ivShopImage) as ImageView)
                }
                val v_phone = holder.getView<View>(R.id.v_phone)
                // The phone icon is shown only when a contact number exists. As a result,
                // callSeller is reached only for sellers with a non-empty number.
                if (TextUtils.isEmpty(sellerGroup.sellerContactTel)) {
                    v_phone.visibility = View.GONE
                } else {
                    v_phone.visibility = View.VISIBLE
                    v_phone.setOnClickListener { v -> callSeller(sellerGroup, v) }
                }
                var deliveryName: String? = ""
                val sectionRv = holder.getView<RecyclerView>(R.id.sectionRv)
                // Each bind builds a new nested adapter over a new mutable copy of the seller's
                // cartList. It also builds a new layout manager.
                val productAdapter = OrderConfirmAdapter(sellerGroup.cartList.toMutableList())
                sectionRv.layoutManager = LinearLayoutManager(sectionRv.context)
                sectionRv.adapter = productAdapter
                val tvShipping = sellerGroup.freightAmount
                // Shows "<symbol> <amount>", or an empty string when freightAmount is empty.
                holder.setText(R.id.shipping, if (!TextUtils.isEmpty(tvShipping)) AppConfig.currencySymbol.toString() + " " + tvShipping else "")
                holder.getView<View>(R.id.llSelectDeliveryMethod).setOnClickListener(ActionClickListener(18, this, sellerGroup))
                val tvDeliveryMethod = holder.getView<TextView>(R.id.tvDeliveryMethod)
                val deliveryMethods = sellerGroup.deliveryMethod
                val deliverType = sellerGroup.deliveryType
                var isShowDefaultText = false
                deliveryName = mContext.getString(R.string.selected)
                tvDeliveryMethod.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                // Picks the delivery label. With deliveryType null, every method sets the
                // "selected" text in red. A method whose type differs also sets red "selected" and
                // the loop moves on. A matching method with rangeLimit != 0 gives its own name in
                // black. A matching method with rangeLimit 0 defers to the default method below.
                // Example: methods [type 2, type 1 with rangeLimit 5] and deliveryType 1 show the
                // second method's name in black.
                for (method in deliveryMethods) {
                    if (deliverType == null) {
                        deliveryName = mContext.getString(R.string.selected)
                        tvDeliveryMethod.setTextColor(ContextCompat.getColor(mContext, R.color.CE60039))
                        continue
                    } else if (method.rangeLimit == 0 && deliverType == method.deliveryType) {
                        isShowDefaultText = true
                        break
                    } else {
                        tvDeliveryMethod.setTextColor(ContextCompat.getColor(mContext, R.color.black))
                        if (deliverType != method.deliveryType) {
                            deliveryName = mContext.getString(R.string.selected)
                            tvDeliveryMethod.setTextColor(ContextCompat.getColor(mContext, R.color.CE60039))
                            continue
                        }
                    }
                    deliveryName = method.deliveryTypeName
                    isShowDefaultText = false
                    break
                }
                // Reached only after a rangeLimit-0 match. The label becomes the first method with
                // defaultType 1. If there is none, it stays "selected".
                if (isShowDefaultText) {
                    for (method in deliveryMethods) {
                        if (method.defaultType == 1) {
                            deliveryName = method.deliveryTypeName
                            break
                        }
                    }
                }
                tvDeliveryMethod.text = deliveryName

                //设置自提地址
                val selfPIckUpAddressTv = holder.getView<TextView>(R.id.pick_up_address_tv)
                // deliveryType 1 shows the pick-up address line. The address is looked up by
                // sellerId in the activity's static map, and its four parts are joined with single
                // spaces.
                if (deliverType == 1) {
                    val selfPickUpAddress = OrderConfirmationActivity.selfPickUpAddresses[sellerGroup.sellerId]
                    if (selfPickUpAddress != null) {
                        selfPIckUpAddressTv.text = (selfPickUpAddress.receiverDetailAddress
                            + " " +
                            selfPickUpAddress.areaName
                            + " " +
                            selfPickUpAddress.cityName
                            + " " +
                                selfPickUpAddress.provinceName)
                    }
                    selfPIckUpAddressTv.visibility = View.VISIBLE
                } else {
                    selfPIckUpAddressTv.visibility = View.GONE
                }

                // This condition reduces to "not (canSelfDelivery and useSelfDelivery)". The
                // arrival tip therefore shows only when self delivery is not in use and arriveText
                // is non-empty.
                if (sellerGroup.canSelfDelivery && !sellerGroup.useSelfDelivery
                        || sellerGroup.canSelfDelivery.not()
                ) {
                    if (!TextUtils.isEmpty(sellerGroup.arriveText)) {
                        holder.getView<View>(R.id.confirmGroupExpressContainer).visibility = View.VISIBLE
                        val tvConfirmGroupExpressTips = holder.getView<TextView>(R.id.tvConfirmGroupExpressTips)
                        tvConfirmGroupExpressTips.text = sellerGroup.arriveText
                        // arriveText is parsed as HTML. API 24 and above use
                        // FROM_HTML_MODE_LEGACY; older versions use the single-argument fromHtml.
                        // Either way it replaces the plain text set on the line above.
                        if (Build.VERSION.SDK_INT >= 24) tvConfirmGroupExpressTips.text = Html.fromHtml(sellerGroup.arriveText!!, Html.FROM_HTML_MODE_LEGACY) else tvConfirmGroupExpressTips.text = Html.fromHtml(sellerGroup.arriveText)
                    } else {
                        holder.getView<View>(R.id.confirmGroupExpressContainer).visibility = View.GONE
                    }
                } else {
                    holder.getView<View>(R.id.confirmGroupExpressContainer).visibility = View.GONE
                }
                //点币
                val rewardAmount = sellerGroup.rewardAmount
                val walletUsedCurrency = sellerGroup.usedRewardAmount
                val cbUseDBRWallet = holder.getView<CheckBox>(R.id.cvUseDBRWallet)
                val tvDBRWalletTotalAmount = holder.getView<TextView>(R.id.tvDBRWalletTotalAmount)
                var totalRewardAmount = 0f
                var usedRewardAmount = 0f
                // If parsing rewardAmount fails, both values stay 0. If only usedRewardAmount
                // fails, the total is kept and the used amount is 0. For example "12.50" and "abc"
                // give 12.5 and 0, which leaves the checkbox unchecked.
                try {
                    totalRewardAmount = rewardAmount.toFloat()
                    usedRewardAmount = walletUsedCurrency.toFloat()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
                // The reward row appears only for a positive total. The checkbox is checked when
                // some reward is already used. Mode 1 in the touch listener marks the seller
                // reward; the platform wallet row passes 0.
                if (totalRewardAmount > 0) {
                    holder.setGone(R.id.llDBREwallet, true)
                    cbUseDBRWallet.text = mContext.getString(R.string.use_shop_reward_amount, ToastUtils.formatAmount(rewardAmount))
                    tvDBRWalletTotalAmount.text = ToastUtils.formatAmount(sellerGroup.canUseRewardAmount)
                    if (usedRewardAmount > 0) cbUseDBRWallet.isChecked = true else cbUseDBRWallet.isChecked = false
                    cbUseDBRWallet.setOnTouchListener(RewardTouchListener(this, cbUseDBRWallet, sellerGroup, 1))
                } else {
                    holder.setGone(R.id.llDBREwallet, false)
                    // Clearing the listener and the check state matters because rows are recycled.
                    // Otherwise a reused checkbox would keep another seller's handler and state.
                    cbUseDBRWallet.setOnTouchListener(null)
                    cbUseDBRWallet.isChecked = false
                }
                // The label comes from the first payment marked isDefault. If that payment has
                // channels, the label is "method(channel)" for a default channel, and the last
                // default channel wins when several exist. If no payment is default, the label is
                // not set on this bind.
                val payTypeList = sellerGroup.payTypeList
                if (payTypeList != null) {
                    for (i in payTypeList.indices) {
                        val payment = payTypeList[i]
                        if (payment.isDefault) {
                            if (payment.channelList != null && !payment.channelList.isEmpty()) {
                                for (channel in payment.channelList) {
                                    if (channel.isDefault) {
                                        holder.setText(R.id.content, payment.methodName + "(" + channel.channelName + ")")
                                    }
                                }
                            } else {
                                holder.setText(R.id.content, payment.methodName)
                            }
                            break
                        }
                    }
                    // The payment picker is wired only when payTypeList is non-null.
                    holder.getView<View>(R.id.payment).setOnClickListener(DetailClickListener(this, payTypeList, holder, sellerGroup))
                }
                val msgEt = holder.getView<EditText>(R.id.msgEt)
                // The view tag holds the watcher from this EditText's previous bind. Removing it
                // before setText stops the old watcher, which may belong to another seller, from
                // receiving the restored note.
                val textWatcher = msgEt.tag
                if (textWatcher is TextWatcher) {
                    msgEt.removeTextChangedListener(textWatcher)
                }
                var note: String? = ""
                val id = sellerGroup.sellerId
                // This local shadows the field and casts it back to the concrete activity so
                // sellerSettings can be read.
                val activity = activity as OrderConfirmationActivity
                // The note comes from the first setting whose sellerId matches. If none matches,
                // or sellerSettings is null, the field is set to an empty note.
                if (activity.sellerSettings != null) for (i in 0 until activity.sellerSettings!!.size) {
                    if (TextUtils.equals(activity.sellerSettings!![i]!!.sellerId, id)) {
                        note = activity.sellerSettings!![i]!!.note
                        break
                    }
                }
                // The text is set before the new watcher is added, so restoring the note does not
                // fire SellerNoteWatcher. The watcher is stored in the tag so the next bind can
                // remove it.
                msgEt.setText(note)
                val messageTextWatcher = SellerNoteWatcher(this, sellerGroup)
                msgEt.tag = messageTextWatcher
                msgEt.addTextChangedListener(messageTextWatcher)
            }
            2 -> {
                val couponItem = item as RvCouponItem
                // When coupons are available, a selection shows "<count> <selected>" and the total
                // as "<symbol> <amount>". Without a selection it shows the available count, for
                // example 3 formatted into the "coupons available" string.
                if (couponItem.availableCouponCount > 0) {
                    if (couponItem.checkedCouponCount > 0) {
                        holder.setGone(R.id.count_tv, true).setText(R.id.count_tv, "${couponItem.checkedCouponCount} ${mContext.getString(R.string.selected)}")
                        val totalCouponAmount = couponItem.totalCouponAmount
                        holder.setText(R.id.tvCoupon, if (!TextUtils.isEmpty(totalCouponAmount)) AppConfig.currencySymbol.toString() + " " + totalCouponAmount else "")
                    } else {
                        holder.setGone(R.id.count_tv, false).setText(R.id.tvCoupon, mContext.getString(R.string.d_coupons_available, couponItem.availableCouponCount))
                    }
                    holder.itemView.setOnClickListener(OrderConfirmClickListener(this, 2))
                } else {
                    // With no available coupons, the click is only tracked. The coupon picker
                    // listener is not attached.
                    holder.itemView.setOnClickListener { trackCouponClick() }
                    holder.setGone(R.id.count_tv, false).setText(R.id.tvCoupon, mContext.getString(R.string.No_available_coupon))
                }
            }
            3 -> {
                val walletItem = item as RvEWalletItem
                val cbPlatformWallet = holder.getView<CheckBox>(R.id.platformWalletCb)
                val platformWalletAmountTv = holder.getView<TextView>(R.id.platformWalletAmountTv)
                var usedRewardAmount = 0f
                try {
                    // On a parse failure the used amount stays 0, so the platform wallet checkbox
                    // is unchecked.
                    usedRewardAmount = walletItem.usedPlatformRewardAmount!!.toFloat()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
                cbPlatformWallet.setChecked(usedRewardAmount > 0)
                cbPlatformWallet.setText(mContext.getString(R.string.use_paltform_wallet, ToastUtils.formatAmount(walletItem.platformRewardAmount)))
                platformWalletAmountTv.setText(ToastUtils.formatAmount(walletItem.canUsePlatformRewardAmount))
                // Passes the wallet item itself and mode 0, which distinguishes it from the seller
                // reward checkbox.
                cbPlatformWallet.setOnTouchListener(RewardTouchListener(this, cbPlatformWallet, item, 0))
            }
            5 -> {
                val invoiceItem = item as RvInvoiceItem
                val invoice = holder.getView<View>(R.id.invoice)
                // The invoice text comes straight from the item's string. Clicks use listener code
                // 1.
                holder.setText(R.id.content, invoiceItem.string)
                invoice.setOnClickListener(OrderConfirmClickListener(this, 1))
            }
            7 -> {
                // Product and freight totals are always shown. Each of the three discount lines is
                // shown only when its parsed amount is above 0, prefixed with "-". For example, a
                // coupon amount of "5.00" gives "-<symbol> 5.00".
                val totalItem = item as RvTotalItem
                holder.setText(R.id.totalTv, ToastUtils.formatAmount(totalItem.totalProductAmount))
                holder.setText(R.id.freightTv, ToastUtils.formatAmount(totalItem.totalFreightAmount))
                val totalFlashSaleDiscountAmount = totalItem.totalFlashSaleDiscountAmount
                val totalCouponAmount = totalItem.totalCouponAmount
                val totalUsedWalletAmount = totalItem.totalUsedWalletAmount
                var totalFlashSaleDiscount = 0f
                var totalCoupon = 0f
                var totalUsedWallet = 0f
                // All three parses share one try block. When one fails, every later amount in this
                // order stays 0 and its line stays hidden.
                try {
                    if (totalFlashSaleDiscountAmount != null) totalFlashSaleDiscount = totalFlashSaleDiscountAmount.toFloat()
                    if (totalCouponAmount != null) totalCoupon = totalCouponAmount.toFloat()
                    if (totalUsedWalletAmount != null) totalUsedWallet = totalUsedWalletAmount.toFloat()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
                if (totalFlashSaleDiscount > 0) {
                    holder.setText(R.id.discountTv, "-" + if (!TextUtils.isEmpty(totalFlashSaleDiscountAmount)) AppConfig.currencySymbol.toString() + " " + totalFlashSaleDiscountAmount else "")
                }
                holder.setGone(R.id.moneyDiscountArea, totalFlashSaleDiscount > 0)
                if (totalCoupon > 0) {
                    holder.setText(R.id.tvCouponDiscount, "-" + if (!TextUtils.isEmpty(totalCouponAmount)) AppConfig.currencySymbol.toString() + " " + totalCouponAmount else "")
                }
                holder.setGone(R.id.couponDiscountArea, totalCoupon > 0)
                if (totalUsedWallet > 0) {
                    holder.setText(R.id.walletTv, "-" + if (!TextUtils.isEmpty(totalUsedWalletAmount)) AppConfig.currencySymbol.toString() + " " + totalUsedWalletAmount else "")
                }
                holder.setGone(R.id.moneyUseEWalletArea, totalUsedWallet > 0)
            }
            else -> {
            }
        }
    }

    companion object {
        @JvmStatic
        fun callSeller(sellerGroup: SellerGroup?, v: View) {
            val context = v.context
            if (context is Activity) {
                ToastUtils.showCallDialog(context, context.getString(R.string.phone) + ":" + sellerGroup!!.sellerContactTel, null)
                // 埋SELLER ID
                OrderConfirmAthenaHelper.callPhoneClick(sellerGroup.sellerId, sellerGroup.sellerShop)
            }
        }

        @JvmStatic
        fun trackCouponClick() {
            OrderConfirmAthenaHelper.couponClick(false)
        }
    }

    /**
     * Registers one layout per view type that convert handles. Types with no registration here,
     * such as 4 or 6, have no layout.
     */
    init {
        addItemType(0, R.layout.activity_order_confirm_address)
        addItemType(1, R.layout.item_order_confirm_group)
        addItemType(2, R.layout.activity_order_confirm_coupon)
        addItemType(3, R.layout.activity_order_confirm_use_ewallet)
        addItemType(5, R.layout.activity_order_confirm_invoice)
        addItemType(7, R.layout.activity_order_confirm_pay_detail)
        this.activity = activity
        this.hostActivity = hostActivity
    }
}
