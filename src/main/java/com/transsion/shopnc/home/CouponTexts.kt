/*
 * Writes five views of one coupon card from a single CouponBean. Each text is chosen by couponWay
 * and, for freight coupons, also by useType.
 */
package com.transsion.shopnc.home

import android.content.Context
import android.widget.TextView
import com.egatee.store.R
import com.transsion.shopnc.goods.detailnew.CouponBean
import com.transsion.shopnc.utils.ToastUtils
import config.AppConfig

/**
 * Fills a coupon card's texts the way the coupon lists show them: the amount (a percentage for a
 * discount coupon, nothing for free shipping), what it takes off, the spend it needs, its type and
 * its validity dates.
 */
object CouponTexts {

    @JvmStatic
    fun bind(
        context: Context,
        coupon: CouponBean,
        price: TextView,
        off: TextView,
        title: TextView,
        type: TextView,
        time: TextView
    ) {
        val currency = AppConfig.currencySymbol
        // couponWay 2 is a percentage discount, 3 a freight coupon (free shipping when useType is
        // 4); the others take an amount off.
        price.text = when (coupon.couponWay) {
            // Only the first discount template counts: offDiscount 15 shows as 15%. With no
            // template the text is the bare percent sign.
            2 -> "${coupon.couponDiscountTempList?.firstOrNull()?.offDiscount ?: ""}%"
            // A free-shipping coupon (useType 4) leaves the amount empty, because its label
            // already says free shipping.
            3 -> if (coupon.useType != 4) currency + ToastUtils.formatAmount(coupon.couponAmount) else ""
            else -> currency + ToastUtils.formatAmount(coupon.couponAmount)
        }
        // Freight coupons get free_shipping or freight_subsidy as the label; every other way reads
        // off.
        off.text = if (coupon.couponWay == 3) {
            context.getString(if (coupon.useType == 4) R.string.free_shipping else R.string.freight_subsidy)
        } else {
            context.getString(R.string.off)
        }
        title.text = when (coupon.couponWay) {
            // The title names the spend the coupon needs: minOrderAmount for ways 1 and 4, or the
            // first template's minAmount for way 2. Freight and unknown ways get the fixed freight
            // title.
            1, 4 -> context.getString(R.string.mycoupon_title, currency, ToastUtils.formatAmount(coupon.minOrderAmount))
            2 -> context.getString(
                R.string.mycoupon_title,
                currency,
                ToastUtils.formatAmount(coupon.couponDiscountTempList?.firstOrNull()?.minAmount)
            )
            else -> context.getString(R.string.mycoupon_title_freight)
        }
        type.text = coupon.couponTypeText
        // Both dates go through the same month-day-year formatter, joined as start~end.
        time.text = ToastUtils.formatDateMonthDayYear(coupon.couponUseStartTime) + "~" +
            ToastUtils.formatDateMonthDayYear(coupon.couponUseEndTime)
    }
}
