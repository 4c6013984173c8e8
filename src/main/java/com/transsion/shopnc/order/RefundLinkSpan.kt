/*
 * A clickable span in delivery tracking text. A tap opens the after-sales detail for the tracking
 * entry's refund id, and the span is drawn in the same link colour as DeliveryLinkSpan.
 */
package com.transsion.shopnc.order

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.egatee.store.R
import com.facebook.login.widget.k_2

class RefundLinkSpan(
    private val holder: DeliveryDetailFragment.TrackVHolder,
    private val trackDtos: LogisticsTrackDTOS
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // A tracking entry without a refund id makes the tap a no-op.
        val refundId = trackDtos.refundId ?: return
        // 打开售后详情
        k_2.openAfterSalesDetail(
            widget.context,
            refundId
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Default link styling from super stays, and only the colour is replaced.
        ds.color = ContextCompat.getColor(holder.itemView.context, R.color.C4285F4)
    }
}
