/*
 * Handles a click on one list item, with position and holder fixed at construction and kind
 * choosing the action. Kind 0 opens the photo viewer on the tapped product image, kind 1 deletes
 * an uploaded photo from UploadPhotoDialog, and any other kind posts a ConfirmRunnable to the
 * order confirmation list. holder is cast to the adapter, view holder or activity that the kind
 * needs.
 */
package com.transsion.shopnc.goods.detailnew

import android.content.Intent
import android.view.View
import com.transsion.shopnc.goods.detail.GoodDetailPhotoViewActivity
import com.transsion.shopnc.goods.review.UploadImageAdapter
import com.transsion.shopnc.goods.review.UploadPhotoDialog
import com.transsion.shopnc.order.confirm.ConfirmRunnable
import com.transsion.shopnc.order.confirm.OrderConfirmationActivity

class ItemClickListener : View.OnClickListener {
    // 0 商品大图，1 删除上传图片，其他 订单确认
    val kind: Int
    val holder: Any?
    val position: Int

    constructor(position: Int, kind: Int, holder: Any?) {
        this.position = position
        this.kind = kind
        this.holder = holder
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val holder = this.holder as GoodsImageNewAdapter
                if (!holder.images.isEmpty()) {
                    val strings = holder.images
                    if (strings.size > 0) {
                        // The tapped image's entry is reported before the viewer starts.
                        GoodsDetailAthenaHelper.goodsDetailTopImageClick(strings[position])
                        val intent = Intent(holder.context, GoodDetailPhotoViewActivity::class.java)
                        // The whole image list goes along with the index, so the viewer receives
                        // all images and which one was tapped.
                        intent.putExtra("images", strings)
                        intent.putExtra("position", position)
                        holder.context.startActivity(intent)
                    }
                }
            }
            1 -> {
                val holder1 = this.holder as UploadImageAdapter.NomalImageViewHolder
                val photoDialog: UploadPhotoDialog = holder1.clickListener.dialog
                photoDialog.selectedPaths.removeAt(position)
                val images = photoDialog.selectedPaths
                if (!images.isEmpty()) {
                    // Notifying the range after the removed slot rebinds the following items. For
                    // example, removing index 1 of four leaves three, so positions 1 and 2 are
                    // refreshed.
                    photoDialog.adapter?.notifyItemRemoved(position)
                    photoDialog.adapter?.notifyItemRangeChanged(position, images.size - position)
                } else {
                    // Once the last photo is gone, the whole adapter is refreshed and the dialog
                    // updates its own view state.
                    photoDialog.adapter?.notifyDataSetChanged()
                    photoDialog.refreshViewState()
                }
            }
            else -> {
                val holder2 = this.holder as OrderConfirmationActivity
                // post queues the runnable on the list view's message queue, so it runs after the
                // current click; nothing runs if goodsRecyclerView is null.
                holder2.goodsRecyclerView?.post(ConfirmRunnable(holder2, position))
            }
        }
    }
}
