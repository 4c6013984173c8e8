/*
 * Binds ChooseCategoryBean items into grid cells that have two looks. A selected cell gets a red
 * border, a red name and a red heart. Any other cell gets a grey border, a black name and a black
 * heart. Every cell also shows the category name and its picture.
 */
package com.transsion.shopnc.member.account.choose

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2

class ChooseCategoryAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_choose_category) {

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // Items are typed Any, so anything other than a ChooseCategoryBean fails this cast. A null
        // item leaves the recycled cell as it was.
        val bean = item as ChooseCategoryBean?
        if (bean != null) {
            if (bean.selected) {
                // Both branches set the same three views, so a cell recycled from a row in the
                // other state is fully restyled.
                holder.setBackgroundRes(
                    R.id.llChooseCategoryImage,
                    R.drawable.shape_border_e60039_corner_8dp
                )
                holder.setTextColor(
                    R.id.tvItemChooseCategory,
                    ContextCompat.getColor(mContext, R.color.CE60039)
                )
                holder.setImageResource(
                    R.id.ivItemChooseHeart,
                    R.mipmap.img_red_heart
                )
            } else {
                holder.setBackgroundRes(
                    R.id.llChooseCategoryImage,
                    R.drawable.shape_border_dfdcdc_corner_8dp
                )
                holder.setTextColor(
                    R.id.tvItemChooseCategory,
                    ContextCompat.getColor(mContext, R.color.black)
                )
                holder.setImageResource(
                    R.id.ivItemChooseHeart,
                    R.mipmap.img_black_heart
                )
            }
            holder.setText(R.id.tvItemChooseCategory, bean.categoryGroupName)
            val imageView = holder.getView<ImageView>(R.id.ivItemChooseCategory)
            // The options circle-crop the picture and show placeholder_circle while it loads and
            // on error.
            a_2.k(
                imageView,
                bean.categoryPic,
                RequestOptions().placeholder(R.mipmap.placeholder_circle).error(R.mipmap.placeholder_circle).circleCrop(),
                imageView
            )
        }
    }
}
