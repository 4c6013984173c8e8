/*
 * Binds an invalid cart row for a package product: it runs the shared invalid-item binding from
 * the parent, then refills the dimmed container with one inflated row per package item, showing
 * its name and "x quantity". The parent's bindItem, which sets sku_name, is not called here.
 */
package com.transsion.shopnc.cart

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.egatee.store.R

/**
 * Description ： 配件失效商品
 */
class CartInvalidPackageViewHolder(view: View, cartActionListener: CartMarker) :
    CartInvalidViewHolder(view, cartActionListener) {

    override fun bindItem(item: CartItemTyped) {
        val cartInvalidItem = item as CartSkuItem
        super.bindInvalidItem(cartInvalidItem)
        val containerView = getView(R.id.container) as LinearLayout
        // This alpha stacks with the 0.7 alpha that bindInvalidItem sets on the whole row.
        containerView.alpha = 0.6f
        // Holders are recycled, so old package rows are cleared before the new ones are added.
        containerView.removeAllViews()
        val packageItemList = cartInvalidItem.cartSKU.packageItemList
        if (packageItemList != null) {
            for (packageItem in packageItemList) {
                val itemView = LayoutInflater.from(containerView.context)
                    .inflate(R.layout.cart_package_item_view, containerView, false)
                itemView.findViewById<TextView>(R.id.name_tv).text = packageItem.skuProductName
                itemView.findViewById<TextView>(R.id.tvNum).text = "x " + packageItem.packageItemQuantity
                containerView.addView(itemView)
            }
        }
    }
}
