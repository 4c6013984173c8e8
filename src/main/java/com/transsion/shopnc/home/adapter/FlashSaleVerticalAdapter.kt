/*
 * Binds one flash-sale item into a row of a vertical list, covering the discount badge, title,
 * promotion price, unit, seller, product image, struck-through old price and rebate label, and
 * logs a product exposure on every bind. Optional views are switched both on and off, because a
 * recycled row keeps the state of the item it showed before. The add-to-cart, minus and plus
 * buttons are registered as child clicks for the host to handle. When the user confirms a typed
 * count from the keyboard, the companion onEditorAction reads the count, passes skuId, row
 * position and count to skuCountListener, and then hides the keyboard.
 */
package com.transsion.shopnc.home.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2
import com.transsion.shopnc.home.HomeFlashSaleData
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.utils.KeyboardUtils
import com.transsion.shopnc.utils.ToastUtils
import imageloader.ImageLoader

class FlashSaleVerticalAdapter(
    val pageSource: String?,
    val moduleId: String?,
    val skuCountListener: ((String, Int, Int) -> Unit)?
) :
    BaseQuickAdapter<HomeFlashSaleData, BaseViewHolder>(R.layout.item_flash_sale_child_verical) {

    override fun convert(holder: BaseViewHolder, item: HomeFlashSaleData?) {
        item?.let {
            val tvGoodsDiscountAngleMark =
                holder.getView<TextView>(R.id.tvGoodsDiscountAngleMark)
            // Both branches set visibility, so a recycled row never shows the previous item's
            // badge.
            if (item.discountBadgePrice.isNullOrEmpty()) {
                tvGoodsDiscountAngleMark.visibility = View.GONE
            } else {
                tvGoodsDiscountAngleMark.visibility = View.VISIBLE
                tvGoodsDiscountAngleMark.text = item.discountBadgePrice
            }
            holder.setText(R.id.tvGoodsTitle, item?.title)
            //价格
            val tvGoodsPrice = holder.getView<TextView>(R.id.tv_good_price)
            ToastUtils.setPriceText(tvGoodsPrice, it.promotionPrice, R.dimen.dp_10)

            val tvGoodsUnit = holder.getView<TextView>(R.id.tvGoodsUnit)
            if (TextUtils.isEmpty(item.saleUnitName)) {
                tvGoodsUnit.visibility = View.GONE
            } else {
                // For example, a saleUnitName of "box" is shown as "/box".
                tvGoodsUnit.text = "/" + item.saleUnitName
                tvGoodsUnit.visibility = View.VISIBLE
            }

            val sellerShop = holder.getView<TextView>(R.id.tvItemStoreName)
            val ivGoodsSeller = holder.getView<ImageView>(R.id.ivGoodsSeller)
            // The shop name and the seller icon are hidden or shown together.
            if (TextUtils.isEmpty(item.sellerShop)) {
                sellerShop.visibility = View.GONE
                ivGoodsSeller.visibility = View.GONE
            } else {
                sellerShop.visibility = View.VISIBLE
                ivGoodsSeller.visibility = View.VISIBLE
                sellerShop.text = item.sellerShop
                // With sellerType 1 the row loads sellerHeadImg when it is present and falls back
                // to the self-shop placeholder when it is missing; every other seller type gets
                // the generic shop icon.
                if (item?.sellerType == 1) {//自营店
                    if (it.sellerHeadImg.isNullOrEmpty()) {
                        ImageLoader.with(ivGoodsSeller).placeholder(R.mipmap.ic_cart_self_shop_list)
                            .into(ivGoodsSeller)
                    } else {
                        ImageLoader.with(ivGoodsSeller).load(it.sellerHeadImg).into(ivGoodsSeller)
                    }
                } else {
                    ImageLoader.with(ivGoodsSeller)
                        .placeholder(R.mipmap.ic_detail_shop_small)
                        .into(ivGoodsSeller)
                }
            }

            val ivGoodsImage = holder.getView<ImageView>(R.id.ivGoodsImage)
            val tvGoodsOldPriceText = holder.getView<TextView>(R.id.oldPrice)
            // When productSkuImage is null, no image load starts for this row.
            it.productSkuImage?.let { image ->
                a_2.k(
                    ivGoodsImage, image,
                    RequestOptions()
                        .placeholder(R.mipmap.product_background_flow)
                        .error(R.mipmap.product_background_flow),
                    ivGoodsImage
                )
            }
            //划线
            tvGoodsOldPriceText.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
            tvGoodsOldPriceText.paint.setAntiAlias(true)
            tvGoodsOldPriceText.text = ToastUtils.formatPrice(item.price)
            //返利文案显示
            val tvDiscount = holder.getView<TextView>(R.id.tvItemProductIncentive)
            // Any non-zero isRebateActivity shows the rebate label.
            tvDiscount.visibility = if (item.isRebateActivity != 0) View.VISIBLE else View.GONE
            // Runs on every bind, so scrolling a row out of view and back logs the exposure again.
            HomeTracker.trackProductExposure(
                HomeFragment.currentPageName, HomeFragment.currentPageId, pageSource ?: "",
                "discounts", "13", "${moduleId ?: ""}", "",
                item.productId ?: "", item.skuId ?: ""
            )
            //加购数量
            val etCount = holder.getView<EditText>(R.id.etNumberEditCount)
            etCount.setText(item.productCartCount)
            // Puts the cursor after the last digit; a null count puts it at position 0.
            etCount.setSelection(item.productCartCount?.length ?: 0)
            // Taps on these ids go to the adapter's item child click listener, not to this method.
            holder.addOnClickListener(R.id.tvAddToCart)
            holder.addOnClickListener(R.id.tvNumberEditRemove)
            holder.addOnClickListener(R.id.tvNumberEditAdd)
            //判断是否是爆品
            if (!item.isDealPopProduct) {
                //是否加购过
                val isShowNumberEditor =
                    item.productCartCount ?: "0" != "0"
                // The elvis operator binds tighter than !=, so a null count is read as "0", which
                // hides the editor and shows the add button, while "3" shows the editor. setGone
                // shows the view when its flag is true.
                holder.setGone(R.id.viewSingleAddCart, isShowNumberEditor)
                holder.setGone(R.id.tvAddToCart, !isShowNumberEditor)
            } else {//爆品，隐藏加购
                // For these products both the editor and the add button are hidden.
                holder.setGone(R.id.viewSingleAddCart, false)
                holder.setGone(R.id.tvAddToCart, false)
            }
            //EditText加购事件监听
            etCount.setOnEditorActionListener { _, actionId, event ->
                onEditorAction(etCount, this, it, holder, actionId, event)
                // Returning false leaves the action unconsumed, so the default handling still
                // runs.
                false
            }
        }
    }

    companion object {
        /**
         * Turns a confirmed keyboard entry into a count callback, using the row position the
         * holder has at the moment of the event.
         */
        fun onEditorAction(
            etCount: EditText,
            adapter: FlashSaleVerticalAdapter,
            item: HomeFlashSaleData,
            holder: BaseViewHolder,
            actionId: Int,
            event: KeyEvent?
        ) {
            // Only the IME send action or the Enter key goes on to submit.
            if (!(actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER))) {//发送键或回车键
                return
            }
            // Enter fires once on key down and once on key up; the listener acts only on ACTION_UP
            // so the count goes out once per press. A null event, as the IME send action can give,
            // goes on to submit the count.
            if (event != null && event.action != KeyEvent.ACTION_UP) {
                return
            }
            val countStr = etCount.text.toString()
            // Empty text counts as 0. toInt throws NumberFormatException on text that is not a
            // number or overflows Int, for example "99999999999".
            val count = if (countStr.isNotEmpty()) countStr.toInt() else 0
            // A null skuId is passed on as an empty string.
            adapter.skuCountListener?.invoke(item.skuId ?: "", holder.layoutPosition, count)
            KeyboardUtils.hideSoftInput(adapter.mContext, etCount)
        }
    }
}
