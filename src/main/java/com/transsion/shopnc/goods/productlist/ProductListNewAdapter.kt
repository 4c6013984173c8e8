/*
 * Binds product Record items into grid cards: image, name, seller shop, prices, badges, promotion
 * tag, wish icon and an editable cart quantity. convert casts each item and delegates to
 * bindRecord. Click ids are registered with the adapter for the host to handle. The quantity
 * field's IME action goes through EditorActionHandler back into the static onEditorAction, which
 * parses the typed number and reports it to quantityListener. mode picks which tracking call fires
 * the first time a record is bound.
 */
package com.transsion.shopnc.goods.productlist

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.AppInfoUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.cart.CartYouMayLikeBean.Record
import com.transsion.shopnc.goods.categories.EditorActionHandler
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.utils.KeyboardUtils
import com.transsion.shopnc.utils.ToastUtils
import listener.OnNumberChangeListener
import tracking.AthenaTracker

/**
 * Both arguments are optional. With a null quantityListener, edited quantities are parsed but
 * reported to no one.
 */
class ProductListNewAdapter @JvmOverloads constructor(@JvmField val mode: Int = 0,
                                                      @JvmField val quantityListener: OnNumberChangeListener? = null
): BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_productlist_grid_item){



    /**
     * A null record binds nothing, so the recycled view keeps whatever the previous item left in
     * it.
     */
    fun bindRecord(productBean: Record?, helper: BaseViewHolder) {

        productBean?.let {
            val image = helper.getView<ImageView>(R.id.ivItemProductListImage)//产品图片
            val productname = helper.getView<TextView>(R.id.tvItemProductListName)//产品名称
            val labeled = helper.getView<TextView>(R.id.labeled)//产品标签
            val promotionTag = helper.getView<TextView>(R.id.promotionTag)//产品促销标签
            val price = helper.getView<TextView>(R.id.tvItemProductListPrice)//商品价格
            val tvItemProductListUnit = helper.getView<TextView>(R.id.tvItemProductListUnit)//商品单位
            val tvGoodsDiscountAngleMark = helper.getView<TextView>(R.id.tvGoodsDiscountAngleMark)
            ToastUtils.loadImage(image, productBean.mainImage)
            // The no-stock label shows only when totalStock is exactly 0.
            helper.setGone(R.id.tvNoStock, productBean.totalStock == 0)
            //销售店铺
            val tvShopName = helper.getView<TextView>(R.id.tvItemProductStoreName)
            val ivItemProductStore = helper.getView<ImageView>(R.id.ivItemProductStore)
            // An empty seller name hides both the name and the shop icon. For sellerType 1 the
            // seller's head image is used, falling back to the self-shop icon when it is missing.
            // Every other type gets the small shop icon.
            if (TextUtils.isEmpty(productBean.sellerShop)) {
                tvShopName.visibility = View.GONE
                ivItemProductStore.visibility = View.GONE
            } else {
                tvShopName.visibility = View.VISIBLE
                ivItemProductStore.visibility = View.VISIBLE
                tvShopName.text = productBean.sellerShop
                if (productBean.sellerType == 1) {
                    if (productBean.sellerHeadImg == null || productBean.sellerHeadImg.isEmpty()) {
                        ToastUtils.loadImageRes(ivItemProductStore, R.mipmap.ic_cart_self_shop_list)
                    } else {
                        ToastUtils.loadHeadImage(ivItemProductStore, productBean.sellerHeadImg)
                    }
                } else {
                    ToastUtils.loadImageRes(ivItemProductStore, R.mipmap.ic_detail_shop_small)
                }
            }
            //价格
            ToastUtils.setPriceText(price, productBean.showPrice, R.dimen.dp_10)
            // The unit is prefixed with a slash, so "pcs" shows as "/pcs" after the price.
            if (!TextUtils.isEmpty(productBean.saleUnitName)) {
                tvItemProductListUnit.text = "/" + productBean.saleUnitName
                tvItemProductListUnit.visibility = View.VISIBLE
            } else {
                tvItemProductListUnit.visibility = View.GONE
            }
            //减价标记
            if (productBean.discountBadgePrice == null || productBean.discountBadgePrice == "") {
                // The discount corner badge is hidden when discountBadgePrice is null or empty and
                // otherwise shows that text as-is.
                tvGoodsDiscountAngleMark.visibility = View.GONE
            } else {
                tvGoodsDiscountAngleMark.visibility = View.VISIBLE
                tvGoodsDiscountAngleMark.text = productBean.discountBadgePrice
            }
            //原始价格
            val tvItemProductUnderLinePrice = helper.getView<TextView>(R.id.tvItemProductUnderLinePrice)
            // The struck-through original price appears only when showUnderlinePrice is non-empty
            // and is formatted before display.
            if (TextUtils.isEmpty(productBean.showUnderlinePrice)) {
                tvItemProductUnderLinePrice.visibility = View.GONE
            } else {
                tvItemProductUnderLinePrice.visibility = View.VISIBLE
                ToastUtils.setStrikeText(tvItemProductUnderLinePrice, ToastUtils.formatPrice(productBean.showUnderlinePrice))
            }
            // The incentive tag is hidden only when isRebateActivity is 0; any other value shows
            // it.
            helper.getView<TextView>(R.id.incentiveTag).visibility = if(productBean.isRebateActivity==0) View.GONE else View.VISIBLE
            //套牌
            if (productBean.isPackage == 1) {
                labeled.visibility = View.VISIBLE //套牌
                ToastUtils.setPackageProductName(mContext, productname, productBean.productName)
            } else {
                labeled.visibility = View.GONE
                productname.text = productBean.productName
            }
            //活动
            when {
                // promotionType 2 gets a bordered tag. When cashbackType is also 2, the formatted
                // cashback price is appended after a space. promotionType 1 gets a filled tag with
                // a flash-sale icon. Any other type hides the tag.
                productBean.promotionType == 2 -> {
                    promotionTag.setBackgroundResource(R.drawable.bg_e60039_border_corner_1dp)
                    promotionTag.setTextColor(ContextCompat.getColor(mContext, R.color.CE60039))
                    promotionTag.visibility = View.VISIBLE
                    when(productBean.cashbackType){
                        2->{
                            promotionTag.text = productBean.promotionLabel+" "+ToastUtils.formatPrice(productBean.showProductCashbackPrice)
                        }
                        else->{
                            promotionTag.text = productBean.promotionLabel
                        }
                    }
                }
                productBean.promotionType == 1 -> {
                    promotionTag.setBackgroundResource(R.drawable.shape_e60039_1corner)
                    promotionTag.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    promotionTag.visibility = View.VISIBLE
                    ToastUtils.setStartDrawable(promotionTag,R.mipmap.ic_flash_sale_title_white)
                    promotionTag.text = productBean.promotionLabel
                }
                else -> {
                    promotionTag.visibility = View.GONE
                }
            }
            // isExpose is stored on the record, so exposure is tracked once per record object, not
            // once per bind. Rebinding on scroll does not track again, but freshly loaded records
            // do.
            if (!productBean.isExpose) {
                productBean.isExpose = true
                //埋点
                if (mode == 0) {
                    AthenaTracker.track("productlist", "ProductlistBrowse") {
                        putInt("spu_id", productBean.spuId.toInt())
                        putString("spu_name", productBean.productName)
                        putBoolean("result", productBean.isClickState)
                        putString("text", productBean.promotionLabel)
                        // sequence is the holder's adapter position at the moment of binding.
                        putInt("sequence", helper.adapterPosition)
                    }
                } else {
                    // Any mode other than 0 reports a home-page exposure with the current home
                    // page name and id instead of the product-list event.
                    HomeTracker.trackProductExposure(HomeFragment.currentPageName, HomeFragment.currentPageId, "", "personalityRecommend"
                        , "17", "",""
                        , productBean.spuId, productBean.skuId)
                }
            }
            val llAfterCouponPrice =  helper.getView<LinearLayout>(R.id.llAfterCouponPrice)
            // The after-coupon price row appears only when showDiscountPrice is non-null and
            // non-empty.
            if(productBean.showDiscountPrice.isNullOrEmpty()){
                llAfterCouponPrice.visibility = View.GONE
            }else{
                helper.setText(R.id.tvAfterCouponPrice, AppInfoUtils.formatAmountString(productBean.showDiscountPrice))
                llAfterCouponPrice.visibility = View.VISIBLE
            }
            // isWish equal to 1 shows the selected heart; any other value shows the normal one.
            helper.setImageResource(R.id.ivAddWish, if(productBean.isWish==1) R.mipmap.icon_wish_selected else R.mipmap.icon_wish_normal)
            helper.addOnClickListener(R.id.ivAddWish)

            val etNumberEditCount = helper.getView<EditText>(R.id.etNumberEditCount)
            // The cursor is placed after the current count; a null count positions it at 0.
            etNumberEditCount.setText(productBean.productCartCount)
            etNumberEditCount.setSelection(productBean.productCartCount?.length?:0)
            helper.addOnClickListener(R.id.tvItemProductListAddToCart)
            helper.addOnClickListener(R.id.tvNumberEditRemove)
            helper.addOnClickListener(R.id.tvNumberEditAdd)

            // Button choice. Deal-pop products hide both the single-add view and the add-to-cart
            // button. For skuCount 1, a cart count other than "0" (null counts as "0") shows the
            // single-add view and hides add-to-cart; for example, count "2" shows
            // viewSingleAddCart. Other products keep add-to-cart visible and hide the single-add
            // view.
            var viewSingleState = false
            var addToCartState = true
            if (productBean.isDealPopProduct){
                viewSingleState = false
                addToCartState = false
            }else if (productBean.skuCount == 1){
                viewSingleState = productBean.productCartCount ?: "0" != "0"
                addToCartState = !viewSingleState
            }else{
                viewSingleState = false
            }
            helper.setGone(R.id.viewSingleAddCart, viewSingleState)
            helper.setGone(R.id.tvItemProductListAddToCart, addToCartState)

            // A new handler is attached on each bind, so the listener refers to this holder's
            // current record and not one from an earlier bind.
            etNumberEditCount.setOnEditorActionListener(EditorActionHandler(etNumberEditCount,
                    this,
                    productBean,
                    helper,
                    1))
        }
    }

    /**
     * Items are cast to Record?, so the list must hold only Record objects or nulls.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        val productBean = item as Record?
        bindRecord(productBean, helper)
    }

    companion object {
        /**
         * Accepts the IME send action or an Enter key. For key events only ACTION_UP proceeds, so
         * one Enter press reports once, not on both down and up.
         */
        @JvmStatic
        fun onEditorAction(etNumberEditCount: EditText,
                           adapter: ProductListNewAdapter,
                           productBean: Record,
                           helper: BaseViewHolder,
                           actionId: Int,
                           event: KeyEvent?) {
            //回车  换行
            if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event == null || event.action == KeyEvent.ACTION_UP) {
                    val currentCount = etNumberEditCount.text.toString()
                    var quantity = 0
                    // Empty text reports quantity 0. Text that is not a plain integer makes
                    // parseInt throw NumberFormatException.
                    if (currentCount.isNotEmpty()) {
                        quantity = Integer.parseInt(currentCount)
                    }
                    // The listener gets the skuId, the holder's layout position and the parsed
                    // quantity, and then the soft keyboard is hidden.
                    adapter.quantityListener?.invoke(productBean.skuId, helper.layoutPosition,
                            quantity)
                    //隐藏输入法
                    KeyboardUtils.hideSoftInput(adapter.mContext, etNumberEditCount)
                }
            }
        }
    }
}
