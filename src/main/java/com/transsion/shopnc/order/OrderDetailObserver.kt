package com.transsion.shopnc.order

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.request.RequestOptions
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.databinding.FragmentOrderDetailBinding
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.utils.ToastUtils
import events.CartRefreshEvent
import event.OrderDeleteEvent
import com.github.renvivia.impl.plugins.bmp.ImageViewLoader
import kotlin.reflect.w_2
import app.util2.LoginNavigator
import unnamed.StringUtils

/**
 * One observer type serves several requests; type selects how the emitted value is cast and
 * handled: 0 order detail, 1 cancel reasons, 2 confirm, 3 delete, 4 logistics link, and any other
 * value a repay link. Passing the wrong type for a LiveData makes the unchecked cast fail at first
 * field access, not at the cast.
 */
class OrderDetailObserver(@JvmField val fragment: OrderDetailFragment, @JvmField val type: Int) : Observer<Any> {
    override fun onChanged(it: Any?) {
        when (type) {
            //订单详情
            0 -> {
                // This cast is unchecked because of erasure; a value of another shape only throws
                // a ClassCastException when a field of it is read.
                val result = it as ApiResult<BaseResponseBean<OrderDetailBean>>

                // Loading is dismissed before any branch, so the spinner closes on success, on
                // failure and when data is null.
                fragment.dismissLoading()

                // A null data skips rendering entirely; the toast check after this block still
                // runs, so a message alone is shown without touching the views.
                result.data?.let { data ->
                    if (data.success == true) {
                        val orderDetail = (result.data as BaseResponseBean<OrderDetailBean>?)?.data
                        orderDetail?.let { details ->
                            val orderBean = details.orderChild
                            val orderStatus = orderBean.orderStatus
                            when (orderStatus) {
                                // For status 101, 201 and 901 the delivery row is hidden; every
                                // other status shows it and makes it clickable through the
                                // fragment's click listener.
                                101, 201, 901 -> {
                                    fragment.view?.findViewById<View>(R.id.llDeliveryViewContainer)?.let {
                                        it.visibility = View.GONE
                                    }
                                }
                                else -> {
                                    fragment.view?.findViewById<View>(R.id.llDeliveryViewContainer)?.let {
                                        it.setOnClickListener(fragment)

                                        it.visibility = View.VISIBLE
                                    }

                                    // let is used without ?. here, so a null view reaches the
                                    // block; the inner it?. keeps a missing TextView from
                                    // throwing.
                                    fragment.view?.findViewById<TextView>(R.id.llDeliveryRemark).let {
                                        it?.text = details.orderItemDeliveryVO?.packageStatusStr
                                    }
                                    // When logisticsData is true the latest track is shown; false
                                    // or a null delivery object falls back to the latest package
                                    // status.
                                    if (details.orderItemDeliveryVO?.logisticsData == true) {
                                        fragment.view?.findViewById<TextView>(R.id.llDeliveryView).let {
                                            it?.text = details.orderItemDeliveryVO.latestTrack
                                        }
                                    } else {
                                        fragment.view?.findViewById<TextView>(R.id.llDeliveryView).let {
                                            it?.text = details.orderItemDeliveryVO?.latestPackageStatus
                                        }
                                    }
                                }
                            }

                            val countDownTime = details.orderChild.payCountDown

                            fragment.binding.apply {
                                timeRemainingLL.run {
                                    // The countdown is shown only for a positive value; null, zero
                                    // or negative hide the container.
                                    if (countDownTime != null && countDownTime > 0) {
                                        // The countdown layout is inflated only once; later
                                        // refreshes reuse the child views already attached.
                                        if (childCount == 0) {
                                            // 倒计时布局
                                            LayoutInflater.from(context).inflate(R.layout.cart_flash_sale_promotion_layout, this, true)
                                        }
                                        visibility = View.VISIBLE
                                        val tColor = ContextCompat.getColor(context, R.color.black)
                                        // 更新倒计时UI
                                        val countDownTimer = OrderCountDownTimer(
                                            countDownTime,
                                            fragment,
                                            findViewById<TextView>(R.id.tvCountDownDay).apply {
                                                textSize = 11f
                                                setTextColor(tColor)
                                            },
                                            findViewById<TextView>(R.id.tvCountDownHour).apply {
                                                setTextColor(tColor)
                                            },
                                            findViewById<TextView>(R.id.tvCountDownMinute).apply {
                                                setTextColor(tColor)
                                            },
                                            findViewById<TextView>(R.id.tvCountDownSecond).apply {
                                                setTextColor(tColor)
                                            },
                                            this
                                        )
                                        // Any running timer is cancelled before the new one
                                        // replaces it, so repeated detail loads never leave two
                                        // timers writing to the same views.
                                        fragment.countDownTimer?.cancel()
                                        fragment.countDownTimer = countDownTimer
                                        countDownTimer.start()
                                    } else {
                                        visibility = View.GONE
                                    }
                                }
                            }
                            fragment.orderNo = orderBean.childOrderNumber
                            fragment.phone = orderBean.sellerUserPhone
                            fragment.binding.tvShopName
                            //商家
                                .text = orderBean.sellerName

                            //业务员信息显示逻辑
                            if (orderBean.salesmanName.isNullOrEmpty() && orderBean.salesmanContactTel.isNullOrEmpty()) {
                                //隐藏
                                fragment.binding.llBDInfo.visibility = View.GONE
                            } else {
                                fragment.binding.tvBDName
                                    .text = orderBean.salesmanName
                                fragment.binding.tvBDPhoneNumber
                                    .text = orderBean.salesmanContactTel
                                fragment.bdPhoneNumber = orderBean.salesmanContactTel

                                //显示
                                fragment.binding.llBDInfo.visibility = View.VISIBLE
                            }

                            //商家图片
                            if (orderBean.sellerType == 1) { //自营
                                val sellerHeadImg = orderBean.sellerHeadImg
                                if (sellerHeadImg.isNullOrEmpty()) {
                                    val shopImage = fragment.binding.ivShopImage
                                    val options = RequestOptions()
                                        .placeholder(R.mipmap.product_background_flow)
                                        .error(R.mipmap.product_background_flow)
                                    val request = ImageViewLoader.with(shopImage)
                                        .loadResource(R.mipmap.ic_cart_self_shop_list)
                                    request.applyOptions(options)
                                    request.into(shopImage)
                                } else a_2.k(
                                    fragment.binding.ivShopImage,
                                    orderBean.sellerHeadImg,
                                    a_2.b(
                                        R.mipmap.product_background_flow,
                                        R.mipmap.product_background_flow
                                    ),
                                    fragment.binding.ivShopImage
                                )
                            } else { //非自营
                                val shopImage = fragment.binding.ivShopImage
                                val options = RequestOptions()
                                    .placeholder(R.mipmap.product_background_flow)
                                    .error(R.mipmap.product_background_flow)
                                val request = ImageViewLoader.with(shopImage)
                                    .loadResource(R.mipmap.ic_detail_shop_small)
                                request.applyOptions(options)
                                request.into(shopImage)
                            }

                            // 总计
                            fragment.binding.finalTv
                                .text = ToastUtils.formatPrice(orderBean.payAmount)

                            //订单备注
                            if (TextUtils.isEmpty(orderBean.note)) {
                                fragment.binding.buyer
                                    .visibility = View.GONE
                                fragment.binding.buyerMessage
                                    .visibility = View.GONE
                            } else {
                                // With a non-empty note only the text is set; visibility is never
                                // set back to VISIBLE here, so it relies on the layout default and
                                // on the GONE branch not having run before.
                                fragment.binding.buyerMessage
                                    .text = orderBean.note
                            }
                            //付款方式
                            fragment.binding.paymentMethod
                                .text = orderBean.payTypeName
                            // showFlag is kept on the fragment for later use; the llShow row is
                            // visible only when isShow is true, so null counts as hidden.
                            fragment.paymentDetailEnabled = orderBean.isShow
                            if (orderBean.isShow == true) {
                                fragment.binding.tvPaymentDetail
                                    .visibility = View.VISIBLE
                            } else {
                                fragment.binding.tvPaymentDetail
                                    .visibility = View.GONE

                            }

                            // The two builders hold matching rows: every label appended to the
                            // left has a value at the same index on the right, joined by newlines
                            // so the two TextViews line up row by row.
                            val leftRemark = StringBuilder()
                            val rightRemark = StringBuilder()
                            //商品总额
                            leftRemark.append(fragment.getString(R.string.goods_amount))
                            rightRemark.append(
                                ToastUtils.formatPrice(orderBean.totalProductAmount)
                            )
                            // Every amount is a string parsed with toFloat; a malformed value
                            // throws NumberFormatException, which ends the whole block, so rows
                            // after the bad one are dropped while rows before it stay.
                            try {
                                //运费总额
                                val totalProductFreightAmount = orderBean.freightAmount
                                // Each optional amount is added only when non-empty and greater
                                // than zero, so "0" or "0.00" produce no row.
                                if (!TextUtils.isEmpty(totalProductFreightAmount)) {
                                    if (totalProductFreightAmount!!.toFloat() > 0) {
                                        leftRemark.append("\n").append(fragment.getString(R.string.freight_total))
                                        rightRemark.append("\n").append(ToastUtils.formatPrice(totalProductFreightAmount))
                                    }
                                }

                                // A non-empty totalProductDiscountAmount is used as is; otherwise
                                // the discount is the sum of positive flash sale and presale
                                // amounts, e.g. flash "2.5" and presale "1.5" give 4.0.
                                val discountSum =
                                    if (TextUtils.isEmpty(orderBean.totalProductDiscountAmount)) {
                                        //没有商品优惠金额
                                        var discountSum = 0f
                                        val flashAmount = orderBean.flashSaleDiscountAmount
                                        if (!TextUtils.isEmpty(flashAmount)) {
                                            if (flashAmount!!.toFloat() > 0) {
                                                discountSum = discountSum.plus(flashAmount.toFloat())
                                            }
                                        }
                                        //presale折扣金额
                                        val presaleAmount = orderBean.presaleDiscountAmount
                                        if (!TextUtils.isEmpty(presaleAmount)) {
                                            if (presaleAmount!!.toFloat() > 0) {
                                                discountSum =
                                                    discountSum.plus(presaleAmount.toFloat())
                                            }
                                        }
                                        discountSum
                                    } else {
                                        orderBean.totalProductDiscountAmount?.toFloat() ?: 0f
                                    }
                                if (discountSum > 0) {
                                    leftRemark.append("\n").append(fragment.getString(R.string.discount))
                                    // discountSum is a Float, so its toString is passed to
                                    // formatPrice, e.g. 4.0 becomes "4.0".
                                    rightRemark.append("\n").append(ToastUtils.formatPrice(discountSum.toString()))
                                }
                                //过滤优惠券金额=0的情况
                                val couponAmount = orderBean.couponAmount
                                if (!TextUtils.isEmpty(couponAmount)) {
                                    if (couponAmount!!.toFloat() > 0) {
                                        //优惠券总额
                                        leftRemark.append("\n").append(fragment.getString(R.string.coupon_discount))
                                        rightRemark.append("\n").append(ToastUtils.formatPrice(couponAmount))
                                    }
                                }

                                val ewalletAmount = orderBean.rewardAmount
                                if (!TextUtils.isEmpty(ewalletAmount)) {
                                    if (ewalletAmount!!.toFloat() > 0) {
                                        leftRemark.append("\n").append(fragment.getString(R.string.e_wallet_used))
                                        rightRemark.append("\n").append(ToastUtils.formatPrice(ewalletAmount))
                                    }
                                }
                                //支付方式折扣
                                val paymentDiscountAmount = orderBean.paymentDiscountAmount
                                if (!TextUtils.isEmpty(paymentDiscountAmount)) {
                                    if (paymentDiscountAmount!!.toFloat() > 0) {
                                        leftRemark.append("\n").append(fragment.getString(R.string.payment_discount))
                                        rightRemark.append("\n").append(ToastUtils.formatPrice(paymentDiscountAmount))
                                    }
                                }
                                //返现
                                if (orderStatus != 901) {
                                    //状态为601时展示已返现金额, 其他状态展示预计返现金额
                                    val cashBackAmount = if (orderStatus == 601) {
                                        orderBean.alreadyCashBackAmount
                                    } else {
                                        orderBean.cashBackAmount
                                    }
                                    if (!TextUtils.isEmpty(cashBackAmount)) {
                                        if (cashBackAmount!!.toFloat() > 0) {
                                            leftRemark.append("\n").append(fragment.getString(R.string.cash_back))
                                            rightRemark.append("\n").append(ToastUtils.formatPrice(cashBackAmount))
                                        }
                                    }
                                }
                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                            }
                            fragment.binding.amountNameTv
                                .text = leftRemark
                            fragment.binding.amountNumberTv
                                .text = rightRemark

                            // The builders are cleared and reused for the order info section after
                            // their content was set on the amount views.
                            leftRemark.delete(0, leftRemark.length)
                            rightRemark.delete(0, rightRemark.length)
                            // Order number and submit time are always present; the payment,
                            // shipping, receiving and cancel rows follow only when their time is
                            // non-empty, in that fixed order.
                            leftRemark.append(fragment.getString(R.string.order_no))
                                .append("\n")
                                .append(fragment.getString(R.string.order_submitted))
                            rightRemark.append(orderBean.childOrderNumber)
                                .append("\n")
                                .append(orderBean.createTime)
                            if (!TextUtils.isEmpty(orderBean.paymentTime)) {
                                leftRemark.append("\n")
                                    .append(fragment.getString(R.string.payment_time))
                                rightRemark.append("\n")
                                    .append(orderBean.paymentTime)
                            }
                            if (!TextUtils.isEmpty(orderBean.deliveryTime)) {
                                leftRemark.append("\n")
                                    .append(fragment.getString(R.string.shipping_time))
                                rightRemark.append("\n").append(orderBean.deliveryTime)
                            }
                            if (!TextUtils.isEmpty(orderBean.receiveTime)) {
                                leftRemark.append("\n")
                                    .append(fragment.getString(R.string.receiving_time))
                                rightRemark.append("\n").append(orderBean.receiveTime)
                            }
                            if (!TextUtils.isEmpty(orderBean.cancelTime)) {
                                leftRemark.append("\n")
                                    .append(fragment.getString(R.string.cancel_time))
                                rightRemark.append("\n").append(orderBean.cancelTime)
                            }
                            fragment.binding.text
                                .text = leftRemark
                            fragment.binding.text2
                                .text = rightRemark

                            // deliveryType 0 shows receiver name and phone; any other value shows
                            // the self pick-up label, while the address line below is set in both
                            // cases.
                            if (orderBean.deliveryType == 0) {
                                //物流配送
                                fragment.binding.orderConfirmNamePhone
                                    .text = (fragment.getString(R.string.Receiver_) + orderBean.receiverName + " " + orderBean.receiverPhone)
                            } else {
                                //到店自提
                                fragment.binding.orderConfirmNamePhone
                                    .text = fragment.getString(R.string.self_pick_up_address)
                            }
                            fragment.binding.orderConfirmAddress
                                .text = orderBean.receiverAddress

                            w_2.c(
                                orderBean.orderStatus,
                                orderBean.id,
                                fragment.binding.statusTv,
                                fragment.binding.btnStart,
                                fragment.binding.btnRight,
                                fragment,
                                true,
                                fragment.binding.llOrderDetailCancelReason,
                                fragment.binding.tvOrderCancelUser,
                                fragment.binding.tvOrderDetailsCancelReason,
                                orderBean.cancelRemark,
                                orderBean.cancelSystemTypeName,
                                orderBean.cancelOperateName
                            )

                            // Status 401 hides the bottom bar; no branch here shows it again, so a
                            // later refresh to another status keeps it hidden.
                            if (orderBean.orderStatus == 401) {
                                fragment.binding.llBottom
                                    .visibility = View.GONE
                            }

                            //订单拦截提示
                            if (orderBean.isWarehouseIntercept == 1) {
                                fragment.binding.root.findViewById<TextView>(R.id.tvInterceptNotice)
                                    .text = orderBean.warehouseInterceptNotice
                                fragment.binding.root.findViewById<View>(R.id.llIntercept)
                                    .visibility = View.VISIBLE

                                fragment.binding.btnStart.visibility = View.GONE
                            } else {
                                fragment.binding.root.findViewById<View>(R.id.llIntercept).visibility = View.GONE
                            }

                            val goodsBeans = details.orderItems

                            // 商品列表
                            fragment.binding.llContent.removeAllViews()
                            val length = goodsBeans.size
                            for (i in 0 until length) {
                                val goods = goodsBeans[i]
                                val view = LayoutInflater.from(fragment.binding.llContent.context)
                                    .inflate(R.layout.item_order_confirm_product, fragment.binding.llContent, false)

                                val goodsImg = view.findViewById<ImageView>(R.id.iv_goods_img)
                                goodsImg.setOnClickListener(ActionClickListener(goods, 1))
                                val options = StringUtils.applyRequestTransform(
                                    goodsImg.context.resources.getDimensionPixelSize(R.dimen.dp_8),
                                    a_2.b(R.mipmap.placeholder, R.mipmap.placeholder),
                                    true
                                )
                                val request = ImageViewLoader.with(goodsImg)
                                    .loadUrl(goods.productMainImage)
                                request.applyOptions(options)
                                request.into(goodsImg)

                                val tv_goods_name = view.findViewById<TextView>(R.id.tv_goods_name)

                                (view.findViewById<TextView>(R.id.sku_name)).text =
                                    goods.productAttributeValue

                                (view.findViewById<TextView>(R.id.tvPrice)).text =
                                    ToastUtils.formatPrice(goods.unitRealPrice)

                                val originalPrice = view.findViewById<TextView>(R.id.tvOriginalPrice)
                                // The original price is struck through only when it is present and
                                // differs as a string from the real price; "10" and "10.00"
                                // therefore still count as different.
                                if (!goods.originalPrice.isNullOrEmpty() && goods.unitRealPrice != goods.originalPrice) {
                                    originalPrice.visibility = View.VISIBLE
                                    ToastUtils.setStrikeThroughText(
                                        originalPrice,
                                        ToastUtils.formatPrice(goods.originalPrice)
                                    )
                                } else originalPrice.visibility = View.GONE

                                (view.findViewById<TextView>(R.id.pcsTv)).text =
                                    "x ${goods.productCount}${goods.unitName}"

                                val tvTime = view.findViewById<TextView>(R.id.tvReservationCountDownTips)
                                if (TextUtils.isEmpty(goods.estimatedShippingPrompt)) {
                                    tvTime.visibility = View.GONE
                                } else {
                                    tvTime.visibility = View.VISIBLE
                                    tvTime.text = goods.estimatedShippingPrompt
                                }

                                // add packageGoods items支持
                                val container = view.findViewById<LinearLayout>(R.id.container)
                                // 套装商品标签
                                val labeled = view.findViewById<TextView>(R.id.labeled)
                                // productType 2 is a set product: it gets the label, the name
                                // through setProductName, and one child row per related product;
                                // other types show the plain name and an empty container.
                                container.removeAllViews()
                                if (goods.productType == 2) {
                                    labeled.visibility = View.VISIBLE
                                    ToastUtils.setProductName(fragment.requireContext(), tv_goods_name, goods.productName)
                                    // 套装商品属性sku
                                    val relationProductList = goods.relationProductList
                                    if (!relationProductList.isNullOrEmpty()) {
                                        relationProductList.forEach {
                                            val ivView = LayoutInflater.from(container.context)
                                                .inflate(R.layout.cart_package_item_view, container, false)
                                            ivView.findViewById<TextView>(R.id.name_tv)
                                                .text = it.relationProductSkuName
                                            ivView.findViewById<TextView>(R.id.tvNum)
                                                .text = "x ${it.relationProductQuantity}"

                                            container.addView(ivView)
                                        }
                                    }
                                } else {
                                    labeled.visibility = View.GONE
                                    tv_goods_name.text = goods.productName
                                }

                                fragment.binding.llContent.addView(view)
                            }
                        }
                    }
                }
                // A toast follows on any message, or on data whose success is not true; with both
                // a message and data success, the message is still shown.
                if (!TextUtils.isEmpty(result.errorMsg) ||
                    (result.data != null && (result.data as BaseResponseBean<*>?)?.success != true)
                ) {
                    val toast = Toast.makeText(
                        ShopApplicationLike.instance,
                        result.errorMsg ?: (result.data as BaseResponseBean<*>?)?.msg, Toast.LENGTH_SHORT
                    )
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            }

            //取消订单
            1 -> {
                val result = it as ApiResult<BaseResponseBean<List<CancelReasonBean>>>

                fragment.dismissLoading()

                // The cancel dialog opens only when the reason list is non-empty; an empty list on
                // success shows nothing.
                result.data?.let { data ->
                    if (data.success == true) {
                        val reasons = (result.data as BaseResponseBean<List<CancelReasonBean>>?)?.data
                        if (reasons?.isNotEmpty() == true) {
                            OrderCancelDialog(fragment, reasons).show(fragment.childFragmentManager, null)
                        }
                    }
                }
                if (!TextUtils.isEmpty(result.errorMsg) ||
                    (result.data != null && (result.data as BaseResponseBean<*>?)?.success != true)
                ) {
                    val toast = Toast.makeText(
                        ShopApplicationLike.instance,
                        result.errorMsg ?: (result.data as BaseResponseBean<*>?)?.msg, Toast.LENGTH_SHORT
                    )
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            }

            //确认
            2 -> {
                val result = it as ApiResult<BaseResponseBean<Boolean>>

                fragment.dismissLoading()

                result.data?.let { data ->
                    if (data.success == true) {
                        val confirmResult = (result.data as BaseResponseBean<Boolean>?)?.data
                        // After a confirm the intercept notice is hidden and both the list and
                        // this detail are reloaded, then the cart is told to refresh.
                        fragment.binding.root.findViewById<View>(R.id.llIntercept)
                            .visibility = View.GONE
                        (fragment).refreshList(fragment.requireContext())
                        // orderNumber is force-unwrapped, so it must be set on the fragment before
                        // a confirm result arrives.
                        fragment.viewModel.loadOrderDetail(fragment.orderId!!)
                        //刷新页面
                        org.greenrobot.eventbus.EventBus.getDefault().post(CartRefreshEvent(null))
                    }
                }
                if (!TextUtils.isEmpty(result.errorMsg) ||
                    (result.data != null && (result.data as BaseResponseBean<*>?)?.success != true)
                ) {
                    // A missing response code becomes -1 and falls to the default toast.
                    val code = (result.data as BaseResponseBean<*>?)?.code ?: -1
                    val message = result.errorMsg ?: (result.data as BaseResponseBean<*>?)?.msg
                    when (code) {
                        // Code 300000028 gets the same refresh as a success and no toast.
                        300000028 -> {
                            (fragment).refreshList(fragment.requireContext())
                            fragment.viewModel.loadOrderDetail(fragment.orderId!!)
                            org.greenrobot.eventbus.EventBus.getDefault().post(CartRefreshEvent(null))
                        }
                        // Code 300000059 shows the message in the intercept notice and hides
                        // btnStart instead of toasting.
                        300000059 -> {
                            fragment.binding.btnStart
                                .visibility = View.GONE
                            fragment.binding.root.findViewById<TextView>(R.id.tvInterceptNotice).text = message
                            fragment.binding.root.findViewById<View>(R.id.llIntercept)
                                .visibility = View.VISIBLE
                        }
                        else -> {

                            val toast = Toast.makeText(
                                ShopApplicationLike.instance,
                                message, Toast.LENGTH_SHORT
                            )
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        }
                    }

                }
            }

            //删除
            3 -> {
                val result = it as ApiResult<BaseResponseBean<Boolean>>

                fragment.dismissLoading()

                result.data?.let { data ->
                    if (data.success == true) {
                        val deletedResult = (result.data as BaseResponseBean<Boolean>?)?.data
                        // After a delete an event is posted and the user is sent to tab 3, leaving
                        // this detail.
                        org.greenrobot.eventbus.EventBus.getDefault().post(OrderDeleteEvent(0))
                        LoginNavigator.openHomeTab(3, fragment.requireActivity())
                    }
                }
                if (!TextUtils.isEmpty(result.errorMsg) ||
                    (result.data != null && (result.data as BaseResponseBean<*>?)?.success != true)
                ) {
                    val toast = Toast.makeText(
                        ShopApplicationLike.instance,
                        result.errorMsg ?: (result.data as BaseResponseBean<*>?)?.msg, Toast.LENGTH_SHORT
                    )
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            }

            //展示物流信息(请求地址)
            4 -> {
                val result = it as ApiResult<BaseResponseBean<Any>>

                fragment.dismissLoading()

                result.data?.let { data ->
                    if (data.success == true) {
                        val deletedResult = (result.data as BaseResponseBean<Any>?)?.data
                        // Only a String payload opens the logistics page; any other payload type
                        // is ignored without a message.
                        if (deletedResult is String) {
                            H5BrowseActivity.startWithOrder(
                                fragment.requireActivity(),
                                deletedResult.toString(),
                                fragment.orderId,
                                1
                            )
                        }
                    }
                }
                if (!TextUtils.isEmpty(result.errorMsg) ||
                    (result.data != null && (result.data as BaseResponseBean<*>?)?.success != true)
                ) {
                    val toast = Toast.makeText(
                        ShopApplicationLike.instance,
                        result.errorMsg ?: (result.data as BaseResponseBean<*>?)?.msg, Toast.LENGTH_SHORT
                    )
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            }
            else -> {
                val result = it as ApiResult<BaseResponseBean<RePayBean>>
                fragment.dismissLoading()
                result.data?.let { data ->
                    if (data.success == true) {
                        val repayResult = (result.data as BaseResponseBean<RePayBean>?)?.data
                        // A null repay bean or null webUrl becomes empty, and an empty url opens
                        // nothing.
                        val url = repayResult?.webUrl ?: ""
                        if (url.isNotEmpty()) {
                            H5BrowseActivity.startWithUrl(fragment.requireActivity(), url)
                        }
                    }
                }
                if (!TextUtils.isEmpty(result.errorMsg) ||
                    (result.data != null && (result.data as BaseResponseBean<*>?)?.success != true)
                ) {
                    val toast = Toast.makeText(ShopApplicationLike.instance, result.errorMsg ?: (result.data as BaseResponseBean<*>?)?.msg, Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            }
        }
    }
}
