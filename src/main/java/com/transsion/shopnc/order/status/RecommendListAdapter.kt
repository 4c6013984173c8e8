/*
 * Shows recommended goods as sections: header rows use item_recommend_head and goods rows use
 * item_recommend_item. Both kinds are filled through data binding on the row's existing binding,
 * and the list instance passed in is used directly as the adapter data.
 */
package com.transsion.shopnc.order.status

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseDataBindingAdapter
import com.transsion.shopnc.bean.CateGoodsItem

class RecommendListAdapter(data: ArrayList<SectionRecommendEntity>) :
    BaseSectionQuickAdapter<SectionRecommendEntity, BaseDataBindingAdapter.BaseDataBindingViewHolder>(
        R.layout.item_recommend_item, R.layout.item_recommend_head, data
    ) {
    /**
     * The row's wrapped value t is cast to CateGoodsItem? and set on binding variable 10.
     * executePendingBindings applies it at once, so a recycled row never shows the previous item.
     */
    override fun convert(helper: BaseDataBindingAdapter.BaseDataBindingViewHolder, item: SectionRecommendEntity?) {
        helper as BaseDataBindingAdapter.BaseDataBindingViewHolder
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(helper.itemView)
        binding?.setVariable(10, item?.t as CateGoodsItem?)
        binding?.executePendingBindings()

        val original: TextView = helper.getView(R.id.tvOriginalPrice)
        // Assigning flags replaces all paint flags with anti-aliasing plus strike-through, so the
        // original price is drawn crossed out.
        original.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Header rows bind the whole entity to variable 9, not the wrapped goods item.
     */
    override fun convertHead(helper: BaseDataBindingAdapter.BaseDataBindingViewHolder, item: SectionRecommendEntity?) {
        helper as BaseDataBindingAdapter.BaseDataBindingViewHolder
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(helper.itemView)
        binding?.setVariable(9, item)
        binding?.executePendingBindings()
        // The gray divider is hidden only for the header at position 0, so the first section has
        // no line above it.
        helper.getView<View>(R.id.v_gray_line).visibility = if(helper.adapterPosition==0) View.GONE else View.VISIBLE


    }
}
