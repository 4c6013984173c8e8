/*
 * Binds each goods search result row. The title is the product name with the first
 * case-insensitive match of the row's keyWords coloured. The main image loads through ImageLoader
 * with a placeholder, and showPrice gets a currency prefix drawn smaller. A null record only
 * clears the title; the image and price views keep whatever the recycled row showed.
 */
package com.transsion.shopnc.goods.search

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.env.ShopApplicationLike
import config.AppConfig
import app.util.AppInfoUtils
import imageloader.ImageLoader
import com.bumptech.glide.request.RequestOptions
import unnamed.StringUtils

/**
 * 搜索商品列表Adapter
 */
class SearchGoodsListAdapter : BaseQuickAdapter<CartYouMayLikeBean.Record, BaseViewHolder>(R.layout.item_search_goods_list) {

    /**
     * One span is shared by every row. It is created on first bind, with its colour resolved from
     * the application context.
     */
    private val colorSpan: ForegroundColorSpan by lazy {
        ForegroundColorSpan(
            ContextCompat.getColor(ShopApplicationLike.instance.applicationContext, R.color.CE60039)
        )

    }

    override fun convert(holder: BaseViewHolder, item: CartYouMayLikeBean.Record?) {
        val tvItemSearchGoodsTitle = holder.getView<TextView>(R.id.tvItemSearchGoodsTitle)
        if (item != null) {
            val builder = SpannableStringBuilder(item.productName)

            // indexOf runs with ignoreCase true. For example, name "Red Phone Case" and keyWords
            // "phone" give index 4, so end is 9 and "Phone" is coloured.
            var index = item.productName.indexOf(item.keyWords, 0, true)

            // An empty keyWords would match at index 0 with end 0, a zero-length span, so it is
            // skipped.
            if (item.keyWords.isNotEmpty()
                && index != -1) {
                val end = Math.min(item.productName.length, item.keyWords.length + index)
                builder.setSpan(colorSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tvItemSearchGoodsTitle.text = builder
        } else {
            tvItemSearchGoodsTitle.text = ""
        }
        if (item != null) {
            val imageView = holder.getView<ImageView>(R.id.ivItemSearchGoods)
            // The placeholder serves both while loading and on error. The dp_8 size and true are
            // handed to StringUtils.applyRequestTransform.
            ImageLoader.with(imageView)
                .load(item.mainImage)
                .apply(
                    StringUtils.applyRequestTransform(
                        imageView.context.resources.getDimensionPixelSize(R.dimen.dp_8),
                        RequestOptions().placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder),
                        true
                    )
                )
                .into(imageView)

            val tvItemSearchGoodsPrice = holder.getView<TextView>(R.id.tvItemSearchGoodsPrice)
            val couponMoney = item.showPrice
            // An empty showPrice clears the price text on a recycled row.
            if (!TextUtils.isEmpty(couponMoney)) {
                var spannableStringBuilder = SpannableStringBuilder(AppConfig.currencySymbol).append(" ")
                // start is the length of the symbol plus the space, so the size span covers only
                // that prefix and the amount keeps the view's own size. For a one-character
                // symbol, the span is 0..2.
                val start = spannableStringBuilder.length
                spannableStringBuilder.append(AppInfoUtils.formatAmountString(couponMoney))
                spannableStringBuilder.setSpan(
                    AbsoluteSizeSpan(
                        tvItemSearchGoodsPrice.resources.getDimensionPixelOffset(
                            R.dimen.dp_10)
                    ), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvItemSearchGoodsPrice.text = spannableStringBuilder
            } else {
                tvItemSearchGoodsPrice.text = ""
            }
        }
    }

}
