/*
 * Read-only data for one shipment package. It holds buyer, fee, logistics, status and receiver
 * fields, plus nullable lists of tracking entries and package items. deliverName and deliverPhone
 * default to null, so they may be omitted.
 */
package com.transsion.shopnc.order

import androidx.annotation.Keep

@Keep
class PackageVO(
    val buyerId: Int,
    val buyerUserId: Int,
    val countryCode: String,
    val countryId: Int,
    val deliveryType: Int,
    val freightAmount: String,//运费
    val deliveryTypeStr: String,
    val logisticsCompany: String,//物流公司
    val deliveryTime: String,//发货时间
    val logisticsNo: String,//物流单号
    val logisticsTrackVO: List<LogisticsTrackVO>?,//物流信息
    val orderPackageItemVO: List<OrderPackageItemVO>?,
    val packageNo: String,
    val packageStatus: Int,
    val packageStatusStr: String,
    val productAmount: String,
    val receiverAddress: String,
    val receiverArea: String,
    val receiverCity: String,
    val receiverMobile: String,
    val receiverName: String,
    val receiverProvince: String,
    val deliverName: String? = null,
    val deliverPhone: String? = null,
)
