/*
 * Shows the savings record as sections, with headers and goods rows both built from
 * SetionSaveMoneyEntity. The section base adapter calls convertHead for headers and convert for
 * the other rows. Each header describes one order: its time, the amount saved and the order total,
 * and a tap opens that order's detail. Each plain row loads one goods image from the
 * OrderGoodsItem it wraps.
 */
package com.transsion.shopnc.savemoney

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.goods.detailnew.DetailClickListener
import com.transsion.shopnc.order.OrderDetailActivity

import record.SaveMoneyHolder

import imageloader.ImageLoader

import app.util.AppInfoUtils

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class SaveMoneyRecordAdapter(data: ArrayList<SetionSaveMoneyEntity>) :
    BaseSectionQuickAdapter<SetionSaveMoneyEntity, BaseViewHolder>(R.layout.item_save_money_record, R.layout.item_save_money_record_head, data) {
    lateinit var dataHelper: SaveMoneyHolder
    override fun convert(helper: BaseViewHolder, item: SetionSaveMoneyEntity?) {
        val ivSaveMoneyImage = helper.getView<ImageView>(R.id.ivSaveMoney)
        item?.let {
            // it.t is the OrderGoodsItem that a goods-row entity wraps, and the placeholder image
            // shows while loading and on error.
            var builder = ImageLoader.with(mContext).load(it.t.goods_image)
            builder.apply(RequestOptions().error(R.mipmap.placeholder).placeholder(R.mipmap.placeholder))
            builder.into(ivSaveMoneyImage)
            // A tap on the image is passed to DetailClickListener, together with this row's holder
            // and entity.
            ivSaveMoneyImage.setOnClickListener(DetailClickListener(this,ivSaveMoneyImage,helper,it,4))
        }

    }

    override fun convertHead(helper: BaseViewHolder?, item: SetionSaveMoneyEntity?) {
        helper?.let {
            val clSaveMoneyRecordItem = it.getView<ConstraintLayout>(R.id.clSaveMoneyRecordItem)
            val viewLine = it.getView<View>(R.id.viewLine)
            val tvSaveMoneyRecord = it.getView<TextView>(R.id.tvSaveMoneyRecord)
            val tvSaveMoneyRecordDate = it.getView<TextView>(R.id.tvSaveMoneyRecordDate)
            val tvSaveMoneyRecordMoney = it.getView<TextView>(R.id.tvSaveMoneyRecordMoney)
            val tvSaveMoneyRecordAmount = it.getView<TextView>(R.id.tvSaveMoneyRecordAmount)
            item?.let { data ->
                viewLine.visibility = if (it.layoutPosition == 0) View.GONE else View.VISIBLE
                tvSaveMoneyRecord.visibility = if (it.layoutPosition == 1) View.VISIBLE else View.GONE
                // createTime is treated as seconds and Date takes milliseconds, so the value is
                // multiplied by 1000; for example, 1000 becomes 1,000,000 ms. A null time falls
                // back to 0, the epoch.
                var createTime = data.createTime ?: 0L
                val date = Date(createTime * 1000)
                val format = SimpleDateFormat("MM-dd HH:mm:ss")
                tvSaveMoneyRecordDate.text = format.format(date)
                clSaveMoneyRecordItem.setOnClickListener { openOrderDetail(this, data) }
                // A missing discount is formatted as "0", and the currency text is placed directly
                // before the amount.
                tvSaveMoneyRecordMoney.text = "${mContext.getString(R.string.save)} ${data.currency}${AppInfoUtils.formatAmountString(data.orderDiscount?:"0")}"
                tvSaveMoneyRecordAmount.text ="${mContext.getString(R.string.order_amount)} ${data.currency}${AppInfoUtils.formatAmountString(data.orderAmount)}"
            }
        }
    }

    companion object{
        /**
         * Opens the order detail screen for the header's orderId, using the adapter's context.
         */
        fun openOrderDetail(adapter: SaveMoneyRecordAdapter, headItem: SetionSaveMoneyEntity) {
            OrderDetailActivity.start(adapter.mContext,headItem.orderId,false)
        }
    }

}
