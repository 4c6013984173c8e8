/*
 * Binds each cell of the top-seller goods grid, setting a rounded image and a formatted price,
 * then records a product exposure. The constructor values are forwarded to HomeTracker as given,
 * with null ids replaced by empty strings. No product name text is set here, so the cell shows
 * only what its layout and these two views provide.
 */
package com.transsion.shopnc.home.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2
import com.transsion.shopnc.home.GoodsSaleTopList
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeTracker
import config.AppConfig
import imageloader.ImageLoader
import unnamed.StringUtils

class SellerTopGoodsChildAdapter(
    private val moduleId: String?,
    private val subModuleId: String?,
    private val moduleName: String,
    private val moduleType: String
) :
    BaseQuickAdapter<GoodsSaleTopList, BaseViewHolder>(R.layout.item_home_pop_seller_top_goods_child) {
    override fun convert(helper: BaseViewHolder, product: GoodsSaleTopList?) {
        // A null item leaves the cell untouched, keeping whatever a previous bind set.
        product?.let { data ->
            val ivHomePopSellerTopGoods = helper.getView<ImageView>(R.id.ivHomePopSellerTopGoods)
            // Options are built from the dp_8 dimension in pixels and the placeholder mipmap, then
            // applied before into() starts the load.
            val requestOptions = StringUtils.applyRequestTransform(ivHomePopSellerTopGoods.context.resources.getDimensionPixelSize(
                    R.dimen.dp_8), a_2.b(
                R.mipmap.placeholder,
                R.mipmap.placeholder), true)
            val request = ImageLoader.with(ivHomePopSellerTopGoods).load(data.mainImage ?:"")
            request.apply(requestOptions)
            request.into(ivHomePopSellerTopGoods)
            val tvHomePopSellerTopGoodsPrice = helper.getView<TextView>(R.id.tvHomePopSellerTopGoodsPrice)
            // An empty or null showPrice sets empty text, which clears any price left by a
            // recycled cell. Otherwise StringUtils combines the currency symbol, a space character
            // and the price.
            tvHomePopSellerTopGoodsPrice.text = if (!TextUtils.isEmpty(data.showPrice)) StringUtils.appendStringCharWrapped(
                StringBuilder(), AppConfig.currencySymbol, ' ', data.showPrice ?: "").toString() else ""
            // Fires on every convert, so a cell that scrolls out and back is reported again. The
            // labels come straight from the constructor, for example "topSeller" and "21" from
            // SellerTopDelegateAdapter.
            HomeTracker.trackProductExposure(HomeFragment.currentPageName, HomeFragment.currentPageId, moduleId ?: "", moduleName, moduleType,
                subModuleId ?: "", moduleType, data.spuId ?: "", data.skuId ?: "")
        }
    }

}
