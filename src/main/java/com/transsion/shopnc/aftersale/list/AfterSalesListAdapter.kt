/*
 * Binds each list entry, one seller's Items, into a row with the seller name and one inflated
 * content view per product in orderItemList. Each product view loads its main image with a
 * placeholder and shows an apply button, quantity, price and attribute. Single and ordinary
 * products then get a plain title. Package products get a package title plus one sub-row per
 * package item. Clicks on the apply button and on the item body both go to one
 * OnItemSingleChildClickListener supplied from outside.
 */
package com.transsion.shopnc.aftersale.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.ImageViewLoader
import com.transsion.shopnc.utils.ToastUtils
import com.transsion.shopnc.widget.PersonalItemView

import imageloader.ImageLoader

import kotlinx.coroutines.b0_2

import observers.OnItemSingleChildClickListener

import unnamed.StringUtils

class AfterSalesListAdapter :
    BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_after_sale_list) {
        /**
         * The setter is private, so the listener can only be assigned through
         * setOnItemSingleChildClickListener.
         */
        var onItemSingleChildClickListener: OnItemSingleChildClickListener? = null
            private set
    fun setOnItemSingleChildClickListener(onItemSingleChildClickListener: OnItemSingleChildClickListener) {
        this.onItemSingleChildClickListener = onItemSingleChildClickListener
    }

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // A null item is skipped, while a non-null item that is not an Items makes the cast throw
        // ClassCastException.
        val items = item as Items? ?: return
        if (b0_2.v(items.orderItemList)) {
            return
        }
        val itemNo = helper.getView<TextView>(R.id.tvAfterSalesItemNo)
        val contentContainer = helper.getView<LinearLayout>(R.id.llAfterSalesListContent)
        // Row views are recycled, so old product views are cleared before new ones are added for
        // this seller.
        contentContainer.removeAllViews()
        itemNo.text = items.sellerName
        items.orderItemList?.run {
            // Inflates against contentContainer without attaching, so each product view gets that
            // container's layout params before it is added below.
            forEachIndexed { _, data ->
                val contentView = LayoutInflater.from(this@AfterSalesListAdapter.mContext).inflate(R.layout.item_after_sale_list_content, contentContainer, false)
                val tvApply = contentView.findViewById<TextView>(R.id.tvAfterSalesItemApply)

                val llPackageItem = contentView.findViewById<LinearLayout>(R.id.ll_package_container)
                val imageView = contentView.findViewById<ImageView>(R.id.ivAfterSalesItemShopImage)
                val avatarUrl = data.productMainImage
                val cornerRadius = imageView.context.resources.getDimensionPixelSize(R.dimen.dp_8)
                val options = ImageViewLoader.options(R.mipmap.placeholder, R.mipmap.placeholder)
                val replyIcon = StringUtils.applyRequestTransform(cornerRadius, options, true)
                val request = ImageLoader.with(imageView).load(avatarUrl)
                request.applyOptions(replyIcon)
                request.into(imageView)
                // The button shows only when isApply is true and canApplyProductCount is positive.
                // With a count of 0 it becomes INVISIBLE, keeping its space rather than
                // collapsing.
                if (data.isApply && data.canApplyProductCount > 0) {
                    tvApply.isVisible = true
                } else {
                    tvApply.isInvisible = true
                }
                // Both listeners pass the clicked view and the same data, so the receiver tells an
                // apply tap from a body tap by the view.
                tvApply.setOnClickListener {
                    onItemSingleChildClickListener?.onItemSingleChildClick(tvApply, data)
                }
                contentView.findViewById<ConstraintLayout>(R.id.clAfterSalesItem).setOnClickListener {
                    onItemSingleChildClickListener?.onItemSingleChildClick(it, data)
                }
                // For example, canApplyProductCount 3 renders as "x 3".
                contentView.findViewById<TextView>(R.id.tvAfterSalesItemShopNum).text = "x ${data.canApplyProductCount}"
                val tv = contentView.findViewById<View>(R.id.tv_after_list_price) as TextView
                ToastUtils.setPriceText(tv, "${data.realAmount}", R.dimen.sp_10)
                contentView.findViewById<TextView>(R.id.tv_attr).text = "${data.productAttribute}"
                //次商品是单独加入的购物车，直接设置标题信息
                if (data.productType == 0 || data.productType == 1) {
                    contentView.findViewById<View>(R.id.tv_after_sale_package).visibility =
                        View.GONE
                    contentView.findViewById<TextView>(R.id.tvAfterSalesItemShopName).text =
                        data.productName
                    contentContainer.addView(contentView)
                    return@forEachIndexed
                }
                // Any other productType continues only when a packageItemList is present.
                if (data.packageItemList == null) {
                    return@forEachIndexed
                }
                val packageList = data.packageItemList

                //当前商品是套餐商品
                contentView.findViewById<View>(R.id.tv_after_sale_package).visibility =
                    View.VISIBLE
                ToastUtils.setPackageTitle(
                    this@AfterSalesListAdapter.mContext, contentView.findViewById<View>(
                        R.id.tvAfterSalesItemShopName
                    ) as TextView, data.productName
                )

                packageList?.run {
                    forEachIndexed { inIndex, packageItem ->

                        val viewPackageItem =
                            LayoutInflater.from(mContext).inflate(R.layout.after_sales_list_package_bottom, llPackageItem, false)
                                .findViewById<PersonalItemView>(R.id.after_list_package_bottom)
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each package row spans
                        // the width, wraps its height and is spaced by a dp_7 bottom margin.
                        val layoutParams = LinearLayout.LayoutParams(-1, -2)
                        layoutParams.bottomMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_7)
                        viewPackageItem.layoutParams = layoutParams
                        viewPackageItem.setLeftText(packageItem.skuProductName)
                        val rightText = "x " + packageItem.packageItemQuantity
                        viewPackageItem.setRightText(rightText)
                        // findViewById can return a child of the inflated root that already has a
                        // parent, and detaching it first keeps addView from throwing
                        // IllegalStateException.
                        if (viewPackageItem.parent != null) {
                            (viewPackageItem.parent as ViewGroup).removeView(viewPackageItem)
                        }
                        llPackageItem.addView(viewPackageItem)
                    }
                }
                // The package product view is added only after all its package rows are filled in.
                contentContainer.addView(contentView)
            }
        }
    }
}
