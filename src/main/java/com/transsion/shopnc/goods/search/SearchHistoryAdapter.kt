/*
 * Renders the history chips. An entry flagged openAllHistory shows only the tvOpenAllHistory view,
 * and any other entry shows its historyRecord text. Each bind sets both views' visibility because
 * a recycled chip may carry the other state.
 */
package com.transsion.shopnc.goods.search

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

class SearchHistoryAdapter: BaseQuickAdapter<SearchHistoryData, BaseViewHolder>(R.layout.evaluate_grid_item) {
    override fun convert(helper: BaseViewHolder, item: SearchHistoryData?) {
        // A null item leaves the recycled chip exactly as it was.
        if (item != null) {
            val tvEvaluate = helper.getView<TextView>(R.id.tv_evaluate)
            val tvOpenAllHistory = helper.getView<TextView>(R.id.tvOpenAllHistory)
            if (item.openAllHistory) {
                tvEvaluate.visibility = View.GONE
                tvOpenAllHistory.visibility = View.VISIBLE
                tvEvaluate.text = ""
            }else {
                tvEvaluate.visibility = View.VISIBLE
                tvOpenAllHistory.visibility = View.GONE
                tvEvaluate.text = item.historyRecord
            }
        }
    }
}
