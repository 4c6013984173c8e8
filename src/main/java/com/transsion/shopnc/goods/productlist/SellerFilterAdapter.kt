/*
 * Binds each SellerFilterBean to an item_seller_filter row, showing its name and styling it by its
 * selected flag. Selected rows get a tinted background with colored text, while the others get a
 * bordered background with black text.
 */
package com.transsion.shopnc.goods.productlist

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

class SellerFilterAdapter: BaseQuickAdapter<SellerFilterBean, BaseViewHolder>(R.layout.item_seller_filter) {
    override fun convert(helper: BaseViewHolder, item: SellerFilterBean?) {
        // A null item skips binding entirely, so a reused row keeps its previous text and style.
        item?.run {
            val tvName = helper.getView<TextView>(R.id.tvSellerFilterName)
            tvName.text = name
            if (selected) {
                tvName.background = ContextCompat.getDrawable(mContext, R.drawable.shape_ffefef_corner_14)
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.CE60039))
            } else {
                tvName.background = ContextCompat.getDrawable(mContext, R.drawable.shape_border_e0dcdc_14corner)
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            }
        }
    }
}
