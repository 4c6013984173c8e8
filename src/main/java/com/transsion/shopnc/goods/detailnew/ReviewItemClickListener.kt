/*
 * Handles clicks on one product review, and the constructor used chooses the action. The primary
 * (activity, item) order leaves type 0 and opens a replies dialog for the review's id. The
 * secondary (item, activity) order delegates to the primary and then sets type 1, which opens a
 * write-reply dialog.
 */
package com.transsion.shopnc.goods.detailnew

import android.view.View
import com.transsion.shopnc.goods.review.ProductReviewItemData
import com.transsion.shopnc.goods.review.RepliesDialogFragment
import com.transsion.shopnc.goods.review.WriteReplyDialogFragment

class ReviewItemClickListener(private val activity: GoodsDetailNewActivity, private val item: ProductReviewItemData) :
    View.OnClickListener {
    private var type: Int = 0

    constructor(item: ProductReviewItemData, activity: GoodsDetailNewActivity) : this(
        activity,
        item
    ) {
        type = 1
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.supportFragmentManager?.let {
                    val fragment = RepliesDialogFragment()
                    fragment.requestBody.reviewId = item.id
                    fragment.show(activity.supportFragmentManager, "replies")
                }
            }
            else -> {
                val fragment = WriteReplyDialogFragment()
                fragment.message = item.buyerAvatar ?: ""
                // The dialog's listener is a ReplyActionListener of type 0, bound to the same
                // activity and review item.
                val actionListener = ReplyActionListener(
                    0,
                    activity,
                    item
                )
                fragment.listener = actionListener
                fragment.show(activity.supportFragmentManager, "replyDialog")
            }
        }
    }
}
