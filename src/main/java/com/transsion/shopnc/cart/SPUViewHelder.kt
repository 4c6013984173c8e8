/*
 * Binds the cart row that shows one SPU's image and name, storing its CartSKU in itemView.tag for
 * the click handler. The delete icon opens a confirm dialog whose Yes button calls deleteSpu for
 * that shop and SPU, then logs a delete event for each SKU of that SPU in the shop. Tapping the
 * image or name opens the goods detail for the SKU and logs an SPU click. The listener must be a
 * CartFragment, as both branches cast it.
 */
package com.transsion.shopnc.cart

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.egatee.store.R
import com.facebook.login.widget.k_2
import com.github.renvivia.impl.plugins.bmp.a_2
import dialog.AlertDialogBuilder
import imageloader.ImageLoader
import unnamed.StringUtils
import tracking.AthenaTracker

class SPUViewHelder(itemView: View, cartActionListener: CartMarker) : BaseCartViewHolder(itemView), View.OnClickListener {
    private val actionListener: CartMarker = cartActionListener

    init {
        getView(R.id.iv_goods_img).setOnClickListener(this)
        getView(R.id.tv_goods_name).setOnClickListener(this)
        getView(R.id.ivDelete).setOnClickListener(this)
    }

    override fun bindItem(item: CartItemTyped) {
        // Any item other than a CartSkuFooterItem makes this cast throw.
        item as CartSkuFooterItem
        if (item.selected) {
            itemView.alpha = 1f
        } else {
            itemView.alpha = 0.7f
        }

        val cartSku = item.cartSKU
        itemView.tag = cartSku

        val imageView = (getView(R.id.iv_goods_img) as ImageView)
        // The dp_8 dimension is converted to pixels before being passed as the radius for the
        // image request.
        val radius = imageView.context.resources.getDimensionPixelSize(R.dimen.dp_8)
        val options = StringUtils.applyRequestTransform(radius, a_2.b(R.mipmap.placeholder, R.mipmap.placeholder), true)
        val request = ImageLoader.with(imageView).url(cartSku.mainImage)
        request.apply(options)
        request.into(imageView)
        setStrikeableText(R.id.tv_goods_name, cartSku.productName, false)
    }


    override fun onClick(v: View) {
        val sku = (itemView.tag as? CartSKU)?: return
        when(v.id) {
            R.id.ivDelete -> {

                val shopId = sku.sellerId
                val spuId = sku.productSpuId
                (actionListener as CartFragment).apply {
                    val dialog = AlertDialogBuilder(requireContext(), 0)
                        .create(getString(R.string.are_you_sure_to_delete_it), getString(R.string.yes), getString(R.string.no)) {
                            deleteSpu(shopId, spuId)
                        }
                    dialog.setCancelOnClickListener { dialog.dismiss() }
                    // The delete events below are logged right after the dialog opens, not in the
                    // Yes callback, so they are sent whatever the user chooses.
                    dialog.show()
                    // Report a delete event for every SKU of this SPU in the shop
                    val cartItems = (viewModel as CartViewModel).cartItems
                    cartItems?.forEach { shopCartItem ->
                        if (shopCartItem != null && TextUtils.equals(shopId, shopCartItem.sellerId)) {
                            shopCartItem.cartList?.forEach { cartSku ->
                                if (cartSku != null && TextUtils.equals(cartSku.productSpuId, spuId)) {
                                    CartAthenaHelper.deleteSku(cartSku.productCount, cartSku.productSkuId, "normal", "SPU")
                                }
                            }
                        }
                    }
                }
            }

            R.id.iv_goods_img, R.id.tv_goods_name -> {
                (actionListener as CartFragment).apply {
                    val spuId = sku.productSpuId
                    val skuId = sku.productSkuId
                    k_2.openGoodsDetailBySku(requireContext(), spuId, skuId)
                    AthenaTracker.track("cart", "CartSpuClick") {
                        put("spuId", sku.productSpuId)
                        put("spuName", sku.productName)
                    }
                }
            }
        }
    }
}
