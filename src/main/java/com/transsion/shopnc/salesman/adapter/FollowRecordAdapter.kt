/*
 * Binds one follow-up record per row: salesman name, creation time reformatted for display,
 * content, an address joined from province, city, region and street, a circle-cropped avatar, and
 * a nested three-column grid of visit photos. The grid gets a new FollowRecordmgRvAdapter on each
 * bind, and that adapter handles the tap that opens a photo.
 */
package com.transsion.shopnc.salesman.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.salesman.bean.FollowRecordList
import imageloader.ImageLoader
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.b0_2

/**
 *  跟进记录 adapter
 */
class FollowRecordAdapter(private val context:Context) :
    BaseQuickAdapter<FollowRecordList, BaseViewHolder>(R.layout.item_follow_record_list) {

    override fun convert(holder: BaseViewHolder, data: FollowRecordList) {
        data.apply {
            holder.setText(R.id.tvItemFollowRecordName,salesmanName)

            // Turns a year-month-day time into month-day-year with the clock part kept; an empty
            // or null gmtCreate shows as an empty string and is not parsed.
            val gmtCreateNew: String =
                if (TextUtils.isEmpty(gmtCreate))
                    ""
                else {
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val parse: Date = sdf.parse(gmtCreate)

                    val format = SimpleDateFormat("MM-dd-yyyy HH:mm:ss")
                    format.format(parse)
                }

            holder.setText(R.id.tvItemFollowRecordTime,gmtCreateNew)
            holder.setText(R.id.tvItemFollowRecordContent,content)

            holder.setText(R.id.tvItemFollowAddress,provinceName+cityName+regionName+address)

            val ivItemFollowRecordImg = holder.getView<View>(R.id.ivItemFollowRecordImg) as ImageView
            val options = RequestOptions()
                .placeholder(R.mipmap.placeholder_circle)
                .error(R.mipmap.placeholder_circle)
                .circleCrop()
            ImageLoader.with(ivItemFollowRecordImg)
                .load(avatarUrl)
                .apply(options)
                .into(ivItemFollowRecordImg)


            val rvItemFollowRecordImgList = holder.getView<RecyclerView>(R.id.rvItemFollowRecordImgList)
            // The grid is built only when b0_2.v returns false for allVisitImgList, and the list
            // is then read with !!.
            if (!b0_2.v(allVisitImgList)){
                rvItemFollowRecordImgList.layoutManager = GridLayoutManager(context,3)
                // The same list goes to the constructor, which the photo click reads by position,
                // and to setNewData, which drives the rows, so their positions match.
                val followRecordmgRvAdapter = FollowRecordmgRvAdapter(context,allVisitImgList!!)
                rvItemFollowRecordImgList.adapter = followRecordmgRvAdapter
                followRecordmgRvAdapter.setNewData(allVisitImgList)
                followRecordmgRvAdapter.notifyDataSetChanged()
            } else {
                // Rows are recycled, so clearing the adapter keeps an earlier record's photos from
                // showing under a record without them.
                rvItemFollowRecordImgList.adapter = null
            }

        }
    }


}
