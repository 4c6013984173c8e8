/*
 * Binds each CartSKU to one item_remove_product row. The row shows an image with a placeholder,
 * the name, the spec and the real unit price. When it differs, the original price is also shown,
 * struck through. The row ends with the count and unit.
 */
package com.transsion.shopnc.order.confirm

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.ImageViewLoader
import com.transsion.shopnc.cart.CartSKU
import com.transsion.shopnc.utils.ToastUtils
import imageloader.ImageLoader
import app.util.AppInfoUtils
import java.math.BigDecimal

class RemoveProductAdapter :
    BaseQuickAdapter<CartSKU, BaseViewHolder>(R.layout.item_remove_product) {
    /**
     * BaseQuickAdapter calls this once per row. A null item resets nothing, so a recycled row
     * keeps whatever it showed last.
     */
    public override fun convert(helper: BaseViewHolder, item: CartSKU?) {
        val ivItemProductImage = helper.getView<ImageView>(R.id.ivItemProductImage) as ImageView
        val tvItemProductName = helper.getView<TextView>(R.id.tvItemProductName) as TextView
        val tvItemSpec = helper.getView<TextView>(R.id.tvItemSpec) as TextView
        val tvItemProductPrice = helper.getView<TextView>(R.id.tvItemProductPrice) as TextView
        val tvItemProductUnderLinePrice =
            helper.getView<TextView>(R.id.tvItemProductUnderLinePrice) as TextView
        val tvItemProductCount = helper.getView<TextView>(R.id.tvItemProductCount) as TextView
        if (item != null) {
            ImageLoader.with(ivItemProductImage)
                .load(item.mainImage)
                .applyOptions(
                    ImageViewLoader.placeholderOptions(
                        R.mipmap.product_background_flow,
                        R.mipmap.product_background_flow
                    )
                )
                .into(ivItemProductImage)
            tvItemProductName.text = item.productName
            tvItemSpec.text = item.productAttributeValue
            tvItemProductPrice.text = ToastUtils.formatPrice(item.unitRealPrice)
            // Holds real minus original price. It stays zero when either string is empty, which
            // hides the original price. For example, 90 and 100 give -10, so 100 is shown struck
            // through. A non-numeric price string makes BigDecimal throw.
            var priceBig = BigDecimal(0)
            if (!TextUtils.isEmpty(item.unitRealPrice) && !TextUtils.isEmpty(item.originPrice)) {
                priceBig =
                    BigDecimal(item.unitRealPrice).subtract(BigDecimal(item.originPrice))
            }
            // The original price shows only when AppInfoUtils.isZeroAmount rejects the difference.
            // Otherwise the view is GONE, so it takes no space in the row.
            if (!AppInfoUtils.isZeroAmount(priceBig)) {
                tvItemProductUnderLinePrice.visibility = View.VISIBLE
                ToastUtils.setStrikeThroughText(
                    tvItemProductUnderLinePrice,
                    ToastUtils.formatPrice(item.originPrice)
                )
            } else {
                tvItemProductUnderLinePrice.visibility = View.GONE
            }
            // Count and unit are joined with no space, so 2 and "pcs" show as "x 2pcs".
            tvItemProductCount.text = "x " + item.productCount + item.unitName
        }
    }
}
