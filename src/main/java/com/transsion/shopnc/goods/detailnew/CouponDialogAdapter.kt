/*
 * Binds each CouponBean into an item_coupons row. The shared text views go through
 * CouponTexts.bind, and the action button's label, text color and background show how
 * alreadyGetCount compares with maxGetCount.
 */
package com.transsion.shopnc.goods.detailnew

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.home.CouponTexts

class CouponDialogAdapter :BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_coupons) {
    /**
     * A null item leaves the recycled row as it was.
     */
    override fun convert(helper: BaseViewHolder, item: CouponBean?) {
        if (item != null) {
            val tvPrice = helper.getView<TextView>(R.id.tvPrice)
            val tvOff = helper.getView<TextView>(R.id.tvOff)
            val tvTitle = helper.getView<TextView>(R.id.tvTitle)
            val tvTime = helper.getView<TextView>(R.id.tvTime)
            val tvCouponType = helper.getView<TextView>(R.id.tvCouponType)
            val tvUseNow = helper.getView<TextView>(R.id.tvUseNow)
            
            CouponTexts.bind(mContext, item, tvPrice, tvOff, tvTitle, tvCouponType, tvTime)

            // A count equal to maxGetCount shows the received state, and a lower count shows the
            // claim button. For example, with a max of 2, a count of 1 gives get_coupon and a
            // count of 2 gives received.
            when {
                item.alreadyGetCount == item.maxGetCount -> {
                    tvUseNow.text = mContext.getString(R.string.received)
                    tvUseNow.setTextColor(ContextCompat.getColor(mContext, R.color.CAFA7A7))
                    tvUseNow.background = ContextCompat.getDrawable(mContext, R.drawable.bg_goodsdetail_get_coupon_eaeaea_14dp)
                }
                item.alreadyGetCount < item.maxGetCount -> {
                    tvUseNow.text = mContext.getString(R.string.get_coupon)
                    tvUseNow.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    tvUseNow.background = ContextCompat.getDrawable(mContext, R.drawable.selector_state_selected_buy_now)
                }
            }
        }
    }
}
