/*
 * Binds each picture URL in the list to an ImageView. On every bind it sizes the view from the
 * screen width and loads the image through ImageLoader with the RequestOptions passed in.
 */
package com.transsion.shopnc.goods.detailnew

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.utils.KeyboardUtils
import com.transsion.shopnc.widget.smartrefresh.SmartUtil
import imageloader.ImageLoader

class ReviewPicAdapter(
    context: GoodsDetailNewActivity,
    private val options10: RequestOptions
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_review_pic_layout) {
    /**
     * The activity is kept as a plain Context for the screen-width and image-loader calls.
     */
    private val context: Context = context

    override fun convert(helper: BaseViewHolder, picUrl: String?) {
        // three pictures per row with 16dp gaps, 115:70 aspect ratio
        val width = (KeyboardUtils.getScreenWidth(context) - SmartUtil.dp2px(16f) * 3) / 3
        // Integer division sets height from width at 70/115, e.g. a width of 230 gives a height of
        // 140.
        val height = (width * 70 / 115)
        val params = RelativeLayout.LayoutParams(width, height)
        val imageView = helper.getView<ImageView>(R.id.imPic)
        // Params are set again on each bind, so recycled views also get the size.
        imageView.layoutParams = params
        ImageLoader.retriever(context).requestManager(context)
            .load(picUrl)
            .apply(options10)
            .into(imageView)
    }
}
