package com.transsion.shopnc.goods.detailnew

import androidx.annotation.Keep

/**
 * Kept for name-based deserialization; nullable fields may be missing.
 */
@Keep
data class Promotions(
    val skuId: String,  //商品ID
    val promotionId: String,  //营销活动id
    val promotionType: Int,  //营销活动类型
    val promotionLabel: String,  //营销活动名称
    val promotionLabelImage: String?,  //营销活动角标url
    val promotionPrice: String?,  //营销活动价格
    val preferentialAmount: String?,  //营销活动优惠价格
    val stock: Int?,  //活动商品库存
    val minQuantity: Int,  //每次最小购买数量
    val maxQuantity: Int,  //每次最大购买数量
    val buyQuantity: Int,  //活动商品用户可购买数量
    val actStartTime: String,  //活动开始时间
    val actEndTime: String?,  //活动结束时间
    val shippedStartTime: String?,  //发货开始时间
    val shippedEndTime: String?,  //发货结束时间
    val activeStatus: Int?,  //活动状态
    val introductions: List<Introductions>? = null,  //活动说明
    val distanceEnd: Long? = 0,  //距离活动结束时间的时间差
    val isAppointment: Int? = 0,  //是否有预约营销活动
    val preTitle: String?
)
