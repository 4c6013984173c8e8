/*
 * Holds one reply on a product review, with every field nullable; totalUseful and usefulFlag are
 * var so the useful count and flag can change after loading.
 */
package com.transsion.shopnc.goods.review

import androidx.annotation.Keep

/**
 * Keep stops the code shrinker from removing or renaming this class and its properties.
 */
@Keep
class ProductReviewRecordItemData(
    val fromBuyerAvatar: String?,
    val fromBuyerId: Int?,
    val fromBuyerName: String?,
    val fromUserId: Int?,
    val gmtCreate: String?,
    val id: Int?,
    val isShow: Int?,
    val official: Int?,
    val parentReplyId: Int?,
    val replyMessage: String?,
    val reviewId: Int?,
    val toBuyerAvatar: String?,
    val toBuyerId: Int?,
    val toBuyerName: String?,
    val toUserId: Int?,
    val totalReply: Int?,
    var totalUseful: Int?,
    var usefulFlag: Boolean?
)
