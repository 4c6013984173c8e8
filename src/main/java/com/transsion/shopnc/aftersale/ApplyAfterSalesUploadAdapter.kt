/*
 * Binds each slot of the after-sales photo upload grid. An item of type 1 is the add-photo slot
 * with a label; any other type shows an uploaded picture with a delete icon. Add and delete taps
 * are registered as child clicks, so the hosting screen handles them through the adapter's
 * child-click listener. The layout position decides the labels: only position 0 shows the tips
 * text and the upload prompt.
 */
package com.transsion.shopnc.aftersale

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.ImageViewLoader
import com.transsion.shopnc.comment.bean.CommentPictureBean
import com.transsion.shopnc.utils.ToastUtils

import imageloader.ImageLoader

/**
 * 申请售后--上传照片rv
 **/
class ApplyAfterSalesUploadAdapter : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_apply_after_sales_image) {

    override fun convert(helper: BaseViewHolder, item: Any?) {
        item as CommentPictureBean?

        val ivAdd = helper.getView<ImageView>(R.id.ivApplyAfterSaleAdd)
        val ivDelete = helper.getView<ImageView>(R.id.ivApplyAfterSaleDetele)
        val tvImageNum = helper.getView<TextView>(R.id.tvApplyAfterSalesUploadNum)
        val tvImageTips = helper.getView<TextView>(R.id.tvApplyAfterSalesImageTips)
        // Listeners are registered before the null check, so a row bound to a null item still
        // reports add and delete taps.
        helper.addOnClickListener(R.id.ivApplyAfterSaleAdd)
            .addOnClickListener(R.id.ivApplyAfterSaleDetele)

        item ?: return
        val position = helper.layoutPosition
        tvImageTips.visibility = if (position == 0) View.VISIBLE else View.GONE
        // Rows at position 6 and beyond stop after the tips visibility is set and get no image or
        // label.
        if (position > 5) return
        // Uploaded pictures hide the tips even at position 0.
        if (item.type != 1) {
            ivDelete.visibility = View.VISIBLE
            ToastUtils.loadImage(ivAdd, item.img ?: "")
            tvImageNum.visibility = View.GONE
            tvImageTips.visibility = View.GONE
        } else {
            // INVISIBLE keeps the delete icon's space, so add slots and picture slots keep the
            // same layout size.
            ivDelete.visibility = View.INVISIBLE
            tvImageNum.visibility = View.VISIBLE
            if (position == 0) {
                tvImageNum.text = mContext.getString(R.string.upload_pictures)
            } else {
                // Position 2, for example, reads "2/6".
                tvImageNum.text = "$position/6"
            }
            val options = ImageViewLoader.options(
                R.mipmap.default_image,
                R.mipmap.placeholder
            )
                .transform(
                    RoundedCorners(mContext.resources.getDimensionPixelSize(R.dimen.dp_8))
                )
            val request = ImageLoader.with(ivAdd).load(R.mipmap.ic_as_photo)
            request.applyOptions(options)
            request.into(ivAdd)
        }
    }

}
