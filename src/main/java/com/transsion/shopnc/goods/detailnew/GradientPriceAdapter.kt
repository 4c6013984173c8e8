/*
 * Binds SkuGradientPrice tiers in one of two looks chosen by the constructor's mPriceStyle. Style
 * 0 shows larger text, the price in price_color and the range followed by
 * GoodsDetailNewActivity.goodsUnit. Any other value gives compact 9sp text in grey, and both texts
 * switch to the highlight colour for a tier whose showCheckNum is set. In both looks the last row
 * is shown as an open-ended top tier.
 */
package com.transsion.shopnc.goods.detailnew

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

import config.AppConfig

class GradientPriceAdapter(layout: Int, mPriceStyle: Int) : BaseQuickAdapter<SkuGradientPrice, BaseViewHolder>(layout) {
    val priceStyle: Int
    init {
        priceStyle = mPriceStyle
    }
    override fun convert(helper: BaseViewHolder, item: SkuGradientPrice?) {
        // Null rows are left unbound and keep whatever text the recycled view last held.
        if (item == null) return
        val tvTieredPrice: TextView = helper.getView(R.id.tvTieredPrice)
        val tvTieredPriceNum: TextView = helper.getView(R.id.tvTieredPriceNum)
        // The price reads currency symbol, space, showPrice in both styles.
        tvTieredPrice.text = AppConfig.currencySymbol + " " + item.showPrice

        if (priceStyle == 0) {
            tvTieredPrice.setTextColor(ContextCompat.getColor(mContext, R.color.price_color))
            tvTieredPrice.textSize = 15f
            tvTieredPriceNum.textSize = 14f
            // The last row counts as the open-ended top tier, so the list must end with it:
            // gradients 1, 10 and 50 with maxGradients 9 and 49 show "1-9 unit", "10-49 unit" and
            // "≥50 unit".
            if (helper.layoutPosition == data.size - 1) {
                tvTieredPriceNum.text = "≥" + item.gradient + " " + GoodsDetailNewActivity.goodsUnit
            } else {
                tvTieredPriceNum.text = item.gradient.toString() + "-" + item.maxGradient + " " + GoodsDetailNewActivity.goodsUnit
            }
            //商品详情
        } else {
            tvTieredPrice.setTextColor(ContextCompat.getColor(mContext, R.color.CAFA7A7))
            tvTieredPrice.textSize = 9f
            tvTieredPriceNum.textSize = 9f

            // Colours are set in both branches, so a recycled row never keeps the highlight left
            // from another tier.
            if (item.showCheckNum) {
                //选中数量
                tvTieredPriceNum.setTextColor(ContextCompat.getColor(mContext, R.color.CE60039))
                tvTieredPrice.setTextColor(ContextCompat.getColor(mContext, R.color.CE60039))
            } else {
                tvTieredPriceNum.setTextColor(ContextCompat.getColor(mContext, R.color.CAFA7A7))
                tvTieredPrice.setTextColor(ContextCompat.getColor(mContext, R.color.CAFA7A7))
            }
            // Same range rule as style 0 but with no unit, e.g. "10-49" or "≥50".
            if (helper.layoutPosition == data.size - 1) {
                tvTieredPriceNum.text = "≥" + item.gradient
            } else {
                tvTieredPriceNum.text = item.gradient.toString() + "-" + item.maxGradient
            }

        }
    }
}
