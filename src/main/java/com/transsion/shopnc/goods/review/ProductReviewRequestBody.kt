/*
 * Carries the query parameters for fetching review records; every field defaults to null so
 * callers set only what they need, and it implements java.io Serializable.
 */
package com.transsion.shopnc.goods.review

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class ProductReviewRequestBody(
    var buyerId: Int? = null,
    var current: Int? = null,
    var reviewEndTime: String? = null,
    var reviewId: String? = null,
    var reviewStartTime: String? = null,
    var showReplyList: Boolean? = null,
    var showUsefulFlag: Boolean? = null,
    var size: Int? = null,
    var spuId: String? = null,
    var skuId: String? = null,
    var type: Int? = null
) : Serializable
