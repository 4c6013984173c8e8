/*
 * Carries a reply message with its review id and parent reply id.
 */
package com.transsion.shopnc.goods.review

import androidx.annotation.Keep

@Keep
data class ReviewReplyData(
    var parentReplyId: Int = 0,
    var replyMessage: String = "",
    var reviewId: String?
)
