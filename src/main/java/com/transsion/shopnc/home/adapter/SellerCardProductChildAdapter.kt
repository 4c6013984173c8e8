/*
 * Binds each cell of a seller card's product grid, setting a rounded image, the product name and a
 * formatted price. Every bound cell records a product exposure. The module and sub-module ids come
 * from the constructor and are sent as empty strings when null.
 */
package com.transsion.shopnc.home.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeGoodsData
import com.transsion.shopnc.home.HomeTracker
import config.AppConfig
import imageloader.ImageLoader
import unnamed.StringUtils

class SellerCardProductChildAdapter(private val moduleId: String?, private val subModuleId: String?) :
    BaseQuickAdapter<HomeGoodsData, BaseViewHolder>(R.layout.item_home_pop_seller_card_goods_child) {
    override fun convert(helper: BaseViewHolder, product: HomeGoodsData?) {
        // A null product leaves the cell exactly as it was, including any text from a previous
        // bind.
        product?.let { data ->
            val ivHomePopSellerCardGoods = helper.getView<ImageView>(R.id.ivHomePopSellerCardGoods)
            // Options are built from the dp_8 dimension in pixels and the placeholder mipmap, then
            // applied before into() loads the image.
            val requestOptions = StringUtils.applyRequestTransform(ivHomePopSellerCardGoods.context.resources.getDimensionPixelSize(
                    R.dimen.dp_8), a_2.b(
                R.mipmap.placeholder,
                R.mipmap.placeholder), true)
            val request = ImageLoader.with(ivHomePopSellerCardGoods).load(data.mainImage ?: "")
            request.apply(requestOptions)
            request.into(ivHomePopSellerCardGoods)
            helper.setText(R.id.tvHomePopSellerCardGoodsName, data.productName)
            // An empty or null showPrice sets empty text, which also clears a price left by a
            // recycled cell. Otherwise StringUtils combines AppConfig.currencySymbol, a space
            // character and the price.
            helper.setText(R.id.tvHomePopSellerCardGoodsPrice, if (!TextUtils.isEmpty(data.showPrice)) StringUtils.appendStringCharWrapped(
                StringBuilder(), AppConfig.currencySymbol, ' ', data.showPrice ?: "").toString() else "")
            // Runs on every convert call, so scrolling a cell out and back records it again.
            // "shopCard" and "18" match the parent card's labels.
            HomeTracker.trackProductExposure(HomeFragment.currentPageName, HomeFragment.currentPageId, moduleId ?: "",
                "shopCard", "18", subModuleId ?: "", data.productName ?: "", data.spuId ?: "", data.skuId ?: "")
        }
    }

}
