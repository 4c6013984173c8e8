/*
 * Binds CategoryTabData items to rows showing a name, a picture and a trailing divider, and
 * highlights the selected row. Selection is reported through the constructor callback while
 * binding, not on click, so the callback runs each time a selected row is bound or rebound.
 */
package com.transsion.shopnc.goods.categories

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.ImageViewLoader

class CategoryTabAdapter(
    private val selectCallback: (businessField: ArrayList<Int>?,itemPosition: Int) -> Unit
) : BaseQuickAdapter<CategoryTabData, BaseViewHolder>(R.layout.item_category_tab) {

    override fun convert(helper: BaseViewHolder, item: CategoryTabData?) {
        helper.getView<TextView>(R.id.tvCategoryTab).run {
            text = item?.name ?: ""
            if (item?.isSelected == true) {
                // Passes this row's business-field ids and adapter position to the owner.
                selectCallback(item.businessFieldIds, helper.adapterPosition)
                setTextColor(ContextCompat.getColor(mContext, R.color.CE60039))
            } else {
                setTextColor(ContextCompat.getColor(mContext, R.color.black))
            }
        }
        // Only rows with a pic start an image load, and the placeholder covers both loading and
        // failure.
        item?.pic?.let { pic ->
            helper.getView<ImageView>(R.id.ivCategoryTab).run {
                ImageViewLoader.loadImage(
                    this,
                    pic,
                    RequestOptions()
                        .placeholder(R.mipmap.placeholder_circle)
                        .error(R.mipmap.placeholder_circle)
                        .dontAnimate(),
                    this
                )
            }
        }
        // Hides the divider on the last row only: with five items, position 4 equals size minus
        // one.
        helper.setGone(R.id.viewItemCategoryTab, helper.adapterPosition == this.data.size - 1)
    }
}
