package com.transsion.shopnc.goods.review

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 构建评论参数
 * */
@Keep
data class ReviewRecordData(
    var bizNo: String? = "",
    var bizType: Int? = 0,
    var countryId: Int? = 0,
    var deliverySpeed: Int? = 0,
    var feedback: String? = "",
    var howItWas: String? = "",
    var logistic: Int? = 0,
    var productDescription: Int? = 0,
    var productReview: Int? = 0,
    var service: Int? = 0,
    var skuId: Int? = 0,
    var spuId: Int? = 0,
    var productReviewImageList: MutableList<String>? = null,
) : Serializable
