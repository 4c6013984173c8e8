/*
 * Binds each order-confirmation product row from a CartSKU: the image, attributes, real price, an
 * original price shown only when it differs, and the quantity with its unit. For package products
 * it also shows a label and adds one child row per package item. Every item is cast to CartSKU, so
 * the list must hold only CartSKU objects.
 */
package com.transsion.shopnc.order.confirm

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.cart.CartSKU
import com.github.renvivia.impl.plugins.bmp.a_2
import imageloader.ImageLoader
import app.util.AppInfoUtils
import unnamed.StringUtils
import java.math.BigDecimal

open class OrderConfirmAdapter(list: MutableList<*>?) : BaseQuickAdapter<Any?, BaseViewHolder>(
    R.layout.item_order_confirm_product_old, list
) {
     override fun convert(helper: BaseViewHolder, item: Any?) {
        val detail = item as CartSKU
        val image: ImageView = helper.getView<View?>(R.id.iv_goods_img) as ImageView
        val imageUrl = detail.mainImage
        // Options built from the dp_8 size and the placeholder drawable are applied to the request
        // before mainImage is loaded into the view.
        val options = StringUtils.applyRequestTransform(
            image.context.resources.getDimensionPixelSize(R.dimen.dp_8), a_2.b(
                R.mipmap.placeholder,
                R.mipmap.placeholder
            ), true
        )
        val requestBuilder = ImageLoader.with(image).load(imageUrl)
        requestBuilder.applyOptions(options)
        requestBuilder.into(image)
        helper.setText(R.id.sku_name, detail.productAttributeValue)
        com.transsion.shopnc.utils.ToastUtils.setPriceText(
            helper.getView<View?>(R.id.tvPrice) as TextView,
            detail.unitRealPrice,
            R.dimen.dp_10
        )
        // This holds unitRealPrice minus originPrice, and stays 0 when either string is empty. For
        // example, 90 and 100 give -10, which is nonzero, so the original price is shown. Equal
        // prices give zero and the view is hidden.
        var tax = BigDecimal(0)
        if (!TextUtils.isEmpty(detail.unitRealPrice) && !TextUtils.isEmpty(
                detail.originPrice
            )
        ) {
            tax = BigDecimal(
                detail.unitRealPrice
            ).subtract(BigDecimal(detail.originPrice))
        }
        if (!AppInfoUtils.isZeroAmount(tax)) {
            // Passing true to setGone shows the view, and the formatted originPrice is then
            // written into it.
            helper.setGone(R.id.tvOriginalPrice, true)
            com.transsion.shopnc.utils.ToastUtils.setOriginalPriceText(
                helper.getView<View?>(R.id.tvOriginalPrice) as TextView,
                com.transsion.shopnc.utils.ToastUtils.formatPrice(detail.originPrice)
            )
        } else {
            helper.setGone(R.id.tvOriginalPrice, false)
        }
        // No space is added before the unit, so a count of 3 with unit "pcs" shows "x 3pcs".
        helper.setText(R.id.pcsTv, "x " + detail.productCount + detail.unitName)

        val frameLayout: TextView = helper.itemView.findViewById<TextView>(R.id.labeled)
        val relativeLayout = helper.getView<LinearLayout>(R.id.container)
        // Rows are recycled, so children from a previous binding are cleared first; otherwise
        // package items would pile up across bindings.
        relativeLayout.removeAllViews()
        // Product type 2 shows the package label and the package-style name; other types hide the
        // label and set the plain name.
        if (detail.productType == 2) {
            frameLayout.visibility = View.VISIBLE
            com.transsion.shopnc.utils.ToastUtils.setPackageProductName(
                mContext,
                helper.getView<View?>(R.id.tv_goods_name) as TextView,
                detail.productName
            )
            val packageItemList = detail.packageItemList
            if (packageItemList != null && packageItemList.size > 0) {
                // Each package item gets its own inflated child view holding its name and "x
                // quantity", appended in list order. A null or empty list adds nothing.
                for (i in packageItemList.indices) {
                    val item = packageItemList.get(i)
                    val packageItemChild = LayoutInflater.from(relativeLayout.context)
                        .inflate(R.layout.cart_package_item_view, relativeLayout, false)
                    val packageItemName =
                        packageItemChild.findViewById<TextView>(R.id.name_tv)
                    packageItemName.text = item.skuProductName
                    val countTv = packageItemChild.findViewById<TextView>(R.id.tvNum)
                    val packageItemNum = item.packageItemQuantity
                    countTv.text = "x $packageItemNum"
                    relativeLayout.addView(packageItemChild)
                }
            }
        } else {
            frameLayout.visibility = View.GONE
            helper.setText(R.id.tv_goods_name, detail.productName)
        }
    }
}
