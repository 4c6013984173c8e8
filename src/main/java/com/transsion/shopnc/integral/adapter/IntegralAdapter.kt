/*
 * Binds each points-history entry to one row of the item_integral_list layout. The entry's usage
 * type picks the icon, the sign in front of the amount and the amount's color; title, content and
 * date are copied as they are.
 */
package com.transsion.shopnc.integral.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.integral.bean.IntegralListBean

class IntegralAdapter(val context: Context) : BaseQuickAdapter<IntegralListBean.ItemsList, BaseViewHolder>(R.layout.item_integral_list) {
    public override fun convert(holder: BaseViewHolder, item: IntegralListBean.ItemsList?) {
        // A null item skips binding, so the recycled row keeps whatever the previous binding set.
        item?.let {
            // usage_type 0 is shown as a gain and 1 as a spend; null or any other value falls to
            // the empty else branch and binds nothing.
            when (it.usage_type) {
                0 -> {
                    // Example: points_amount "20" shows as "+20" in cff6900. A null amount shows
                    // "+null", because the string template prints nulls.
                    holder.setBackgroundRes(R.id.ivIcon, R.mipmap.int_check_in)
                        .setText(R.id.tvNum, "+${it.points_amount}")
                        .setTextColor(R.id.tvNum, ContextCompat.getColor(context, R.color.cff6900))
                        .setText(R.id.tvTitle, it.title)
                        .setText(R.id.tvContent, it.content)
                        .setText(R.id.tvTime, it.sign_date)
                }

                1 -> {
                    // Same fields as the gain row, but "20" shows as "-20" in the grey c989fa5
                    // color.
                    holder.setBackgroundRes(R.id.ivIcon, R.mipmap.int_gift_redeem)
                        .setText(R.id.tvNum, "-${it.points_amount}")
                        .setTextColor(R.id.tvNum, ContextCompat.getColor(context, R.color.c989fa5))
                        .setText(R.id.tvTitle, it.title)
                        .setText(R.id.tvContent, it.content)
                        .setText(R.id.tvTime, it.sign_date)
                }
                else -> {}
            }

        }
    }
}
