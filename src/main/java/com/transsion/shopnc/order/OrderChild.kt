/*
 * Holds one child order's buyer, seller, delivery, payment, cancellation and amount fields.
 * Amounts are strings, and most discount, salesman and cancel fields are nullable, so readers must
 * handle null before formatting them. orderItems and paymentNo are typed Any, so their shape is
 * not checked. Only isWarehouseIntercept, warehouseInterceptNotice and isShow have defaults, and
 * every other field must be supplied.
 */
package com.transsion.shopnc.order

import androidx.annotation.Keep

@Keep
class OrderChild(
    val buyerId: String, val buyerName: String, val childOrderNumber: String,
    val createTime: String, val deliveryCompany: String, val deliveryCompanyCode: String,
    val deliverySn: String, val deliveryType: Int, val deliveryTime: String,
    val totalProductAmount: String,
    //运费
    val freightAmount: String?,
    //优惠
    val totalProductDiscountAmount: String?,
    //秒杀优惠
    val flashSaleDiscountAmount: String?,
    //预售优惠
    val presaleDiscountAmount: String?,
    //优惠券
    val couponAmount: String?,
    //积分优惠
    val rewardAmount: String?,
    //支付优惠
    val paymentDiscountAmount: String?,
    //返现
    val cashBackAmount: String?,
    val alreadyCashBackAmount: String?,
    val id: String, val note: String, val orderItems: Any, val orderMasterId: String,
    val orderStatus: Int,
    val orderTag: String, val orderType: Int, val paidAmount: String,
    //应付金额
    val payAmount: String,
    val payStatus: Int,
    val payType: Int, val payTypeName: String, val payerName: String,
    val paymentNo: Any, val paymentTime: String,
    val promotionInfo: String,
    val receiveTime: String, val receiverAddress: String, val receiverAreaName: String,
    val receiverCityName: String, val receiverDetailAddress: String, val receiverName: String,
    val receiverPhone: String,
    //推广员
    val salesmanId: String?,
    //推广员
    val salesmanName: String?,
    //推广员
    val salesmanContactTel: String?, val sellerUserPhone: String,
    //商品供应商id
    val sellerId: Int,
    //商品供应商名称
    val sellerName: String,
    val sellerType: Int,
    //头像
    val sellerHeadImg: String?,
    val payCountDown: Long?,
    val isWarehouseIntercept: Int? = null,
    val warehouseInterceptNotice: String? = null,
    //取消原因
    val cancelRemark: String?,
    //取消操作人
    val cancelOperateName: String?,
    //取消原因类别名称描述
    val cancelSystemTypeName: String?,
    //取消时间
    val cancelTime: String?,
    val isShow: Boolean? = false

)
