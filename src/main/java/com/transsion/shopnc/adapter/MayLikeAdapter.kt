/*
 * Binds one HomeNewBean.ItemEntity into a product cell that shows the image, a distributor row, a
 * price, a single promotion label, a struck-through old price and the stock state. convert runs
 * promotion checks one after another, and each match overwrites the text, background and colour of
 * the shared tvPromotion label, so a later branch wins. The branches also fill showOldPrice and
 * oldPrice, which take effect only at the end. Because cells are recycled, most views are set on
 * every path. Clicks go to ActivityClickListener, and the companion updates lastClickTime.
 */
package com.transsion.shopnc.adapter

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.AppInfoUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2
import com.transsion.shopnc.bean.HomeNewBean
import com.transsion.shopnc.utils.KeyboardUtils
import com.transsion.shopnc.utils.StringUtils
import imageloader.ImageLoader
import app.click2.ActivityClickListener
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

open class MayLikeAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_home_like_child, null as MutableList<Any?>?) {

    /**
     * Holds a timestamp in milliseconds that updateClickTime writes.
     */
    var lastClickTime: Long = 0

    /**
     * Always true. When the promotion price string equals the current price, it makes the step
     * after the price choice hide the old price.
     */
    val hideEqualOldPrice = true

    /**
     * The adapter is typed Any, but every item is cast to ItemEntity, so any other item type
     * throws here.
     */
    final override fun convert(helper: BaseViewHolder, item: Any) {
        val goods = item as HomeNewBean.ItemEntity
        val imageView = helper.getView<ImageView>(R.id.iv_good)
        val llMayLikeBDbrName = helper.getView<LinearLayout>(R.id.llMayLikeBDbrName)
        val tvMayLikeDbrName = helper.getView<TextView>(R.id.tvMayLikeDbrName)
        val tvGoodName = helper.getView<TextView>(R.id.tv_goods_name)
        val tvGoodPrice = helper.getView<TextView>(R.id.tv_good_price)
        val tvPromotion = helper.getView<TextView>(R.id.tv_promotion)
        val tvQuickSales = helper.getView<TextView>(R.id.tv_quick_sales)
        val tvGoodPriceOld = helper.getView<TextView>(R.id.oldPrice)
        val tvNoStock = helper.getView<TextView>(R.id.tv_no_stock)
        val imgUrl = goods.getGoods_image()
        val options = a_2.b(
            R.mipmap.product_background_flow,
            R.mipmap.product_background_flow
        )
        ImageLoader.with(imageView).load(imgUrl).apply(options).into(imageView)

        //判断品牌专属相关包含
        val distributerName = goods.distributor_name
        // TextUtils.isEmpty covers null, so a missing or empty distributor name hides the whole
        // row.
        if (TextUtils.isEmpty(distributerName)) {
            llMayLikeBDbrName.visibility = View.GONE
        } else {
            llMayLikeBDbrName.visibility = View.VISIBLE
            tvMayLikeDbrName.text = distributerName
            llMayLikeBDbrName.setOnClickListener(ActivityClickListener(goods, 5))
        }

        val goodsActivityPrice = goods.getGoods_promotion_price() //原价或优惠价
        val currentPrice = goods.getGoods_price() //原价

        tvGoodName.text = goods.getGoods_name()
        // This text is temporary, because the price choice further down always replaces it.
        tvGoodPrice.text = goods.getCurrency() + " " + goods.getGoods_price()
        // Later branches change this colour, so it is reset here for a recycled cell.
        tvPromotion.setTextColor(mContext.resources.getColor(R.color.cf1453d))
        // The promotion branches below set these values, and the old-price step near the end
        // applies them.
        var showOldPrice = false
        var oldPrice: String? = null
        tvQuickSales.visibility = View.GONE
        val cashBack = goods.getGoods_cashback_amount()
        val promotionNew = goods.promotion
        // Only the exact strings "0.00" and "0" count as zero, so "0.0" would still show the
        // label. A value such as "5.00" shows as the amount, then the currency, a space and the
        // cash_back_upper string.
        if (TextUtils.isEmpty(cashBack) || cashBack == "0.00" || cashBack == "0") {
            tvPromotion.visibility = View.GONE
        } else {
            tvPromotion.visibility = View.VISIBLE
            tvPromotion.setBackgroundResource(R.drawable.sharp_goods_cashback_bg)
            tvPromotion.text = cashBack + goods.getCurrency() + " " +
                    AppInfoUtils.getStringRes(R.string.cash_back_upper, mContext)
        }
        val tagLow = helper.getView<TextView>(R.id.tagLow)
        val isLowestPrice = goods.is_lowest_price
        // The label shows the is_lowest_price text itself, not a fixed string.
        if (!TextUtils.isEmpty(isLowestPrice)) {
            tagLow.visibility = View.VISIBLE
            tagLow.text = isLowestPrice
        } else {
            tagLow.visibility = View.GONE
        }

        //返利cashback
        if (("cashback" == promotionNew) && goods.getGoods_cashback_percent() > 0) {
            tvPromotion.visibility = View.VISIBLE
            tvPromotion.setBackgroundResource(R.drawable.sharp_goods_cashback_bg)
            val cashBackPercent = goods.getGoods_cashback_percent()
            val array = KeyboardUtils.defaultScale
            val decimalFormat = NumberFormat
                .getInstance(Locale.ENGLISH) as DecimalFormat
            decimalFormat.applyPattern("0.00")
            tvPromotion.text = decimalFormat.format(cashBackPercent * 100.0) + "%" +
                    " " + AppInfoUtils.getStringRes(R.string.cash_back_upper, mContext)
        }

        //timing_cashback
        if (("timing_cashback" == promotionNew)) {
            tvPromotion.visibility = View.VISIBLE
            tvPromotion.setBackgroundResource(R.drawable.sharp_goods_cashback_bg)
            tvPromotion.text =
                AppInfoUtils.getStringRes(R.string.cash_back_upper, mContext)
        }

        //order order_cashback
        if (("order_cashback" == promotionNew)) {
            tvPromotion.visibility = View.VISIBLE
            tvPromotion.setBackgroundResource(R.drawable.sharp_goods_cashback_bg)
            tvPromotion.text =
                AppInfoUtils.getStringRes(R.string.cash_back_upper, mContext)
        }

        val promotionType = goods.promotion_type
        // The old price appears only when the prices compare numerically higher: "12.00" against
        // "9.50" shows 12.00, while "10.0" against "10.00" does not.
        if (promotionType == 9 || promotionType == 10 || promotionType == 11) {
            tvPromotion.visibility = View.VISIBLE
            tvPromotion.setBackgroundResource(R.drawable.sharp_goods_cashback_bg)
            tvPromotion.text = goods.promotion_new
            if (currentPrice.toDouble() > goodsActivityPrice.toDouble()) {
                showOldPrice = true
                oldPrice = currentPrice
            }
        }
        // Replaces any earlier label and gives it its own colour and background.
        if (("bundling" == promotionNew)) {
            tvPromotion.visibility = View.VISIBLE
            tvPromotion.text =
                AppInfoUtils.getStringRes(R.string.package_offer, mContext)
            tvPromotion.setTextColor(mContext.resources.getColor(R.color.c54b1f2))
            tvPromotion.setBackgroundResource(R.drawable.sharp_goods_pkg_offer_bg)
        }

        // The label reads as the down price, the currency, two spaces and the discount string. The
        // old-price choice here uses string equality, and its else branch clears a true value set
        // by an earlier branch.
        if ("xianshi" == promotionNew) {
            tvPromotion.visibility = View.VISIBLE
            tvPromotion.setBackgroundResource(R.drawable.sharp_goods_discount_bg)
            tvPromotion.setTextColor(mContext.resources.getColor(R.color.promotion_discount))
            val downPrice = goods.down_price
            if (TextUtils.isEmpty(downPrice)) {
                tvPromotion.text =
                    AppInfoUtils.getStringRes(R.string.discount_upper, mContext)
            } else {
                tvPromotion.text =
                    StringBuilder(downPrice).append(goods.currency).append("  ")
                        .append(AppInfoUtils.getStringRes(R.string.discount_upper, mContext))
                        .toString()
            }

            if (goodsActivityPrice != null && goodsActivityPrice != currentPrice) {
                showOldPrice = true
                oldPrice = currentPrice
            } else {
                showOldPrice = false
            }
        }
        // A non-empty incentive replaces every label above and sets italic type. Any other visible
        // label is reset to normal type, because a recycled cell may still be italic.
        if (!TextUtils.isEmpty(goods.incentive)) {
            (tvPromotion as TextView).apply {
                visibility = View.VISIBLE
                text = goods.incentive
                setBackgroundResource(R.drawable.goods_buy_cashback_tag_bg)
                setTextColor(ContextCompat.getColor(mContext, R.color.goods_buy_cashback_tag_text_color))
                setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC)
            }
        } else if (tvPromotion.visibility == View.VISIBLE) {
            tvPromotion.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        }

        // Groupbuy always asks for the old price, and its quick-sales tag is the only path that
        // shows that view.
        if ("groupbuy" == promotionNew) {
            tvQuickSales.visibility = View.VISIBLE
            showOldPrice = true
            oldPrice = currentPrice
        }

        //是否展示原价
        if (goodsActivityPrice != null) {
            // Strike-through is set as paint flags, so the line shows wherever the old price
            // appears.
            tvGoodPriceOld.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            tvGoodPriceOld.paint.isAntiAlias = true
            tvGoodPriceOld.text = goods.getCurrency() + " " + currentPrice //显示原价
            if (!TextUtils.isEmpty(currentPrice)) {
                // A length of 10 characters or more, for example "1234567.00", uses the smaller
                // size.
                if (currentPrice.length >= 10) {
                    tvGoodPriceOld.textSize = 7.0f
                } else {
                    tvGoodPriceOld.textSize = 10.0f
                }
            }
        }
        // A zero promotion price shows coming_soon in place of a price.
        if (goodsActivityPrice == "0.00" || goodsActivityPrice == "0") {
            tvGoodPrice.setText(R.string.coming_soon)
            tvGoodPriceOld.visibility = View.GONE
        } else {
            tvGoodPrice.text = goods.getCurrency() + " " + goodsActivityPrice
            tvGoodPriceOld.visibility = View.VISIBLE
        }
        if ((hideEqualOldPrice
                    && goodsActivityPrice != null) && goodsActivityPrice == currentPrice
        ) {
            tvGoodPriceOld.visibility = View.GONE
        }
        // This is the final say on the old price: it stays visible only when a branch asked for it
        // with a non-empty value, which overrides the visibility set above.
        if (showOldPrice && !TextUtils.isEmpty(oldPrice)) {
            tvGoodPriceOld.visibility = View.VISIBLE
            tvGoodPriceOld.text = goods.getCurrency() + " " + oldPrice
        } else {
            tvGoodPriceOld.visibility = View.GONE
        }
        // With a label showing, the name is kept to one line; otherwise it may use two.
        if (tvPromotion.visibility == View.VISIBLE) {
            tvGoodName.isSingleLine = true
        } else {
            tvGoodName.maxLines = 2
        }

        //库存=0 显示no stock
        if (goods.getGoods_storage() <= 0) {
            tvNoStock.visibility = View.VISIBLE
            imageView.alpha = 0.5981f
            tvGoodName.setTextColor(mContext.resources.getColor(R.color.Ccccccc))
            tvGoodPrice.setTextColor(mContext.resources.getColor(R.color.Ccccccc))
        } else {
            tvNoStock.visibility = View.GONE
            imageView.alpha = 1f
            tvGoodName.setTextColor(mContext.resources.getColor(R.color.C424242))
            tvGoodPrice.setTextColor(mContext.resources.getColor(R.color.cf1453d))
        }
        // The card's listener receives the adapter itself, not the goods item.
        helper.getView<View>(R.id.card_view).setOnClickListener(ActivityClickListener(this, 6))
    }

    companion object {
        @JvmStatic
        fun updateClickTime(homeSaleAdapter: MayLikeAdapter) {
            if (homeSaleAdapter.mContext != null) {
                if (System.currentTimeMillis() - homeSaleAdapter.lastClickTime
                    < 800
                ) {
                    homeSaleAdapter.lastClickTime = System.currentTimeMillis()
                } else {
                    homeSaleAdapter.lastClickTime = System.currentTimeMillis()
                }
            }
        }
    }
}
