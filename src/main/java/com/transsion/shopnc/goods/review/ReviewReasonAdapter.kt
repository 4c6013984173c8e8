/*
 * Binds each ReviewTypeData to a one-title row, showing its commentInfo text.
 */
package com.transsion.shopnc.goods.review

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

class ReviewReasonAdapter :
        BaseQuickAdapter<ReviewTypeData, BaseViewHolder>(R.layout.item_write_review_select_reason_layout)
{

    override fun convert(holder: BaseViewHolder, item: ReviewTypeData?) {
        // A null item or null commentInfo shows an empty title instead of failing.
        val title = item?.commentInfo ?: ""
        holder.setText(R.id.tvItemTitle, title)
    }

}
