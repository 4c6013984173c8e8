/*
 * Binds a cart SKU that can no longer be bought. It picks a background from the item's selected
 * and editable flags, dims the row, and shows image, name, price and unit. It then logs one
 * exposure per SKU by finding it in the fragment's current invalidCartList and marking it in
 * CartAthenaHelper.pendingTrackingParams. The listener is cast to CartFragment both for that
 * lookup and for the delete dialog, so it must be that fragment.
 */
package com.transsion.shopnc.cart

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.egatee.store.R
import config.AppConfig
import imageloader.ImageLoader
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import unnamed.StringUtils

/**
 * 失效商品
 */
open class CartInvalidViewHolder(view: View, val cartActionListener: CartMarker) :
    BaseCartViewHolder(view), View.OnClickListener {

    /**
     * Set once per holder; onClick finds the bound item through itemView.tag.
     */
    init {
        getView(R.id.ivDelete).setOnClickListener(this)
    }

    override fun bindItem(item: CartItemTyped) {
        val cartVendorItem = item as CartSkuItem
        setStrikeableText(R.id.sku_name, cartVendorItem.cartSKU.productAttributeValue, false)
        bindInvalidItem(cartVendorItem)
    }

    fun bindInvalidItem(cartInvalidItem: CartSkuItem) {
        // onClick reads this tag to know which item the delete button belongs to.
        itemView.tag = cartInvalidItem
        val window = cartInvalidItem.selected
        val editable = cartInvalidItem.editable
        // Selected and editable gives all corners rounded with no divider; selected only gives top
        // corners with a divider; editable only gives bottom corners with no divider; neither
        // gives a flat colour with a divider.
        if (window && editable) {
            itemView.setBackgroundResource(R.drawable.cart_invalid_corners_bg)
            getView(R.id.viewLine).visibility = View.GONE
        } else if (window) {
            itemView.setBackgroundResource(R.drawable.cart_invalid_top_corners_bg)
            getView(R.id.viewLine).visibility = View.VISIBLE
        } else if (editable) {
            itemView.setBackgroundResource(R.drawable.cart_invalid_bottom_corners_bg)
            getView(R.id.viewLine).visibility = View.GONE
        } else {
            itemView.setBackgroundColor(
                itemView.context.resources.getColor(R.color.ceaeaea)
            )
            getView(R.id.viewLine).visibility = View.VISIBLE
        }
        itemView.setAlpha(0.7f)
        val iconView = getView(R.id.iv_goods_img) as ImageView
        //产品主图
        val sku = cartInvalidItem.cartSKU
        val imgUrl = sku.mainImage
        val options = com.github.renvivia.impl.plugins.bmp.a_2.b(R.mipmap.placeholder, R.mipmap.placeholder)
        val dimensionPixelSize = iconView.context.resources.getDimensionPixelSize(R.dimen.dp_8)
        // The dp_8 dimension in pixels is passed along with the placeholder options before the
        // image is loaded.
        val appliedOptions = StringUtils.applyRequestTransform(dimensionPixelSize, options, true)
        val glideRequest = ImageLoader.with(iconView).load(imgUrl)
        glideRequest.apply(appliedOptions)
        glideRequest.into(iconView)

        //产品名称
        val productName = sku.productName
        setStrikeableText(R.id.tv_goods_name, productName, false)

        //单个产品价格
        var goodsPrice = sku.price
        // An empty or null price shows nothing; otherwise the currency symbol, a space and the
        // price, for example "R 120".
        if (!TextUtils.isEmpty(goodsPrice)) {
            goodsPrice = "${AppConfig.currencySymbol} $goodsPrice"
        } else {
            goodsPrice = ""
        }
        setStrikeableText(R.id.tvPrice, goodsPrice, false)
        setStrikeableText(R.id.unit_tv, "/" + sku.unitName, false)


        val productSkuId = sku.productSkuId
        //失效商品曝光
        val fragment = cartActionListener as CartFragment

        // Reads the fragment's latest cart result to find this SKU's position among invalid items.
        val response = fragment.viewModel.cartLiveData.value
        val baseResponseBean = response?.data as BaseResponseBean<*>?
        val list = baseResponseBean?.data as CartDataBean?
        val invalidList = list?.invalidCartList
        if(invalidList == null) return
        // Each productSkuId is logged only once, so rebinding the same row while scrolling does
        // not log again.
        if(CartAthenaHelper.pendingTrackingParams[productSkuId] != null) return

        var item: CartSKU? = null
        val size = invalidList.size
        var index = 0
        // Linear search by productSkuId; index becomes the exposure position. If nothing matches,
        // item stays null and nothing is logged.
        while (index < size) {
            val skuItem = invalidList[index]
            var isFindSku = false
            if(skuItem != null){
                isFindSku = TextUtils.equals(productSkuId,skuItem.productSkuId)
            }
            if (isFindSku){
                item = skuItem
                break
            }
            index++
        }
        if(item != null){
            val productId = item?.productSkuId ?: ""
            val productCount = item?.productCount ?: 1

            // Marked before logging so later binds of this SKU return early above.
            CartAthenaHelper.pendingTrackingParams[productId] = productId
            //不可购买商品曝光
            CartAthenaHelper.skuBrowse(productId, productCount, index, "", "invalid goods")
        }

    }

    override fun onClick(v: View) {
        // Clicks on a row without a bound item are ignored.
        val bean = itemView.tag as? CartSkuItem ?: return
        val data = bean.cartSKU ?: return
        if (v.id == R.id.ivDelete) {
            val id = data.id
            val productSkuId = data.productSkuId
            val productCount = data.productCount
            (cartActionListener as CartFragment).confirmDelete(id)

            // The delete is logged as soon as the dialog opens, whether or not the user then
            // confirms.
            CartAthenaHelper.deleteSku(productCount, productSkuId, "invalid goods","SKU")
        }

    }
}
