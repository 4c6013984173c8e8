/*
 * Binds recommended product records into rows of the product detail page's "you may like" list,
 * using the item_home_like_child_new layout. Each row shows the name, the coupon price, the
 * discount badge, the price with its unit, the image, a rebate tag, a promotion tag and the
 * underline price. convert hands each record to bindItem, which fills the views and routes taps on
 * the row root to the companion handleItemClick. The four constructor strings describe the product
 * currently shown. They appear only in tracking strings and the click event. One lastClickTime per
 * adapter debounces taps across all rows, and each record reports its exposure once through an
 * isExpose flag.
 */
package com.transsion.shopnc.goods.detailnew

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bumptech.glide.request.RequestOptions
import com.egatee.store.R
import com.facebook.login.widget.k_2
import com.transsion.shopnc.cart.CartYouMayLikeBean
import config.AppConfig
import imageloader.ImageLoader
import unnamed.StringUtils
import com.transsion.shopnc.utils.ToastUtils

/**
 * 商品详情页 为你推荐 adapter
 */
class MayLikeNewAdapter(val currentSkuId: String,
                        val currentGoodsPrice: String,
                        val currentUnderLinePrice: String,
                        val currentSpuName: String) :
    BaseQuickAdapter<CartYouMayLikeBean.Record, BaseViewHolder>(R.layout.item_home_like_child_new) {
    /**
     * Time of the last accepted or ignored tap on any row. It is read and written only by
     * handleItemClick. It starts at 0, so the first tap always passes the debounce.
     */
    private var lastClickTime = 0L
    /**
     * Minimum gap between taps. For example, a tap at 1000 followed by one at 1500 gives 500 <
     * 800, so the second is ignored and lastClickTime moves to 1500. Taps that keep coming faster
     * than 800 ms apart are all ignored.
     */
    private val clickIntervalMillis = 800L

    /**
     * A null record leaves the recycled row's views untouched. Every other branch sets visibility
     * both ways, so a reused row never keeps the previous record's state.
     */
    fun bindItem(record: CartYouMayLikeBean.Record?, helper: BaseViewHolder) {
        record?.apply {
            var tvGoodName = helper.getView<TextView>(R.id.tvGoodName)
            val labeldTxtView = helper.getView<TextView>(R.id.labeled)
            if (isPackage == 1) {
                labeldTxtView.visibility = View.VISIBLE
                //符合条件的product name需要自定义处理
                val stringBuilder = SpannableStringBuilder(productName)
                // Standard(first, rest) indents only the first line of the name by dp_50. Later
                // lines keep zero margin, and the span covers the whole text.
                val leadMargin = LeadingMarginSpan.Standard(mContext.resources.getDimensionPixelOffset(R.dimen.dp_50), 0)
                stringBuilder.setSpan(leadMargin, 0, stringBuilder.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                tvGoodName.text = stringBuilder
            } else {
                labeldTxtView.visibility = View.GONE
                tvGoodName.text = productName
            }
            //coupon price
            val showDiscountPrice = record.showDiscountPrice
            val couponlllay = helper.getView<LinearLayout>(R.id.llAfterCouponPrice)
            /**
             * Both null and empty hide the whole coupon price row.
             */
            if (showDiscountPrice.isNullOrEmpty()) {
                couponlllay.visibility = View.GONE
            } else {
                helper.setText(R.id.tvAfterCouponPrice, ToastUtils.formatPrice(record.showDiscountPrice))
                couponlllay.visibility = View.VISIBLE
            }
            // 获取优惠价格的标签  discountBadgePrice
            val goodsDiscountAngleMark = helper.getView<TextView>(R.id.tvGoodsDiscountAngleMark)
            val discountBadgePrice = record.discountBadgePrice
            if (discountBadgePrice.isNullOrEmpty()) {
                goodsDiscountAngleMark.visibility = View.GONE
            } else {
                goodsDiscountAngleMark.visibility = View.VISIBLE
                goodsDiscountAngleMark.text = record.discountBadgePrice
            }
            //goods price
            val tvGoodPrice = helper.getView<TextView>(R.id.tvGoodPrice)
            ToastUtils.setPriceText(tvGoodPrice, record.showPrice, R.dimen.dp_10)
            // set goods unit
            var tvGoodsUnit = helper.getView<TextView>(R.id.tvItemProductListUnit)
            /**
             * The unit is prefixed with a slash, so a saleUnitName of "box" shows "/box".
             */
            if (!TextUtils.isEmpty(record.saleUnitName)) {
                tvGoodsUnit.text = "/${record.saleUnitName}"
                tvGoodsUnit.visibility = View.VISIBLE
            } else {
                tvGoodsUnit.visibility = View.GONE
            }
            //image
            val ivGoods = helper.getView<ImageView>(R.id.ivGoods)
            /**
             * The image request gets the dp_8 pixel size and uses the same placeholder while
             * loading and on error.
             */
            val imageOptions = StringUtils.applyRequestTransform(
                ivGoods.context.resources.getDimensionPixelSize(R.dimen.dp_8),
                RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder),
                true
            )
            val imageRequest = ImageLoader.withView(ivGoods).load(record.mainImage)
            imageRequest.applyOptions(imageOptions)
            imageRequest.into(ivGoods)
            //激励购
            val tvRebate = helper.getView<TextView>(R.id.tvItemProductIncentive)
            tvRebate.visibility = if (record.isRebateActivity == 1) View.VISIBLE else View.GONE
            /**
             * This second pass sets the final name text and label. It replaces the spanned name
             * set at the top with the result of setPackageProductName.
             */
            if (record.isPackage == 1) {
                labeldTxtView.visibility = View.VISIBLE
                //符合条件的product name需要自定义处理
                ToastUtils.setPackageProductName(mContext, tvGoodName, record.productName)
            } else {
                labeldTxtView.visibility = View.GONE
                tvGoodName.text = record.productName
            }
            val tvGoodsDiscount = helper.getView<TextView>(R.id.tvItemProductDiscount)
            /**
             * When discountGoodsItem is true, INVISIBLE keeps the tag's space reserved; when it is
             * false, GONE removes it. The when below may then make the tag VISIBLE. A
             * promotionType other than 1 or 2 leaves the tag as set here.
             */
            if (!record.discountGoodsItem) {
                tvGoodsDiscount.visibility = View.GONE
            } else {
                tvGoodsDiscount.visibility = View.INVISIBLE
            }
            val promotionType = record.promotionType
            when (promotionType) {
                2 -> {
                    /*
                    * 获取促销标签  promotionType  1是秒杀 2是促销
                    */
                    tvGoodsDiscount.visibility = View.VISIBLE
                    tvGoodsDiscount.setBackgroundResource(R.drawable.bg_e60039_border_corner_1dp)
                    tvGoodsDiscount.setTextColor(ContextCompat.getColor(mContext, R.color.CE60039))
                    // When cashbackType is 2, the tag appends the currency symbol and the
                    // formatted cashback amount to the label, giving "label symbolamount".
                    if (record.cashbackType != 2) {
                        tvGoodsDiscount.text = record.promotionLabel
                    } else {
                        tvGoodsDiscount.text =
                            "${record.promotionLabel} ${AppConfig.currencySymbol}${ToastUtils.formatAmount(record.showProductCashbackPrice)}"
                    }
                }

                // Flash sale style: a filled background, white text, a start icon and the plain
                // label.
                1 -> {
                    tvGoodsDiscount.setBackgroundResource(R.drawable.shape_e60039_1corner)
                    tvGoodsDiscount.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    tvGoodsDiscount.visibility = View.VISIBLE
                    //闪购
                    ToastUtils.setStartIcon(tvGoodsDiscount, R.mipmap.ic_flash_sale_title_white)
                    tvGoodsDiscount.text = record.promotionLabel
                }
            }
            //划线价
            val llGoodsUnderLinePrice = helper.getView<LinearLayout>(R.id.llGoodsUnderLinePrice)
            val tvGoodUnderLinePrice = helper.getView<TextView>(R.id.tvGoodUnderLinePrice)
            if (TextUtils.isEmpty(record.showUnderlinePrice)) {
                llGoodsUnderLinePrice.visibility = View.GONE
            } else {
                llGoodsUnderLinePrice.visibility = View.VISIBLE
                ToastUtils.setStrikeText(tvGoodUnderLinePrice, ToastUtils.formatPrice(record.showUnderlinePrice))
            }
            /**
             * The listener is set again on every bind, so it always captures the record currently
             * bound. The image view is passed along so handleItemClick can stop when it is null.
             */
            helper.getView<ConstraintLayout?>(R.id.clYouMayLikeRoot)?.setOnClickListener {
                handleItemClick(this@MayLikeNewAdapter, ivGoods, record)
            }

            /**
             * The flag is set before any tracking call, so rebinding the same record while
             * scrolling never reports it again.
             */
            if (!isExpose) {
                isExpose = true

                // 埋点
                val exposeSpuUrl = "goods_id:${currentSkuId}-expose_spu_id:${record.spuId}-" +
                        "goods_price:${currentGoodsPrice}-expose_spu_price:${record.showPrice}-" +
                        "goods_price_raw:${currentUnderLinePrice}-expose_spu_price_raw:${underlinePrice}-" +
                        "expose_spu_label:${tvGoodsDiscount.text}"
                val exposeSpuName = "goods_name:${currentSpuName}-expose_spu_name:${record.productName}"
                GoodsDetailAthenaHelper.goodsDetailRecommendStartBrowse(exposeSpuUrl, exposeSpuName, record.spuId, "", helper.getLayoutPosition())

                // 埋点：完成浏览推荐商品
                if (helper.getLayoutPosition() == data.size - 1) {
                    GoodsDetailAthenaHelper.goodsDetailRecommendOverBrowse(record.skuId, record.showPrice)
                }
            }

        }
    }

    companion object  {
        //1,item点击事件
        fun handleItemClick(adapter: MayLikeNewAdapter, view: ImageView?, itemBean: CartYouMayLikeBean.Record) {
            // Steps run in a fixed order: context check, debounce, record the time, view check,
            // then the tracking call before navigation.
            if (adapter.mContext == null) return
            if ((System.currentTimeMillis() - adapter.lastClickTime) < adapter.clickIntervalMillis) {
                // 此时间段内不响应点击事件
                adapter.lastClickTime = System.currentTimeMillis()
                return
            }
            adapter.lastClickTime = System.currentTimeMillis()
            // The time is recorded before this check, so a tap with a null view still restarts the
            // 800 ms window.
            view ?: return
            // 1、埋点 2、启动商品详情页
            GoodsDetailAthenaHelper.goodsDetailRecommendClick(itemBean.skuId, adapter.currentSkuId, itemBean.showPrice, "")
            k_2.openGoodsDetailBySku(adapter.mContext, itemBean.spuId, itemBean.skuId)
        }

    }

    /**
     * All binding goes through bindItem.
     */
    override fun convert(helper: BaseViewHolder, item: CartYouMayLikeBean.Record?) = bindItem(item, helper)

}
