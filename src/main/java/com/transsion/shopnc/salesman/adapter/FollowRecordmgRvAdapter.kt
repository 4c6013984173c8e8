/*
 * Shows the visit photo URLs of one follow-up record as rounded thumbnails and opens the tapped
 * photo's URL with an ACTION_VIEW intent.
 */
package com.transsion.shopnc.salesman.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.utils.ToastUtils

class FollowRecordmgRvAdapter(private val context:Context, private val list:ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_follow_record_img) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.apply {
            val ivChoosePhoto = getView<View>(R.id.ivChoosePhoto) as ImageView
            ToastUtils.loadRoundedImage(ivChoosePhoto,item)
            addOnClickListener(R.id.ivChoosePhoto)

            getView<ImageView>(R.id.ivChoosePhoto).setOnClickListener {
                // Show the tapped photo full size
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(list[layoutPosition])))
            }

        }
    }
}
