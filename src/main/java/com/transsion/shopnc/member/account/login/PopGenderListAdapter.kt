/*
 * Binds each option row of a popup list from an OptionItem. Its selected flag switches the
 * background, checkbox image and text colour between a highlighted look and a plain one, then the
 * icon and text are filled in. A null item leaves the row's views untouched, so a recycled row
 * keeps the look of the item it showed before.
 */
package com.transsion.shopnc.member.account.login

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

class PopGenderListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_pop_perfect_info_gender_or_source) {

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // The item must be an OptionItem or null, because any other type makes this cast throw
        // ClassCastException.
        val data = item as OptionItem?
        val llGender = helper.getView<LinearLayout>(R.id.llGender)
        val ivSelect = helper.getView<ImageView>(R.id.ivSelect)
        val ivGenderPhotoType = helper.getView<ImageView>(R.id.ivGenderPhotoType)
        val tvContent = helper.getView<TextView>(R.id.tvContent)
        data?.let {
            if(it.selected){
                llGender.setBackgroundResource(R.drawable.shape_1a4285f4_8corner)
                ivSelect.setImageResource(R.mipmap.ic_checkbox_checked_pop)
                tvContent.setTextColor(ContextCompat.getColor(mContext,R.color.C4285F4))
            }else{
                llGender.setBackgroundResource(R.drawable.shape_f5f6f8_corner_8dp)
                ivSelect.setImageResource(R.mipmap.ic_checkbox_unchecked_pop)
                tvContent.setTextColor(ContextCompat.getColor(mContext,R.color.black))
            }
            ivGenderPhotoType.visibility = View.VISIBLE
            // length is passed straight to setImageResource, so it must hold a drawable resource
            // id.
            ivGenderPhotoType.setImageResource(it.length)
            tvContent.text = it.content
        }
    }
}
