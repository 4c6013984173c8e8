/*
 * Binds product records into category-list rows and turns quantity edits typed into a row into
 * callbacks. convert hands each item to bindProduct. bindProduct fills the price, badge, seller
 * and stock views, chooses between the add-to-cart button and the quantity editor, registers child
 * click ids and logs a browse tracking event. A quantity typed into the row's editor goes through
 * handleEditorAction to the optional OnNumberChangeListener, along with the row's SKU id and
 * layout position.
 */
package com.transsion.shopnc.goods.categories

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
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.utils.KeyboardUtils
import com.transsion.shopnc.utils.ToastUtils
import listener.OnNumberChangeListener
import tracking.AthenaTracker
import app.util.AppInfoUtils

class CategoryChildAdapter(private val quantityChangeListener: OnNumberChangeListener? = null) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_category_child) {

    companion object {
        /**
         * 处理编辑框的编辑事件
         *
         * @param editText         编辑框EditText
         * @param productListAdapter 商品列表适配器
         * @param productBean      商品实体类
         * @param product          商品列表的Item视图
         */
        fun handleEditorAction(editText: EditText, productListAdapter: CategoryChildAdapter, productBean: CartYouMayLikeBean.Record, product: BaseViewHolder, actionId: Int, event: KeyEvent?) {
            //软键盘发送键或回车键抬起时提交输入的数量
            if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // For the Enter key, both key-down and key-up reach this listener. Only key-up, or
                // an IME action with no event, submits, so one press reports the quantity once.
                if (event == null || event.action == KeyEvent.ACTION_UP) {
                    var num: Int
                    // An empty field is submitted as 0; for example, clearing "3" and pressing
                    // send reports 0.
                    num = if (editText.text.toString().isNotEmpty()) {
                        editText.text.toString().toInt()
                    } else {
                        0
                    }
                    //通知数量变更
                    productListAdapter.quantityChangeListener?.invoke(productBean.skuId, product.layoutPosition, num)
                    // The keyboard is hidden only after the listener has been told, and only when
                    // a submit happened.
                    KeyboardUtils.hideSoftInput(productListAdapter.mContext, editText)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // Every item is treated as a CartYouMayLikeBean.Record; a null item reaches bindProduct
        // and is skipped there.
        bindProduct(item as CartYouMayLikeBean.Record?, holder)
    }

    fun bindProduct(productBean: CartYouMayLikeBean.Record?, product: BaseViewHolder) {
        if (productBean == null) return
        val productImage: ImageView = product.getView(R.id.ivItemProductListImage)
        val productTitle: TextView = product.getView(R.id.tvItemProductListName)
        val deepCopyProduct: TextView = product.getView(R.id.labeled)
        val stockCount: TextView = product.getView(R.id.tvItemProductStock)
        val discountPercent: TextView = product.getView(R.id.tvItemProductDiscount)
        val productPrice: TextView = product.getView(R.id.tvItemProductListPrice)
        val productUnit: TextView = product.getView(R.id.tvItemProductListUnit)
        val tvProductDiscountMark: TextView = product.getView(R.id.tvGoodsDiscountAngleMark)
        ToastUtils.loadCroppedImage(productImage, productBean.mainImage)

        // BaseViewHolder.setGone shows the view when the flag is true and hides it otherwise, so
        // the out-of-stock label appears only when totalStock is 0.
        product.setGone(R.id.tvNoStock, productBean.totalStock == 0)
        //商品价格
        ToastUtils.setPrefixedText(productPrice, productBean.showPrice, R.dimen.dp_10)
        if (!TextUtils.isEmpty(productBean.saleUnitName)) {
            productUnit.text = "/" + productBean.saleUnitName
        }
        //商品降价折扣
        val discountPrice = productBean.discountBadgePrice
        // The badge shows the discountBadgePrice text as is; a null or empty value hides it.
        if (discountPrice.isNullOrEmpty()) {
            tvProductDiscountMark.visibility = View.GONE
        } else {
            tvProductDiscountMark.visibility = View.VISIBLE
            tvProductDiscountMark.text = productBean.discountBadgePrice
        }

        //商品划线价
        val productOriginalPrice: TextView = product.getView(R.id.tvItemProductUnderLinePrice)
        if (TextUtils.isEmpty(productBean.showUnderlinePrice)) {
            productOriginalPrice.visibility = View.GONE
        } else {
            productOriginalPrice.visibility = View.VISIBLE
            // The underline price gets the currency symbol prepended and is then struck through.
            ToastUtils.setStrikeThroughText(productOriginalPrice, ToastUtils.prependCurrencySymbol(productBean.showUnderlinePrice))
        }
        //商店名字和图标
        val tvGoodsSellerName: TextView = product.getView(R.id.tvGoodsSellerName)
        val ivGoodsSeller: ImageView = product.getView(R.id.ivGoodsSeller)
        if (TextUtils.isEmpty(productBean.sellerShop)) {
            tvGoodsSellerName.visibility = View.GONE
            ivGoodsSeller.visibility = View.GONE
        } else {
            tvGoodsSellerName.visibility = View.VISIBLE
            ivGoodsSeller.visibility = View.VISIBLE
            tvGoodsSellerName.text = productBean.sellerShop
            // sellerType 1 uses the seller's head image, falling back to a bundled icon when it is
            // null or empty; any other type always uses a second bundled icon.
            if (productBean.sellerType == 1) {
                if (productBean.sellerHeadImg.isNullOrEmpty()) {
                    ToastUtils.loadImageResource(ivGoodsSeller, R.mipmap.ic_cart_self_shop_list)
                } else {
                    ToastUtils.loadImageUrl(ivGoodsSeller, productBean.sellerHeadImg)
                }
            } else {
                ToastUtils.loadImageResource(ivGoodsSeller, R.mipmap.ic_detail_shop_small)
            }
        }
        //是否显示库存
        if (productBean.showStockDetail == 0) {
            // showStockDetail 0 shows a generic in-stock string; any other value shows the count,
            // e.g. totalStock 12 gives "12 " followed by the stock string.
            stockCount.text = mContext.getString(R.string.in_stock)
        } else {
            stockCount.text = productBean.totalStock.toString() + " " + mContext.getString(R.string.stock)
        }

        product.getView<TextView>(R.id.tvItemProductIncentive).visibility = if (productBean.isRebateActivity == 0) View.GONE else View.VISIBLE
        // isPackage 1 shows the labeled view and sets the title through setIndentedText; otherwise
        // the label is hidden and the plain name is used.
        if (productBean.isPackage == 1) {
            deepCopyProduct.visibility = View.VISIBLE
            ToastUtils.setIndentedText(mContext, productTitle, productBean.productName)
        } else {
            deepCopyProduct.visibility = View.GONE
            productTitle!!.text = productBean.productName
        }
        // promotionType 1 gets a filled badge with a leading icon, 2 gets an outlined badge with
        // no icon, and every other value hides the badge.
        when (productBean.promotionType) {
            //限时抢购
            1 -> {
                discountPercent.setBackgroundResource(R.drawable.shape_e60039_1corner)
                discountPercent.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                discountPercent.visibility = View.VISIBLE
                ToastUtils.setLeftDrawable(discountPercent, R.mipmap.ic_flash_sale_title_white)
                discountPercent.text = productBean.promotionLabel
            }
            //返现
            2 -> {
                discountPercent.setBackgroundResource(R.drawable.bg_e60039_border_corner_1dp)
                discountPercent.setTextColor(ContextCompat.getColor(mContext, R.color.CE60039))
                discountPercent.visibility = View.VISIBLE
                ToastUtils.setLeftDrawable(discountPercent, null)
                //存在返现
                discountPercent.text = when(productBean.cashbackType){
                    // Only cashbackType 2 appends the cashback amount, e.g. label "Cashback" with
                    // price "50" becomes "Cashback " plus the currency-prefixed 50; other types
                    // show the label alone.
                    2->{
                        productBean.promotionLabel + " " + ToastUtils.prependCurrencySymbol(productBean.showProductCashbackPrice)
                    }
                    else ->{
                        productBean.promotionLabel
                    }
                }
            }

            else -> {
                discountPercent.visibility = View.GONE
            }
        }

        // Runs on every bind, so a row scrolled back into view logs another browse event. The
        // result is always empty, and a null promotion label is sent as "".
        AthenaTracker.track("categories", "CategoriesBrowse", CategoryBrowseExtras(productBean.spuId, productBean.productName, "", productBean.promotionLabel?:"", product.layoutPosition))
        //展示优惠券价格
        val afterCouponPrice: LinearLayout = product.getView(R.id.llAfterCouponPrice)
        if (productBean.showDiscountPrice.isNullOrEmpty()) {
            afterCouponPrice.visibility = View.GONE
        } else {
            product.setText(R.id.tvAfterCouponPrice, AppInfoUtils.formatAmountString(productBean.showDiscountPrice))
            afterCouponPrice.visibility = View.VISIBLE
        }
        //已选择的购物车数量
        val productNumber: EditText = product.getView(R.id.etNumberEditCount)
        productNumber.setText(productBean.productCartCount)
        // Puts the cursor at the end of the cart count; a null count leaves it at 0.
        productNumber.setSelection(if (productBean.productCartCount != null) productBean.productCartCount!!.length else 0)

        //设置添加到购物车点击事件监听
        product.addOnClickListener(R.id.ivItemProductListAddToCart)
        // Clicks on the add-to-cart, remove and add views are reported through the adapter's
        // child-click callback, not handled here.
        product.addOnClickListener(R.id.tvNumberEditRemove)
        product.addOnClickListener(R.id.tvNumberEditAdd)
        //是否显示编辑框和添加到购物车按钮
        var isDisplayBuyEdit = false
        // Deal pop products show neither control. With one SKU, a null count counts as "0": a
        // count of "0" shows the add button, and any other count, such as "3", shows the quantity
        // editor instead. Products with several SKUs show the add button and no editor.
        val isAddCartVisible = if (productBean.isDealPopProduct) {
            false
        } else if (productBean.skuCount == 1) {
            val productCartCount = if (productBean.productCartCount == null) "0" else productBean.productCartCount
            isDisplayBuyEdit = productCartCount != "0"
            !isDisplayBuyEdit
        } else {
            true
        }
        product.setGone(R.id.viewSingleAddCart, isDisplayBuyEdit)
        product.setGone(R.id.ivItemProductListAddToCart, isAddCartVisible)

        //设置编辑框编辑事件监听
        productNumber.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            handleEditorAction(productNumber, this, productBean, product, actionId, event)
            // Returning true consumes every editor action, including ones handleEditorAction
            // ignores; the listener set here replaces one left by an earlier bind of the same
            // view.
            true
        })
    }
}
