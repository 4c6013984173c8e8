/*
 * Fills each refund list row by copying the five text fields of a RefundDetail into their
 * TextViews.
 */
package com.transsion.shopnc.order.oldsee

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

class RefundAdapter : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.list_view_refund_details){
    /**
     * The item is cast to RefundDetail?, so a non-null item of any other type throws
     * ClassCastException. A null item leaves every view untouched, because each let block is
     * skipped.
     */
    override fun convert(helper: BaseViewHolder, item: Any?) {
        //退款金额
        val refundDetail: RefundDetail? = item as RefundDetail?
        refundDetail?.let {
            helper.getView<TextView>(R.id.tvReason)?.text = it.reason
        }
        refundDetail?.let {
            helper.getView<TextView>(R.id.tvNeedRefund)?.text = it.need_refund
        }
        refundDetail?.let {
            helper.getView<TextView>(R.id.tvRefunded)?.text = it.refunded
        }
        refundDetail?.let {
            helper.getView<TextView>(R.id.tvRefundedTo)?.text = it.refunded_to
        }
        refundDetail?.let {
            helper.getView<TextView>(R.id.tvRefundedAt)?.text = it.refunded_at
        }

    }
}
