/*
 * Binds self-pickup addresses into list rows, each with a checkbox icon and the full address text
 * followed by an optional red-tinted stock warning. Items arrive untyped and are cast to
 * SelfPickUpAddress. The status field drives both parts: 0 shows the disabled checkbox and the
 * no-stock warning, 2 adds the partial-stock warning, and 1 or other values show no warning.
 */
package com.transsion.shopnc.order.confirm

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

class SelfPickAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_self_pick_address) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val address = item as SelfPickUpAddress
        // Kotlin's nullable String plus puts the text null into the address when
        // receiverDetailAddress is null.
        val content =
            address.receiverDetailAddress + " " + address.areaName + " " + address.cityName + " " + address.provinceName
        holder.getView<ImageView>(R.id.cbItemSelfPickSelect)
            .setImageResource(
                if (address.status == 0) R.mipmap.ic_checkbox_unable else {
                    // isSelect is nullable, so only an explicit true shows the checked icon and
                    // null renders unchecked.
                    if (address.isSelect == true) R.mipmap.ic_checkbox_checked else R.mipmap.ic_checkbox_unchecked
                }
            )

        val stockWarn = when (address.status) {
            0 -> {
                mContext.getString(R.string.no_stock_with)
            }
            1 -> {
                ""
            }
            2 -> {
                mContext.getString(R.string.partial_stock)
            }
            else -> {
                ""
            }
        }
        holder.getView<TextView>(R.id.tvSelfPickAddress).text =
            SpannableStringBuilder(content).append(" ")
                .also {
                    if (stockWarn.isNotEmpty()) {
                        // The length before appending marks where the warning starts; a
                        // 20-character address plus the space gives 21, so the span runs from 21
                        // to 21 plus the warning length.
                        val length = it.length
                        it.append(stockWarn)
                        it.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.CE60039
                                )
                            ),
                            length,
                            length + stockWarn.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
    }
}
