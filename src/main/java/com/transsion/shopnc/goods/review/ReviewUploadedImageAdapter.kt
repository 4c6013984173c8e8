/*
 * Shows each uploaded review image URL in a cell, centre-cropped with rounded corners of 8dp
 * converted to pixels. The same placeholder image is used while loading and on error.
 */
package com.transsion.shopnc.goods.review

import com.bumptech.glide.request.RequestOptions
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import imageloader.ImageLoader

class ReviewUploadedImageAdapter(private val context: Context) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_review_uploaded_image_layout) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        val image: Int = R.mipmap.placeholder
        val radius: Int = context.resources.getDimensionPixelSize(R.dimen.dp_8)
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image
        // rather than on the original bitmap's bounds.
        val options = RequestOptions().placeholder(image).error(image).transform(CenterCrop(), RoundedCorners(radius))
        ImageLoader.get(context).with(context).load(item).apply(options).into(helper.getView<ImageView>(R.id.image))
    }
}
