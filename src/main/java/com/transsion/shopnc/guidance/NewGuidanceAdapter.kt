/*
 * Binds each list item, cast to NewGuidanceBean.ArticleList, to a row: it loads image_path into
 * ivNewGuidBac with rounded corners and sets the title and content texts. It also registers
 * rlContent as a child click, which the activity handles through setOnItemChildClickListener.
 */
package com.transsion.shopnc.guidance

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.guidance.NewGuidanceBean.ArticleList

import imageloader.ImageLoader

class NewGuidanceAdapter(val context: Context):BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_new_guidance) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        // Items are typed Any. A null item leaves the row unbound, and an item of any other type
        // throws ClassCastException at this cast.
        val itemData = item as ArticleList?
        if (itemData!=null){
            val imageView = helper.getView<ImageView>(R.id.ivNewGuidBac)
            val request = ImageLoader.with(context).load(itemData.image_path)
            // Glide's RoundedCorners takes its radius in pixels, so the radius here is 8 px.
            val roundedCenterCrop = RoundedCorners(8)
            val requestOptions = RequestOptions().transform(roundedCenterCrop)
            // The options are applied before into so that the rounded transform is used for this
            // load.
            request.apply(requestOptions)
            request.into(imageView)
            helper.setText(R.id.tvTitle, itemData.article_title)
                    .setText(R.id.tvContent, itemData.article_content)
                    .addOnClickListener(R.id.rlContent)
        }
    }
}
