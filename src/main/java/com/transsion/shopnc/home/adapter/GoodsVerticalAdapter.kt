/*
 * Binds each home-page goods item into a vertical card. The item is cast to HomeGoodsData, and the
 * card then gets its click handler, image, stock and discount badges, seller row, prices, title,
 * promotion label and an exposure event. After that null guard, the coupon price, wish icon,
 * quantity field and add-to-cart controls are set even when the item is null. Add, remove,
 * add-to-cart and wish taps are registered as child clicks for whoever listens on the adapter. A
 * quantity confirmed from the keyboard goes to quantityListener. openGoodsCard uses the stored
 * module code and id for click tracking before opening a detail page.
 */
package com.transsion.shopnc.home.adapter

import android.app.Activity
import android.text.TextUtils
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
import com.github.renvivia.impl.plugins.bmp.a_2
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeGoodsData
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.utils.KeyboardUtils
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import com.facebook.login.widget.k_2
import config.ApiConfig
import listener.OnNumberChangeListener
import imageloader.ImageLoader
import app.util.AppInfoUtils
import unnamed.StringUtils

/**
 * layoutResId goes straight to BaseQuickAdapter as the item layout, and the other constructor
 * arguments are copied into fields by the init block.
 */
class GoodsVerticalAdapter constructor(
    layoutResId: Int,
    salesVolumeFlag:Int?,
    viewType: Int,
    moduleCode:String?,
    moduleId:String?,
    quantityListener: OnNumberChangeListener?
) : BaseQuickAdapter<Any?, BaseViewHolder>(layoutResId) {

    //销量标识
    private val salesVolumeFlag:Int?

    //展示类型
    private val viewType:Int

    //模块编码
    private val moduleCode:String?

    //模块ID
    private val moduleId:String?

    //数量监听
    private val quantityListener:OnNumberChangeListener?

    public override fun convert(
        holder: BaseViewHolder,
        itemBean: Any?
    ) {
        // The nullable cast lets a null item skip the card fields, but any other non-null item
        // type throws ClassCastException.
        val normalData = itemBean as HomeGoodsData?
        normalData?.let {
            // viewType 2 passes 1 as the listener's last argument, and every other view type
            // passes 0.
            if (viewType != 2) {
                holder.getView<View>(R.id.clGoodsVertical).setOnClickListener(GoodsClickListener(this, it, it, 0))
            } else {
                holder.getView<View>(R.id.clGoodsVertical).setOnClickListener(GoodsClickListener(this, it, it, 1))
            }
            val imageView = holder.getView<ImageView>(R.id.ivGoodsImage)
            if (viewType == 0) {
                a_2.k(
                    imageView,
                    it.mainImage?:""
                    ,StringUtils.applyRequestTransform(
                        imageView.context.resources.getDimensionPixelSize(R.dimen.dp_8),
                        a_2.b(R.mipmap.placeholder, R.mipmap.placeholder),
                        true
                    ),
                    imageView
                )
            } else {
                a_2.k(
                    imageView,
                    it.mainImage?:""
                    ,StringUtils.applyRequestTransform(
                        imageView.context.resources.getDimensionPixelSize(R.dimen.dp_8),
                        a_2.b(R.mipmap.placeholder, R.mipmap.placeholder),
                        true
                    ),
                    imageView
                )
            }
            // BaseViewHolder.setGone shows the view when its flag is true, so the out-of-stock
            // mark appears only when totalStock equals 0.
            holder.setGone(
                R.id.tvNoStock, it.totalStock==0
            )

            //普通标签
            val tvGoodsDiscountAngleMark =
                holder.getView<TextView>(R.id.tvGoodsDiscountAngleMark)
            // isNullOrEmpty treats null and an empty badge text the same, and both hide the corner
            // mark.
            if (it.discountBadgePrice.isNullOrEmpty()) {
                tvGoodsDiscountAngleMark.visibility = View.GONE
            } else {
                tvGoodsDiscountAngleMark.visibility = View.VISIBLE
                tvGoodsDiscountAngleMark.text = it.discountBadgePrice
            }

            //商店头像和名字
            val goodsSellerNameTv:TextView = holder.getView(R.id.tvGoodsSellerName)
            val goodsSellerImg:ImageView  = holder.getView(R.id.ivGoodsSeller)
            // A null or empty sellerShop hides both the shop name and the shop icon.
            if (TextUtils.isEmpty(it.sellerShop)) {
                goodsSellerNameTv.visibility = View.GONE
                goodsSellerImg.visibility = View.GONE
            } else {
                goodsSellerNameTv.visibility = View.VISIBLE
                goodsSellerImg.visibility = View.VISIBLE
                goodsSellerNameTv.text = it.sellerShop
                // sellerType 1 loads sellerHeadImg, or the bundled self-shop icon when it is
                // blank. Any other sellerType always gets the generic shop icon.
                if (it.sellerType==1) { //自营
                    if (it.sellerHeadImg.isNullOrEmpty()) {
                        ImageLoader.with(goodsSellerImg).loadResource(R.mipmap.ic_cart_self_shop_list).into(goodsSellerImg)
                    } else {
                        ImageLoader.with(goodsSellerImg).loadUrl(it.sellerHeadImg).into(goodsSellerImg)
                    }
                } else { //非自营
                    ImageLoader.with(goodsSellerImg).loadResource(R.mipmap.ic_detail_shop_small).into(goodsSellerImg)
                }
            }

            //销量
            val goodsSales: TextView = holder.getView(R.id.tvGoodsSalesVolume)
            if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
                goodsSales.visibility = View.GONE
            } else {
                if (salesVolumeFlag != 0) {
                    goodsSales.visibility = View.GONE

                } else {
                    goodsSales.visibility = View.GONE
                    goodsSales.text = mContext.getString(
                        R.string.sales_volume,
                        it.sale
                    )
                }
            }

            //现价
            val goodsPrice = holder.getView<TextView>(R.id.tvHomeGoodPrice)
            ToastUtils.setPriceText(goodsPrice, it.showPrice, R.dimen.dp_10)

            //产品单位
            val tvItemHomeGoodsUnit = holder.getView<TextView>(R.id.tvItemHomeGoodsUnit)
            if (TextUtils.isEmpty(it.saleUnitName)) {
                tvItemHomeGoodsUnit.visibility = View.GONE
            } else {
                tvItemHomeGoodsUnit.visibility = View.VISIBLE
                // For example, a saleUnitName of "box" shows "/box" next to the price.
                tvItemHomeGoodsUnit.text = "/" + it.saleUnitName
            }

            //原价
            val goodsPriceUnder = holder.getView<TextView>(R.id.tvGoodsUnderLinePrice)
            if (TextUtils.isEmpty(it.showUnderlinePrice)) {
                goodsPriceUnder.visibility = View.GONE
            } else {
                goodsPriceUnder.visibility = View.VISIBLE
                // The price is formatted first and the underline styling is applied to that text.
                ToastUtils.setUnderlineText(
                    goodsPriceUnder,
                    ToastUtils.formatPrice(it.showUnderlinePrice)
                )
            }

            //名称
            val goodsTitle = holder.getView<TextView>(R.id.tvGoodsTitle)
            val tvPackageLabeled = holder.getView<TextView>(R.id.labeled)
            // Only isPackage 1 shows the package label, and the title styling is left to
            // setPackageTitle, with a null name passed as "".
            if (it.isPackage==1) {
                tvPackageLabeled.visibility = View.VISIBLE
                ToastUtils.setPackageTitle(
                    mContext,
                    goodsTitle,
                    it.productName?:""
                )
            } else {
                tvPackageLabeled.visibility = View.GONE
                goodsTitle.text = it.productName
            }

            //加激励
            val tvProductIncentive = holder.getView<TextView>(R.id.tvItemProductIncentive)
            // Any isRebateActivity value other than 0 shows the incentive tag.
            tvProductIncentive.visibility = if (it.isRebateActivity == 0) View.GONE else View.VISIBLE

            //折扣标签
            val tvProductPromotion = holder.getView<TextView>(R.id.tvItemProductDiscount)
            // Each visible branch sets its own background and text colour, because views are
            // recycled and would otherwise keep the style of the item bound before.
            when (it.promotionType) {
                1 -> { //秒杀
                    tvProductPromotion.setBackgroundResource(R.drawable.shape_e60039_1corner)
                    tvProductPromotion.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    tvProductPromotion.visibility = View.VISIBLE
                    ToastUtils.setStartIcon(
                        tvProductPromotion,
                        R.mipmap.ic_flash_sale_title_white
                    )
                    tvProductPromotion.text = it.promotionLabel
                }
                2 -> { //优惠
                    tvProductPromotion.setBackgroundResource(R.drawable.bg_e60039_border_corner_1dp)
                    tvProductPromotion.setTextColor(ContextCompat.getColor(mContext, R.color.CE60039))
                    tvProductPromotion.visibility = View.VISIBLE
                    // cashbackType 2 appends the formatted cashback price after a space, for
                    // example the label followed by the formatted showProductCashbackPrice.
                    if (it.cashbackType == 2) {
                        tvProductPromotion.text =
                            it.promotionLabel + " " + ToastUtils.formatPrice(it.showProductCashbackPrice)
                    } else {
                        tvProductPromotion.text = it.promotionLabel
                    }
                }
                else -> {
                    tvProductPromotion.visibility = View.GONE
                }
            }
            // Exposure is reported on every bind, so a card scrolled off and back is reported
            // again. spuId and skuId are sent as "" when null.
            HomeTracker.trackProductExposure(
                HomeFragment.currentPageName,
                HomeFragment.currentPageId,
                moduleCode?:"","products","4",moduleId?:"","",it.spuId?:"",it.skuId?:""
            )
        }


        // 折扣价面积
        val afterCouponLayout = holder.getView<LinearLayout>(R.id.llAfterCouponPrice)
        // This runs outside the null guard. A null item, or a null or empty showDiscountPrice,
        // hides the coupon-price row.
        if (normalData?.showDiscountPrice.isNullOrEmpty()) {
            afterCouponLayout.visibility = View.GONE
        } else {
            holder.setText(
                R.id.tvAfterCouponPrice, AppInfoUtils.formatAmountString(normalData?.showDiscountPrice)
            )
            afterCouponLayout.visibility = View.VISIBLE
        }

        //是否已添加心愿
        val isWish = normalData != null && normalData.isWish != null && normalData.isWish == 1
        holder.setImageResource(R.id.ivAddWish,
            if (isWish) R.mipmap.icon_wish_selected else R.mipmap.icon_wish_normal
        )
        // addOnClickListener routes taps on this child to the adapter's item-child click listener
        // instead of handling them here.
        holder.addOnClickListener(R.id.ivAddWish)

        //数量
        val etNumberEditCount = holder.getView<EditText>(R.id.etNumberEditCount)
        // A null productCartCount leaves the field empty, and the cursor is put at the end of the
        // text, or at 0 for null.
        etNumberEditCount.setText(normalData?.productCartCount)
        etNumberEditCount.setSelection(
            normalData?.productCartCount?.length?:0
        )
        holder.addOnClickListener(R.id.tvSingleGoodsAddToCart)
        holder.addOnClickListener(R.id.tvNumberEditRemove)
        holder.addOnClickListener(R.id.tvNumberEditAdd)
        val isVisibility =
            normalData?.run {
                // The quantity editor shows only for a non-pop item with skuCount 1 and a cart
                // count other than "0" (null counts as "0"). For example, skuCount 1 with count
                // "3" shows the editor.
                !isDealPopProduct && skuCount == 1 && (productCartCount ?: "0") != "0"
            } == true
        // The add button is hidden for a null or pop item. Otherwise it shows when there are
        // several SKUs or the count is "0" or null. For example, skuCount 1 with count "3" hides
        // it, and skuCount 2 always shows it.
        val isShowAddView = if (normalData == null || normalData.isDealPopProduct) false else  normalData.skuCount != 1 || (normalData.productCartCount ?: "0") == "0"
        holder.setGone(R.id.viewSingleAddCart, isVisibility)
        holder.setGone(R.id.tvSingleGoodsAddToCart, isShowAddView)
        // The listener is replaced on every bind so that the lambda captures the current item and
        // holder rather than those of a recycled row.
        etNumberEditCount.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode) {
                // An IME action arrives with a null event. For a key event, only ACTION_UP passes,
                // so one Enter press is reported once instead of on both down and up.
                if (event == null || event.action == KeyEvent.ACTION_UP) {
                    val num = etNumberEditCount.text.toString()
                    // An empty field counts as 0. A non-numeric value, or one above 2147483647,
                    // makes Integer.valueOf throw NumberFormatException.
                    val i = if (num.isNotEmpty()) Integer.valueOf(num) else 0
                    // layoutPosition is read when the key is pressed, so it reflects where the row
                    // is at that moment.
                    quantityListener?.invoke(
                        normalData?.skuId ?: "",holder.layoutPosition,i
                    )
                    KeyboardUtils.hideSoftInput(
                        mContext,
                        etNumberEditCount
                    )
                }
            }
            // Returning false lets the default editor action handling continue after this one.
            false
        }
    }

    /**
     * The constructor parameters are plain parameters, not properties, so they are copied here
     * into the private fields that convert and openGoodsCard read.
     */
    init {
        this.salesVolumeFlag = salesVolumeFlag
        this.viewType = viewType
        this.moduleCode = moduleCode
        this.moduleId = moduleId
        this.quantityListener = quantityListener
    }

    /** Opens the tapped goods card: tracks the click, then the goods detail (H5 for pop deals). */
    fun openGoodsCard(it: HomeGoodsData) {
        // The click is tracked before navigating, with the same module code and id as the exposure
        // event and the skuId as "" when null.
        HomeTracker.trackModuleClick(
            HomeFragment.currentPageName,
            HomeFragment.currentPageId,
            moduleCode?:"","products","4",moduleId?:"",it.skuId?:""
        )
        // Pop-deal items open the H5 detail page. This needs mContext to be an Activity, or the
        // cast throws ClassCastException.
        if (it.isDealPopProduct) {
            H5BrowseActivity.startWithUrl(mContext as Activity,
                ApiConfig.goodsDetailUrl(it.spuId,it.skuId))
        } else {
            // Other items pass spuId and skuId to openGoodsDetailBySku, with "" for a null id.
            k_2.openGoodsDetailBySku(mContext,it.spuId?:"",it.skuId?:"")
        }
    }

    companion object {
        @JvmStatic
        fun onGoodsCardTap(adapter: GoodsVerticalAdapter, data: HomeGoodsData, data1: HomeGoodsData) =
            adapter.openGoodsCard(data1)

        @JvmStatic
        fun onGoodsCardClick(adapter: GoodsVerticalAdapter, data: HomeGoodsData, data1: HomeGoodsData) =
            adapter.openGoodsCard(data1)
    }
}
