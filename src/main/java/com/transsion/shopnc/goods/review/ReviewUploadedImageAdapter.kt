package com.transsion.shopnc.goods.review

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.f_2
import com.bumptech.glide.load.resource.bitmap.u_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2
import imageloader.ImageLoader

class ReviewUploadedImageAdapter(private val context: Context) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_review_uploaded_image_layout) {
    /**
     * A null item URL is passed to the loader unchanged.
     */
    override fun convert(helper: BaseViewHolder, item: String?) {
        val image: Int = R.mipmap.placeholder
        // The radius is converted from dimension resources to pixels before it is passed to the
        // image options.
        val radius: Int = context.resources.getDimensionPixelSize(R.dimen.dp_8)
        val options = a_2.b(image, image).v(f_2(), u_2(radius))
        ImageLoader.get(context).with(context).load(item).apply(options).into(helper.getView<ImageView>(R.id.image))
    }
}
