/*
 * Binds each HomeGoodsData into one card of a horizontally scrolling goods row: image, stock
 * state, discount badge, price, seller, unit, struck-through price, bundle tag, rebate and
 * promotion labels, wish icon and cart controls. convert runs once per bound item and also reports
 * a product exposure to HomeTracker, using the module ids and type given to the constructor. Taps
 * on the wish, add-to-cart and quantity minus/plus views are registered as child clicks, so the
 * code that owns the adapter handles them. A quantity typed into the count field goes through an
 * EditorActionHandler to handleEditorAction, which parses the number and passes it to
 * numberChangeListener.
 */
package com.transsion.shopnc.home.adapter

import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.goods.categories.EditorActionHandler
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeGoodsData
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.utils.KeyboardUtils
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import listener.OnNumberChangeListener
import app.util.AppInfoUtils

/**
 * 横向商品列表
 */
class GoodsHorizontalAdapter(
    layoutResId: Int,
    private val salesVolumeMode: Int?,
    private val moduleId: String?,
    private val subModuleId: String?,
    private val type: String,
    private val numberChangeListener: OnNumberChangeListener?
) :
    BaseQuickAdapter<HomeGoodsData, BaseViewHolder>(layoutResId) {

    /**
     * Uses the three-column item layout and no number listener, so with this constructor
     * handleEditorAction reaches no listener through its safe call.
     */
    constructor(
        salesVolumeMode: Int?,
        moduleId: String?,
        subModuleId: String?,
        type: String
    ) : this(R.layout.item_goods_three_columns, salesVolumeMode, moduleId, subModuleId, type, null)

    /**
     * With null data the run block is skipped, but the code after it still runs on null-safe
     * fallbacks: the coupon row is hidden, the wish icon is the normal one, and both cart controls
     * get false.
     */
    override fun convert(holder: BaseViewHolder, data: HomeGoodsData?) {
        data?.run {
            val goodsImage = holder.getView<ImageView>(R.id.ivGoodsImage)
            ToastUtils.loadImage(goodsImage, mainImage ?: "")
            // A null totalStock is not equal to 0, so only an explicit zero counts as out of stock
            // here.
            holder.setGone(R.id.tvNoStock, totalStock == 0)
            val discountAngleMark = holder.getView<TextView>(R.id.tvGoodsDiscountAngleMark)
            if (discountBadgePrice.isNullOrEmpty()) {
                discountAngleMark.visibility = View.GONE
            } else {
                discountAngleMark.visibility = View.VISIBLE
                discountAngleMark.text = discountBadgePrice
            }

            val workThroughput = holder.getView<TextView>(R.id.tvGoodsSalesVolume)
            // The sales-volume text is filled from the sales_volume string and sale only when a
            // USERKEY is stored and salesVolumeMode is exactly 0.
            val userKey = SpUtils.getString2("USERKEY")
            if (TextUtils.isEmpty(userKey)) {
                workThroughput.visibility = View.GONE
            } else {
                if (salesVolumeMode != null && salesVolumeMode == 0) {
                    workThroughput.visibility = View.GONE
                    workThroughput.text = mContext.getString(R.string.sales_volume, sale)
                } else
                    workThroughput.visibility = View.GONE
            }

            var price = holder.getView<TextView>(R.id.tvHomeGoodPrice)
            ToastUtils.setPriceText(price, showPrice, R.dimen.dp_10)
            val shopName = holder.getView<TextView>(R.id.tvGoodsSellerName)
            val sellerImg = holder.getView<ImageView>(R.id.ivGoodsSeller)
            // An empty sellerShop hides both the name and the logo. Otherwise sellerType 1 uses
            // sellerHeadImg and falls back to the self-shop icon when that is empty. Any other
            // sellerType gets the generic shop icon.
            if (TextUtils.isEmpty(sellerShop)) {
                shopName.visibility = View.GONE
                sellerImg.visibility = View.GONE
            } else {
                shopName.visibility = View.VISIBLE
                sellerImg.visibility = View.VISIBLE
                shopName.text = sellerShop
                // 设置店铺logo
                if (sellerType == 1) {
                    if (sellerHeadImg.isNullOrEmpty()) {
                        ToastUtils.loadImageResource(sellerImg, R.mipmap.ic_cart_self_shop_list)
                    } else
                        ToastUtils.loadHeadImage(sellerImg, sellerHeadImg)
                } else {
                    ToastUtils.loadImageResource(sellerImg, R.mipmap.ic_detail_shop_small)
                }
            }
            val itemHomeGoodsUnit = holder.getView<TextView>(R.id.tvItemHomeGoodsUnit)
            if (TextUtils.isEmpty(saleUnitName))
                itemHomeGoodsUnit.visibility = View.GONE
            else {
                itemHomeGoodsUnit.visibility = View.VISIBLE
                // The unit is shown after a slash next to the price, so a saleUnitName of "pcs"
                // displays as "/pcs".
                itemHomeGoodsUnit.text = "/" + saleUnitName
            }
            val goodsUnderLinePrice = holder.getView<TextView>(R.id.tvGoodsUnderLinePrice)
            Log.i(TAG, "convert: ${data.showUnderlinePrice}")
            // The struck-through price appears only for a non-empty showUnderlinePrice, and it is
            // passed through formatPrice before the underline is applied.
            if (data.showUnderlinePrice == null || TextUtils.isEmpty(data.showUnderlinePrice)) {
                goodsUnderLinePrice.visibility = View.GONE
            } else {
                goodsUnderLinePrice.visibility = View.VISIBLE
                ToastUtils.setUnderlineText(goodsUnderLinePrice, ToastUtils.formatPrice(data.showUnderlinePrice))
            }
            val goodsName = holder.getView<TextView>(R.id.tvGoodsTitle)
            val bundleTag = holder.getView<TextView>(R.id.labeled)
            // Only isPackage == 1 shows the bundle tag and lets setPackageTitle write the title.
            // Any other value writes productName as plain text.
            if (data.isPackage == 1) {
                bundleTag.visibility = View.VISIBLE
                ToastUtils.setPackageTitle(mContext, goodsName, productName ?: "")
            } else {
                bundleTag.visibility = View.GONE
                goodsName.text = productName
            }
            val incentive = holder.getView<TextView>(R.id.tvItemProductIncentive)
            // Only an explicit 0 hides the rebate label, so a null isRebateActivity leaves it
            // visible.
            incentive.visibility = if (data.isRebateActivity == 0) View.GONE else View.VISIBLE

            // 营销类型 1:秒杀，2:折扣
            val productDiscount = holder.getView<TextView>(R.id.tvItemProductDiscount)
            // Both visible branches set the background, the text colour and the start icon, so a
            // recycled view does not keep the other promotion style. Types 1 and 2 are the only
            // ones shown, and any other type, null included, hides the label.
            when (promotionType) {
                1 -> {
                    productDiscount.setBackgroundResource(R.drawable.shape_e60039_1corner)
                    productDiscount.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.white
                        )
                    )
                    productDiscount.visibility = View.VISIBLE
                    ToastUtils.setStartIcon(productDiscount, R.mipmap.ic_flash_sale_title_white)
                    productDiscount.text = promotionLabel
                }

                2 -> {
                    productDiscount.setBackgroundResource(R.drawable.bg_e60039_border_corner_1dp)
                    productDiscount.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.CE60039
                        )
                    )
                    productDiscount.visibility = View.VISIBLE
                    ToastUtils.setStartIcon(productDiscount, null)
                    // With cashbackType 2 the formatted cashback price follows the label after a
                    // space, as promotionLabel + " " + formatPrice(showProductCashbackPrice). A
                    // null or any other cashbackType shows the label alone.
                    cashbackType?.let {
                        if (it == 2)
                            productDiscount.text =
                                "$promotionLabel ${ToastUtils.formatPrice(showProductCashbackPrice)}"
                        else
                            productDiscount.text = promotionLabel
                    } ?: kotlin.run { productDiscount.text = promotionLabel }
                }

                else -> {
                    productDiscount.visibility = View.GONE
                }
            }

            // 埋点
            HomeTracker.trackProductExposure(
                HomeFragment.currentPageName,
                HomeFragment.currentPageId,
                moduleId ?: "",
                "products",
                "4",
                subModuleId ?: "",
                type,
                spuId ?: "",
                skuId ?: ""
            )
        }
        // This step sits outside data?.run, so null data or an empty showDiscountPrice hides the
        // after-coupon row. Otherwise the row shows the amount formatted by AppInfoUtils.
        val afterCouponPriceLayout = holder.getView<LinearLayout>(R.id.llAfterCouponPrice)
        if (data?.showDiscountPrice.isNullOrEmpty())
            afterCouponPriceLayout.visibility = View.GONE
        else {
            holder.setText(
                R.id.tvAfterCouponPrice,
                AppInfoUtils.formatAmountString(data?.showDiscountPrice)
            )
            afterCouponPriceLayout.visibility = View.VISIBLE
        }

        // Only rows whose type is not "tabs" set the wish icon from isWish: 1 gives the selected
        // icon, and anything else, null included, gives the normal one.
        if (type == "tabs")
            holder.setGone(R.id.ivAddWish, false)
        else {
            holder.setGone(R.id.ivAddWish, true)
            val wish = data?.isWish == 1
            holder.setImageResource(
                R.id.ivAddWish,
                if (wish)
                    R.mipmap.icon_wish_selected
                else
                    R.mipmap.icon_wish_normal
            )
            holder.addOnClickListener(R.id.ivAddWish)
        }
        val etNumberEditCount: EditText = holder.getView(R.id.etNumberEditCount)
        etNumberEditCount.setText(data?.productCartCount)
        // The cursor goes after the last character, for example index 2 for "12", and a null count
        // gives 0.
        var index = data?.productCartCount?.length ?: 0
        // 使EditText光标位于文本的最后
        etNumberEditCount.setSelection(index)
        holder.addOnClickListener(R.id.ivAddWish)
        holder.setText(R.id.etNumberEditCount, data?.productCartCount)
        holder.addOnClickListener(R.id.tvHomeGoodsAddToCart)
        holder.addOnClickListener(R.id.tvSingleGoodsAddToCart)
        holder.addOnClickListener(R.id.tvNumberEditRemove)
        holder.addOnClickListener(R.id.tvNumberEditAdd)
        // 根据条件显示隐藏加购按钮
        val showCartButton = if (data == null || data.isDealPopProduct) {
            false
        } else {
            data.skuCount != 1 || (data.productCartCount ?: "0") == "0"
        }

        val showNumberEdit = if (data == null || data.isDealPopProduct) {
            false
        } else {
            data.skuCount == 1 && (data.productCartCount ?: "0") != "0"
        }
        holder.setGone(R.id.viewSingleAddCart, showNumberEdit)
        holder.setGone(R.id.tvSingleGoodsAddToCart, showCartButton)
        // A new handler is built on every bind, so it always carries the current item and holder
        // rather than ones from an earlier use of this view.
        etNumberEditCount.setOnEditorActionListener(
            EditorActionHandler(
                etNumberEditCount,
                this,
                data,
                holder,
                3
            )
        )
    }

    companion object {
        @JvmStatic
        fun handleEditorAction(
            text: EditText,
            adapter: GoodsHorizontalAdapter,
            data: HomeGoodsData?,
            holder: BaseViewHolder,
            actionId: Int,
            event: KeyEvent?
        ) {
            // Reacts only on key-up, so a single Enter press does not fire twice; the send action
            // is also accepted when it arrives without a key event.
            if ((actionId == EditorInfo.IME_ACTION_SEND || (event?.keyCode == KeyEvent.KEYCODE_ENTER)) && (event == null || event.action == KeyEvent.ACTION_UP)) {
                var editTextCount: String = text.text.toString()
                // Round-tripping through toInt normalises the input: "007" becomes "7", and an
                // empty field becomes "0".
                editTextCount = if (editTextCount.isNotEmpty())
                    editTextCount.toInt().toString()
                else
                    "0"

                // The listener receives the skuId (empty when missing), the holder's current
                // layout position and the parsed count. The soft keyboard is hidden afterwards.
                adapter.numberChangeListener?.invoke(
                    data?.skuId ?: "",
                    holder.layoutPosition,
                    editTextCount.toInt()
                )
                KeyboardUtils.hideSoftInput(adapter.mContext, text)
            }
        }
    }
}
