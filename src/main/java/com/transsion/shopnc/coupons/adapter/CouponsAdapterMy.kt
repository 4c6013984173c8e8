/*
 * Binds one coupon row, styling it by the adapter-wide status and filling its text from the
 * coupon's own fields. Status 1 uses coloured backgrounds and hides the state badge, while 2 and 3
 * grey the row out and show a used or expired badge. couponWay then picks the price, the label
 * beside it and the title, which names the minimum order amount for ways 1 and 2 and uses a
 * freight title otherwise.
 */
package com.transsion.shopnc.coupons.adapter

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.egatee.store.R.id as ViewIds
import com.transsion.shopnc.coupons.bean.CouponsBeanMy
import com.transsion.shopnc.utils.ToastUtils
import config.AppConfig
import app.util.AppInfoUtils.formatAmount
import java.math.BigDecimal

class CouponsAdapterMy(private val context: Context, private var status: Int) :
    BaseQuickAdapter<CouponsBeanMy, BaseViewHolder>(R.layout.item_coupons_my) {
    /**
     * A null item leaves the recycled row as it was; otherwise each step below writes into
     * helper's views.
     */
    override fun convert(helper: BaseViewHolder, item: CouponsBeanMy?) {
        item?.run {
            when (status) {
                1 -> {
                    // couponWay 3 gets the blue left panel and any other way the red one; setGone
                    // with false hides iv_state, since its flag means visible.
                    helper.setBackgroundRes(ViewIds.ll_coupon_my_left,
                        if (couponWay == 3) R.mipmap.coupon_my_left_blue else R.mipmap.coupon_my_left_red
                        )
                        .setBackgroundRes(ViewIds.fl_coupon_my_right, R.mipmap.coupon_my_right)
                        .setTextColor(ViewIds.tvPlatFrom, context.resources.getColor(R.color.CE60039))
                        .setBackgroundRes(ViewIds.tvPlatFrom, R.drawable.sharp_coupon_type_red_bg)
                        .setTextColor(ViewIds.tvPrice, ContextCompat.getColor(context, R.color.white))
                        .setTextColor(ViewIds.tvOff, ContextCompat.getColor(context, R.color.white))
                        .setTextColor(ViewIds.tvTitle, ContextCompat.getColor(context, R.color.C5B3940))
                        .setTextColor(ViewIds.tvItems, ContextCompat.getColor(context, R.color.CAFA7A7))
                        .setTextColor(ViewIds.tvTime, ContextCompat.getColor(context, R.color.CAFA7A7))
                        .setGone(ViewIds.iv_state,false)
                }
                2, 3 -> {
                    helper.setBackgroundRes(ViewIds.llBac, R.mipmap.my_coupons_gray)
                        .setTextColor(ViewIds.tvPrice, ContextCompat.getColor(context, R.color.CAFA7A7))
                        .setTextColor(ViewIds.tvOff, ContextCompat.getColor(context, R.color.CAFA7A7))
                        .setTextColor(ViewIds.tvTitle, ContextCompat.getColor(context, R.color.CAFA7A7))
                        .setTextColor(ViewIds.tvItems, ContextCompat.getColor(context, R.color.CAFA7A7))
                        .setTextColor(ViewIds.tvTime, ContextCompat.getColor(context, R.color.CAFA7A7))
                        .setText(ViewIds.tvTitle, couponName)
                        .setGone(ViewIds.iv_state,true)
                    // The inner when picks the badge image: status 2 shows the used mark and
                    // status 3 the expired mark.
                    when(status){
                       2->{
                           helper.setBackgroundRes(ViewIds.iv_state,R.mipmap.my_coupons_used)
                       }
                        3->{
                            helper.setBackgroundRes(ViewIds.iv_state,R.mipmap.my_coupons_expired)
                        }
                    }

                }
                else -> {}
            }
            val currency = AppConfig.currencySymbol
            // Ways 1 and 4 show the symbol and the formatted amount; above 10000 the symbol moves
            // to its own line, so 12000 gives two lines while exactly 10000 stays on one, because
            // the test is strictly greater.
            helper.setText(ViewIds.tvPrice, when (couponWay) {
                    1 -> {
                        if (couponAmount > BigDecimal("10000"))
                            "$currency\n${formatAmount(couponAmount)}" else "$currency${formatAmount(couponAmount)}"
                    }
                    // Way 2 shows the first discount template's offDiscount as a percentage, so
                    // couponDiscountTempList needs at least one entry.
                    2 -> "${couponDiscountTempList[0].offDiscount}%"
                    3 ->{
                        // A way 3 coupon with useType 4 gets an empty price, and the setGone call
                        // after this when hides tvPrice for exactly that pair.
                        if (useType != 4)
                            (if (couponAmount > BigDecimal("10000"))
                                "$currency\n${formatAmount(couponAmount)}" else "$currency${formatAmount(couponAmount)}")
                        else ""
                    }
                    4 -> "${if (couponAmount > BigDecimal("10000")) "$currency\n${formatAmount(couponAmount)}" else
                        "$currency${formatAmount(couponAmount)}"}"
                    else -> ""
                })
                .setGone(ViewIds.tvPrice, couponWay != 3 || useType != 4)
                .setText(ViewIds.tvOff, when (couponWay) {
                    1 -> context.getString(R.string.off)
                    2 -> context.getString(R.string.off)
                    // Only way 3 changes the label: useType 4 reads as free shipping and any other
                    // useType as a freight subsidy, while ways 1, 2 and 4 read as off.
                    3 -> {
                        context.getString(if (useType == 4) R.string.free_shipping else R.string.freight_subsidy)
                    }
                    4 -> context.getString(R.string.off)
                    else -> ""
                })
                .setText(
                    ViewIds.tvTitle, if (couponWay == 1) context.getString(
                        R.string.mycoupon_title,
                        currency,
                        formatAmount(minOrderAmount)
                    )
                    else if (couponWay == 2) context.getString(
                        R.string.mycoupon_title,
                        currency,
                        formatAmount(couponDiscountTempList[0].minAmount)
                    )
                    else context.getString(R.string.mycoupon_title_freight)
                )
                .setText(
                    ViewIds.tvItems,
                    when (useType) {
                        // useType 1, 2 and 3 map to the product, category and all scope strings;
                        // anything else, 4 included, falls back to the freight scope text.
                        1 -> R.string.coupons_use_type_product
                        2 -> R.string.coupons_use_type_cate
                        3 -> R.string.coupons_use_type_all
                        else -> R.string.coupon_use_type_freight
                    }
                )
                .setText(ViewIds.tvTime, ToastUtils.formatDateMonthDayYear(useStartTime) + "~" + ToastUtils.formatDateMonthDayYear(useDeadline))
                .setText(
                    ViewIds.tvPlatFrom,
                    if (systemType == 7) R.string.coupons_platform_all else R.string.coupons_platform_shop
                )
                // A non-empty seller name replaces the platform label just set from systemType,
                // where 7 selected the all-platform string.
                if (!sellerUserName.isNullOrEmpty()) {
                helper.setText(ViewIds.tvPlatFrom, sellerUserName)
            }
            // Ways 1 and 4 above 10000, which print on two lines, get 18sp; every other row gets
            // 22sp, including a two-line way 3 amount.
            if (couponWay in listOf<Int>(1, 4) && couponAmount > BigDecimal("10000")){
                helper.getView<TextView>(ViewIds.tvPrice).setTextSize(TypedValue.COMPLEX_UNIT_SP,18F)
            } else {
                helper.getView<TextView>(ViewIds.tvPrice).setTextSize(TypedValue.COMPLEX_UNIT_SP,22F)
            }
        }
    }
}
