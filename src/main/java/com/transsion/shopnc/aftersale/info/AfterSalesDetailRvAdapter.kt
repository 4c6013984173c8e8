/*
 * Shows the after-sales detail as a single RecyclerView row built from AfterSalesInfoBean. Only
 * the first entry of productItemList is bound, and a null list leaves the row empty. Each bind
 * copies that entry into a DetailProduct and passes it to bindProductView, which fills one
 * inflated goods view; for productType 2 that view also gets one row per package item. Goods views
 * are appended into goods_container_view. The refund rows below them depend on realityType, the
 * refunded coupon IDs and the wallet amounts.
 */
package com.transsion.shopnc.aftersale.info

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.click.ActionClickListener

import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.ImageViewLoader
import com.transsion.shopnc.R.id
import com.transsion.shopnc.widget.PersonalItemView

import config.AppConfig

import java.math.BigDecimal

import app.util.AppInfoUtils

import unnamed.StringUtils

/**
 * The context parameter is not stored; binding uses the item view's context instead.
 */
class AfterSalesDetailRvAdapter(context: Context, val afterSalesInfo: AfterSalesInfoBean): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds no fields, so every bind looks its views up again with findViewById.
     */
    class VH(itemView: View): RecyclerView.ViewHolder(itemView) {

    }

    companion object{
        @SuppressLint("SetTextI18n")
        fun bindProductView(product: DetailProduct, itemView: View,isPackage:Boolean,context:Context) {
            // A null or empty img skips the image loader and sets the placeholder directly.
            if (!TextUtils.isEmpty(product.img)) {
                val ivAfterSalesItemShopImage = itemView.findViewById<ImageView>(id.ivAfterSalesItemShopImage)
                // The dp_8 dimension in pixels and the placeholder options are passed through
                // StringUtils.applyRequestTransform before loading.
                ImageViewLoader.load(
                    ivAfterSalesItemShopImage,
                    product.img,
                    StringUtils.applyRequestTransform(
                        ivAfterSalesItemShopImage.context.resources.getDimensionPixelSize(R.dimen.dp_8),
                        ImageViewLoader.options(R.mipmap.placeholder, R.mipmap.placeholder),
                        true
                    ),
                    ivAfterSalesItemShopImage
                )
            } else {
                itemView.findViewById<ImageView>(id.ivAfterSalesItemShopImage).setImageResource(R.mipmap.placeholder)
            }
            if (isPackage){
                itemView.findViewById<TextView>(id.tv_after_sale_package).visibility = View.VISIBLE
                val tvAfterSalesItemShopName = itemView.findViewById<TextView>(id.tvAfterSalesItemShopName)
                val builder2 = SpannableStringBuilder(product.name)
                // LeadingMarginSpan.Standard(first, rest) indents only the first line of the name
                // by dp_50, and later lines start at 0.
                builder2.setSpan(
                    LeadingMarginSpan.Standard(context.resources.getDimensionPixelOffset(R.dimen.dp_50), 0),
                    0,
                    builder2.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvAfterSalesItemShopName.text = builder2
            }else {
                itemView.findViewById<TextView>(id.tv_after_sale_package).visibility = View.GONE
                itemView.findViewById<TextView>(id.tvAfterSalesItemShopName).text = product.name
            }

            itemView.findViewById<TextView>(id.tv_attr).text = product.productAttribute
            // count holds the bean's applyNum, so an apply number of 2 shows as "x 2".
            itemView.findViewById<TextView>(id.tvAfterSalesItemShopNum).text = "x " + product.count
            val tvSelectAfterSalesGoodsPrice = itemView.findViewById<TextView>(id.tvSelectAfterSalesGoodsPrice)
            val price: String = java.lang.String.valueOf(product.price)
            if (!TextUtils.isEmpty(price)) {
                // With a three-letter currency the prefix plus space is four characters, so index
                // is 4. The sp_10 span then covers only the currency and the space, and the
                // formatted amount after it keeps the view's own text size.
                val builder = SpannableStringBuilder(AppConfig.currency).append(" ")
                val index = builder.length
                builder.append(AppInfoUtils.formatAmountString(price))
                builder.setSpan(
                    AbsoluteSizeSpan(tvSelectAfterSalesGoodsPrice.resources.getDimensionPixelOffset(R.dimen.sp_10)),
                    0,
                    index,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvSelectAfterSalesGoodsPrice.text = builder
            }
        }

    }

    /**
     * There is always exactly one row, so onBindViewHolder only sees position 0 and reads the
     * first product item.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.after_sales_detail_rv_item_layout, parent, false)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        // A null productItemList yields null here, and the let below then binds nothing.
        val productItem = afterSalesInfo.productItemList?.get(position)

        productItem?.let { item->
            val currency = AppConfig.currency
            val context = holder.itemView.context

            // productType 2 is the package case; if productExtension is null, no goods view is
            // added at all.
            if (item.productType == 2){
                item.productExtension?.let {
                    // Inflated against goods_container_view for its layout params but not
                    // attached; it is added only after its package rows are filled.
                    val oneView = LayoutInflater.from(context).inflate(R.layout.item_after_sale_status_list_goods,holder.itemView.findViewById(id.goods_container_view),false)
                    val ll_apply_package_container = oneView.findViewById<LinearLayout>(R.id.ll_apply_package_container)
                    val detailProduct = DetailProduct(
                        item.applyNum,
                        item.productName,
                        item.productMainImage,
                        item.productAttribute,
                        item.unitPrice
                    )
                    bindProductView(detailProduct,oneView,true,context)
                    // One bottom row per package item shows its skuProductName and "x" quantity,
                    // with a dp_7 top margin and no side margins.
                    it.forEach {
                        val bottomView = LayoutInflater.from(context).inflate(R.layout.after_sales_list_package_bottom,oneView.findViewById(id.ll_apply_package_container),false)
                            .findViewById<PersonalItemView>(R.id.after_list_package_bottom)
                        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            this.topMargin = context.resources.getDimensionPixelOffset(R.dimen.dp_7)
                            this.leftMargin = 0
                            this.rightMargin = 0
                        }
                        bottomView.layoutParams = layoutParams
                        bottomView.setLeftText(it.skuProductName)
                        bottomView.setRightText("x "+it.packageItemQuantity)
                        // The PersonalItemView comes from inside its freshly inflated layout, so
                        // it already has a parent; without detaching it first, addView would throw
                        // IllegalStateException.
                        if (bottomView.parent != null){
                            (bottomView.parent as ViewGroup).removeView(bottomView)
                        }
                        ll_apply_package_container.addView(bottomView)
                    }
                    holder.itemView.findViewById<LinearLayout>(id.goods_container_view).addView(oneView)
                }
            }else{
                // A non-package item gets one goods view, added before binding, with no package
                // rows.
                val containerView = LayoutInflater.from(context).inflate(R.layout.item_after_sale_status_list_goods,holder.itemView.findViewById(id.goods_container_view),false)
                holder.itemView.findViewById<LinearLayout>(id.goods_container_view).addView(containerView)
                val detailProduct = DetailProduct(
                    item.applyNum,
                    item.productName,
                    item.productMainImage,
                    item.productAttribute,
                    item.unitPrice
                )
                bindProductView(detailProduct,containerView,false,context)
            }

            // A realityType of 1 or 2 hides the coupon, wallet and actual refund rows and the
            // goods divider. Any other value shows the actual refund, and the coupon and wallet
            // checks decide the other two rows.
            if (afterSalesInfo.realityType == 2 || afterSalesInfo.realityType == 1) {
                holder.itemView.findViewById<LinearLayout>(id.after_detail_coupon).visibility = View.GONE
                holder.itemView.findViewById<PersonalItemView>(id.after_detail_wallet).visibility = View.GONE
                holder.itemView.findViewById<PersonalItemView>(id.after_detail_actual_refund).visibility = View.GONE
                holder.itemView.findViewById<View>(id.after_detail_goods_line).visibility = View.GONE
            } else {
                holder.itemView.findViewById<PersonalItemView>(id.after_detail_actual_refund).setRightText("$currency${afterSalesInfo.realityAmount}")

                // The coupon row is shown when at least one of the four refunded coupon IDs is
                // non-zero. Its click listener gets action 1, the context and the adapter.
                if (afterSalesInfo.refundPlatformCouponId != 0 || afterSalesInfo.refundPlatformFreightCouponId != 0 || afterSalesInfo.refundSellerCouponId != 0 || afterSalesInfo.refundSellerFreightCouponId != 0) {
                    holder.itemView.findViewById<LinearLayout>(id.after_detail_coupon).visibility = View.VISIBLE
                    holder.itemView.findViewById<LinearLayout>(id.after_detail_coupon).setOnClickListener(ActionClickListener(1,context,this))
                } else {
                    holder.itemView.findViewById<LinearLayout>(id.after_detail_coupon).visibility = View.GONE
                }

                //钱包
                val sellerWalletPrice = afterSalesInfo.realitySellerWallet ?: BigDecimal(0)
                // A null wallet amount counts as zero, so a seller amount of 1.50 with a null
                // platform amount sums to 1.50.
                val platformWalletPrice = afterSalesInfo.realityCommonWallet ?: BigDecimal(0)

                val realX = AppInfoUtils.formatAmount(sellerWalletPrice.add(platformWalletPrice))
                // The formatted sum is parsed back and checked with compareTo, which ignores
                // scale, so 0.00 counts as zero and hides the wallet row. equals would treat 0.00
                // and 0 as different.
                if (BigDecimal(realX).compareTo(BigDecimal.ZERO) != 0){
                    holder.itemView.findViewById<PersonalItemView>(id.after_detail_wallet).setRightText("$currency $realX")
                }else{
                    holder.itemView.findViewById<PersonalItemView>(id.after_detail_wallet).visibility = View.GONE
                }

            }
        }
    }
}
