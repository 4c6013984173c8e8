/*
 * Draws each reason-source row as a checkbox tile. Selected items get the highlighted background,
 * checked icon and accent text color, and the rest get the plain background, unchecked icon and
 * black text. The adapter only reads isSelected and value. Toggling happens in
 * PopPerfectInfoFragment, which calls setNewData to redraw.
 */
package com.transsion.shopnc.member.account.login

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

class PopReasonSourceListAdapter: BaseQuickAdapter<PopInformationData, BaseViewHolder>(
    R.layout.item_pop_perfect_info_gender_or_source) {

    override fun convert(helper: BaseViewHolder, item: PopInformationData?) {
        val llGender = helper.getView<LinearLayout>(R.id.llGender)
        val ivSelect = helper.getView<ImageView>(R.id.ivSelect)
        val tvContent = helper.getView<TextView>(R.id.tvContent)
        item?.let {
            // A null isSelected is drawn as unselected.
            if (item.isSelected == true) {
                llGender.setBackgroundResource(R.drawable.shape_1a4285f4_8corner)
                ivSelect.setImageResource(R.mipmap.ic_checkbox_checked_pop)
                tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.C4285F4))
            } else {
                llGender.setBackgroundResource(R.drawable.shape_f5f6f8_corner_8dp)
                ivSelect.setImageResource(R.mipmap.ic_checkbox_unchecked_pop)
                tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            }
            tvContent.text = item.value
        }
    }
}
