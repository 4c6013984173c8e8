/*
 * Binds a package entry in the cart. It first runs the parent's SKU binding through
 * renderCartItem, then fills in the package-specific parts: image, indented name, purchase limit
 * and the list of contained items. The item must be a CartSkuGroupItem. Taps on the image go to
 * the parent's onClick.
 */
package com.transsion.shopnc.cart

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2
import unnamed.StringUtils

class PackageViewHolder(
    itemView: View,
    cartActionListener: CartMarker
) : SKUViewHelder(itemView, cartActionListener) {

    override fun bindItem(item: CartItemTyped) {
        item as CartSkuGroupItem
        renderCartItem(item)
        val item1 = getView(R.id.iv_goods_img) as ImageView
        item1.setOnClickListener(this)
        val sku = item.cartSKU
        a_2.k(
            item1,
            sku.mainImage,
            StringUtils.applyRequestTransform(
                item1.context.resources.getDimensionPixelSize(R.dimen.dp_8),
                a_2.b(R.mipmap.placeholder, R.mipmap.placeholder),
                true
            ),
            item1
        )
        val tvGoodsName = itemView.findViewById<TextView>(R.id.sku_name)
        val span = SpannableStringBuilder(sku.productName)
        // The span indents only the first line of the name, by dp_50. Lines after it start at the
        // left edge, because the rest margin is 0.
        span.setSpan(
            LeadingMarginSpan.Standard(
                tvGoodsName.context.resources.getDimensionPixelOffset(
                    R.dimen.dp_50
                ), 0
            ), 0, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvGoodsName.text = span

        // confineCount: 限购数量
        val tvManQty = getView(R.id.tvManQty) as TextView
        // The limit line is set only while the view is hidden and confineCount is positive. For
        // example, a limit of 5 shows the "maximum" string, then 5, then the "pcs" string.
        if (tvManQty.visibility == View.GONE && sku.confineCount > 0) {
            tvManQty.visibility = View.VISIBLE
            tvManQty.text = itemView.context.getString(R.string.maximum) + sku.confineCount + itemView.context.getString(R.string.pcs)
        }
        val llPackage = getView(R.id.llPackage) as LinearLayout
        // Old child rows are cleared first, since the holder is reused. A null package list
        // returns right after, which leaves the container empty.
        llPackage.removeAllViews()
        val packageList = sku.packageItemList ?: return
        for (remoteViews in packageList) {
            val view1 = LayoutInflater.from(llPackage.context)
                .inflate(R.layout.cart_package_item_view, llPackage, false)
            view1.findViewById<TextView>(R.id.name_tv).text = remoteViews.skuProductName
            // Each package item adds one inflated row showing its name and its quantity, for
            // example "x 3" for a quantity of 3.
            view1.findViewById<TextView>(R.id.tvNum).text = "x ${remoteViews.packageItemQuantity}"
            llPackage.addView(view1)
        }
    }

}
