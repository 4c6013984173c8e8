/*
 * Binds each after-sales request record into one list row. The header shows the refund number,
 * status name, status description and a type icon chosen from realityType, plus a cancel button
 * shown only for status 1. Below the header, one goods row per entry in productItemList is
 * inflated into llAfterSalesItemPackageInfo. Product types 0 and 1 get a plain goods row. Type 2
 * gets a package row with one sub-row per package entry. Cancel and product-image clicks are
 * passed to the listener set through setOnItemSingleChildClickListener, and they do nothing while
 * it is null.
 */
package com.transsion.shopnc.aftersale.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.observers.AfterSalesStatusClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.R.id
import com.transsion.shopnc.utils.ToastUtils
import com.transsion.shopnc.widget.PersonalItemView

class AfterSalesStatusListAdapter : BaseQuickAdapter<AfterSalesStatus, BaseViewHolder>(R.layout.item_after_sale_status_list) {

    /**
     * Stays null until setOnItemSingleChildClickListener is called, because the private setter
     * blocks assignment from outside the class.
     */
    var onItemSingleChildClickListener: AfterSalesStatusClickListener? = null
        private set

    fun setOnItemSingleChildClickListener(onItemSingleChildClickListener: AfterSalesStatusClickListener) {
        this.onItemSingleChildClickListener = onItemSingleChildClickListener
    }

    /**
     * BaseQuickAdapter calls this for each bound position. A null item returns at once, so the row
     * keeps whatever views the previous bind left.
     */
    override fun convert(helper: BaseViewHolder, item: AfterSalesStatus?) {
        item ?: return

        val tvAfterSalesType: TextView = helper.getView(R.id.tvAfterSalesItemShopNo)
        val tvAfterSalesItemType: TextView = helper.getView(R.id.tvAfterSalesItemType)
        val ivAfterSalesItemType: ImageView = helper.getView(R.id.ivAfterSalesItemType)
        val llAfterSalesItemPackageInfo: LinearLayout = helper.getView(R.id.llAfterSalesItemPackageInfo)
        val tvAfterSalesItemStatus: TextView = helper.getView(R.id.tvAfterSalesItemStatus)
        val tvAfterSalesItemStatusContent: TextView = helper.getView(R.id.tvAfterSalesItemStatusContent)
        val tvAfterSalesItemCancelOrder: TextView = helper.getView(R.id.tvAfterSalesItemCancelOrder)
        // Recycled holders still hold the goods rows of the item bound before. Without this clear,
        // rows would pile up each time the holder is reused.
        llAfterSalesItemPackageInfo.removeAllViews()
        tvAfterSalesItemStatus.text = item.processInfo.processName
        tvAfterSalesItemStatusContent.text = item.processInfo.description
        // This is the bare refund number. For realityType 1, 2 or 3 the when below replaces it
        // with the No_dot string plus the number. Other values keep the bare number and keep the
        // icon the recycled view already had.
        tvAfterSalesType.text = item.refundNo
        // The click listener below is attached for every status. A GONE view takes no clicks, so
        // in practice only status 1 can cancel.
        tvAfterSalesItemCancelOrder.visibility = if (item.status == 1) View.VISIBLE else View.GONE
        tvAfterSalesItemCancelOrder.setOnClickListener {
            onItemSingleChildClickListener?.onCancelClick(item)
        }
        when (item.realityType) {
            1 -> {
                ivAfterSalesItemType.setImageResource(R.mipmap.ic_repair_goods)
                tvAfterSalesType.text = mContext.getString(R.string.No_dot) + item.refundNo
            }
            2 -> {
                ivAfterSalesItemType.setImageResource(R.mipmap.ic_exchange_goods)
                tvAfterSalesType.text = mContext.getString(R.string.No_dot) + item.refundNo
            }
            3 -> {
                ivAfterSalesItemType.setImageResource(R.mipmap.ic_return_of_goods)
                tvAfterSalesType.text = mContext.getString(R.string.No_dot) + item.refundNo
            }
        }
        tvAfterSalesItemType.text = "${item.realityTypeName}"
        // A null list adds no rows. Any productType other than 0, 1 or 2 matches no branch and is
        // silently skipped.
        item.productItemList?.forEachIndexed { index, productItem ->
            when (productItem.productType) {
                0, 1 -> {
                    val view = LayoutInflater.from(mContext).inflate(R.layout.item_after_sale_status_list_goods, llAfterSalesItemPackageInfo, false)
                    val ivSelectAfterSalesGoodsImage: ImageView = view.findViewById(R.id.ivAfterSalesItemShopImage)
                    val tvSelectAfterSalesGoodsName: TextView = view.findViewById(R.id.tvAfterSalesItemShopName)
                    val tvAfterSalesPackageNum: TextView = view.findViewById(R.id.tvAfterSalesItemShopNum)

                    val productMainImage = productItem.productMainImage

                    ToastUtils.loadImage(ivSelectAfterSalesGoodsImage, productMainImage)

                    tvSelectAfterSalesGoodsName.text = productItem.productName
                    // Ordinary goods show their unit price at sp_14, while package rows use sp_10.
                    ToastUtils.setPriceText(view.findViewById<TextView>(R.id.tvSelectAfterSalesGoodsPrice), productItem.unitPrice.toString(), R.dimen.sp_14)
                    tvAfterSalesPackageNum.text = "x ${productItem.applyNum}"
                    view.findViewById<TextView>(R.id.tv_attr).text = productItem.productAttribute
                    // Both branches share one layout, so the package label must be hidden here and
                    // shown in the type-2 branch.
                    view.findViewById<TextView>(R.id.tv_after_sale_package).visibility = View.GONE
                    ivSelectAfterSalesGoodsImage.setOnClickListener {
                        onItemSingleChildClickListener?.onItemClick(productItem)
                    }
                    llAfterSalesItemPackageInfo.addView(view)

                }
                // A type-2 product with a null productExtension adds no row at all, not even its
                // header.
                2 -> {
                    // Package items are only shown when their contents are known
                    productItem.productExtension?.let { productExtension ->
                        val view = LayoutInflater.from(mContext).inflate(R.layout.item_after_sale_status_list_goods, llAfterSalesItemPackageInfo, false)
                        val ivSelectAfterSalesGoodsImage: ImageView = view.findViewById(R.id.ivAfterSalesItemShopImage)
                        val tvSelectAfterSalesGoodsName: TextView = view.findViewById(R.id.tvAfterSalesItemShopName)
                        val tvAfterSalesPackageNum: TextView = view.findViewById(R.id.tvAfterSalesItemShopNum)
                        val llApplyPackageContainer: LinearLayout = view.findViewById(R.id.ll_apply_package_container)
                        val productMainImage = productItem.productMainImage

                        ToastUtils.loadImage(ivSelectAfterSalesGoodsImage, productMainImage)
                        ToastUtils.setPackageProductName(mContext, tvSelectAfterSalesGoodsName, productItem.productName)
                        ToastUtils.setPriceText(view.findViewById(R.id.tvSelectAfterSalesGoodsPrice), productItem.unitPrice.toString(), R.dimen.sp_10)
                        tvAfterSalesPackageNum.text = "x ${productItem.applyNum}"
                        view.findViewById<TextView>(R.id.tv_after_sale_package).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.tv_attr).text = productItem.productAttribute
                        // Each extension entry becomes one sub-row. For example, an entry with
                        // quantity 3 shows its sku name on the left and "x 3" on the right.
                        productExtension.forEach {
                            // inflate with attachToRoot false returns the layout's root, and
                            // findViewById takes only the PersonalItemView from inside it. If that
                            // view is not the root, it still has that root as its parent.
                            val applyPackage = LayoutInflater.from(mContext).inflate(R.layout.after_sales_list_package_bottom, view.findViewById<LinearLayout>(id.ll_apply_package_container), false).findViewById<PersonalItemView>(R.id.after_list_package_bottom)
                            applyPackage.setLeftText(it.skuProductName)
                            applyPackage.setRightText("x ${it.packageItemQuantity}")
                            // addView throws if the child already has a parent, so the item view
                            // is detached from its inflated root before being added.
                            if (applyPackage.parent != null) {
                                val parent = applyPackage.parent as ViewGroup
                                parent.removeView(applyPackage)
                            }
                            llApplyPackageContainer.addView(applyPackage)
                        }
                        llAfterSalesItemPackageInfo.addView(view)
                    }
                }
            }
        }

    }
}
