/*
 * Binds flash-sale products to item_flash_sale_child rows in a BaseQuickAdapter: title, promotion
 * price, unit, seller badge, product image, struck-through original price and discount badge.
 * Items arrive as Any? and are cast to HomeFlashSaleData; a null item leaves the recycled row's
 * views as they were. Each bind also reports a product exposure event tagged with the moduleId and
 * subModuleId given at construction.
 */
package com.transsion.shopnc.home.adapter

import unnamed.StringUtils
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2
import com.transsion.shopnc.home.HomeFlashSaleData
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import imageloader.ImageLoader

class FlashSaleAdapter( val moduleId: String?,val subModuleId: String?) : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_flash_sale_child) {

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // A non-null item of any other type throws ClassCastException here.
        val bean = item as HomeFlashSaleData?
        if (bean != null) {
            holder.setText(R.id.tvGoodsTitle, bean.title)
            ToastUtils.setPrefixedText(
                holder.getView<TextView>(R.id.tv_good_price),
                bean.promotionPrice,
                R.dimen.dp_10
            )
            val tvGoodsUnit = holder.getView<TextView>(R.id.tvGoodsUnit)
            if (TextUtils.isEmpty(bean.saleUnitName)) {
                tvGoodsUnit.visibility = View.GONE
            } else {
                // The unit is shown after a slash; for example, saleUnitName "box" gives "/box".
                tvGoodsUnit.text = "/" + bean.saleUnitName
                tvGoodsUnit.visibility = View.VISIBLE
            }

            val llItemStore = holder.getView<LinearLayout>(R.id.llItemStore)
            val ivGoodsSeller = holder.getView<ImageView>(R.id.ivGoodsSeller)
            val tvItemStoreName = holder.getView<TextView>(R.id.tvItemStoreName)
            if (TextUtils.isEmpty(bean.sellerShop)) {
                llItemStore.visibility = View.GONE
            } else {
                llItemStore.visibility = View.VISIBLE
                tvItemStoreName.text = bean.sellerShop
                // Seller type 1 uses the seller's head image, or the self-shop icon when none is
                // given; every other type uses the generic shop icon.
                if (bean.sellerType == 1) {
                    if (bean.sellerHeadImg.isNullOrEmpty()) {
                        ImageLoader.with(ivGoodsSeller)
                            .loadResource(R.mipmap.ic_cart_self_shop_list)
                            .into(ivGoodsSeller)
                    } else {
                        ImageLoader.with(ivGoodsSeller)
                            .loadUrl(bean.sellerHeadImg)
                            .into(ivGoodsSeller)
                    }
                } else {
                    ImageLoader.with(ivGoodsSeller)
                        .loadResource(R.mipmap.ic_detail_shop_small)
                        .into(ivGoodsSeller)
                }
            }
            //goods image
            val iv_good = holder.getView<ImageView>(R.id.iv_good)
            val oldPrice = holder.getView<TextView>(R.id.oldPrice)
            var url = bean.productSkuImage
            // With a null URL no load is started, so a recycled row can keep showing an earlier
            // image.
            if (url != null) {
                val context: Context = iv_good.getContext()
                // The request options are built from the dp_8 pixel size and the placeholder
                // mipmap.
                val requestOptions = StringUtils.applyRequestTransform(
                    context.getResources().getDimensionPixelSize(R.dimen.dp_8),
                    a_2.b(
                        R.mipmap.placeholder,
                        R.mipmap.placeholder
                    ), true
                )
                a_2.k(iv_good, url, requestOptions, iv_good)
            }
            // The original price appears only while a non-empty value is stored under USERKEY.
            if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
                oldPrice.visibility = View.GONE
            } else {
                oldPrice.visibility = View.VISIBLE
                // Assigning flags replaces any earlier paint flags with strike-through plus
                // anti-aliasing.
                oldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                oldPrice.paint.isAntiAlias = true
                oldPrice.text = ToastUtils.prependCurrencySymbol(bean.price)
            }
            val tvGoodsDiscountAngleMark = holder.getView<TextView>(R.id.tvGoodsDiscountAngleMark)
            if (bean.discountBadgePrice.isNullOrEmpty()){
                tvGoodsDiscountAngleMark.visibility = View.GONE
            }else{
                tvGoodsDiscountAngleMark.visibility = View.VISIBLE
                tvGoodsDiscountAngleMark.text = bean.discountBadgePrice
            }
            // Runs on every convert, so a row scrolled back into view is reported again; null ids
            // are sent as empty strings.
            HomeTracker.trackProductExposure(
                HomeFragment.currentPageName,
                HomeFragment.currentPageId,
                moduleId ?: "",
                "discounts",
                "13",
                subModuleId ?: "",
                "",
                bean.productId ?: "",
                bean.skuId ?: "",
            )
        }
    }
}
