/*
 * Binds the shop header row of the cart and handles its two inputs. bindItem stores the
 * ShopCartItem in itemView.tag, and both handlers read it back from there, so they do nothing
 * until a bind has run. A tap on the shop name passes the seller ids to g_2.j and logs a
 * distributor click. Lifting a finger on the shop checkbox asks the CartViewModel to set every SKU
 * of that shop to the opposite of the shop's current checked state. Both handlers cast the
 * listener to CartFragment.
 */
package com.transsion.shopnc.cart

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import com.egatee.store.R
import com.facebook.login.widget.g_2
import imageloader.ImageLoader
import tracking.AthenaTracker

/**
 * Lint is silenced because the checkbox gets a touch listener that never calls performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class SHOPViewHelder(itemView: View, cartActionListener: CartMarker) :
    BaseCartViewHolder(itemView), View.OnClickListener, View.OnTouchListener {
    private val actionListener: CartMarker = cartActionListener

    init {
        getView(R.id.tv_shop_name).setOnClickListener(this)
        (getView(R.id.shop_checkbox) as CheckBox).setOnTouchListener(this)
    }

    /**
     * Any item other than a ShopCartHeaderItem makes this cast throw.
     */
    override fun bindItem(item: CartItemTyped) {
        item as ShopCartHeaderItem
        itemView.tag = item.shopCartItem
        val shopCartItem = item.shopCartItem
        val sellerShop = shopCartItem.sellerShop
        setStrikeableText(R.id.tv_shop_name, sellerShop, false)
        // A shop that cannot be bought is dimmed to 0.7, shows its tip and has its checkbox
        // disabled. The checked state is set only in the buyable branch.
        if (shopCartItem.canBuy) {
            itemView.alpha = 1f
            setViewVisibility(R.id.tv_tip, View.GONE)
            (getView(R.id.shop_checkbox) as CompoundButton).isEnabled = true
            val checkedStatus: Boolean = shopCartItem.checkedStatus
            (getView(R.id.shop_checkbox) as CompoundButton).isChecked = checkedStatus
        } else {
            itemView.alpha = 0.7f
            setViewVisibility(R.id.tv_tip, View.VISIBLE)
            (getView(R.id.shop_checkbox) as CompoundButton).isEnabled = false
        }

        val sellerType = shopCartItem.sellerType

        // Only sellerType 1 shows the seller's own head image, falling back to a bundled icon when
        // it is null or empty. Every other type gets the small shop icon.
        if (sellerType == 1) {
            if (shopCartItem.sellerHeadImg.isNullOrEmpty()) {
                val imageView = (getView(R.id.ivShopImage) as ImageView)
                ImageLoader.with(imageView).load(R.mipmap.ic_cart_self_shop_list).into(imageView)
            } else {
                val imageView = (getView(R.id.ivShopImage) as ImageView)
                ImageLoader.with(imageView).url(shopCartItem.sellerHeadImg).into(imageView)
            }
        } else {
            val imageView = (getView(R.id.ivShopImage) as ImageView)
            ImageLoader.with(imageView).load(R.mipmap.ic_detail_shop_small).into(imageView)
        }
    }

    override fun onClick(v: View) {
        val item = (itemView.tag as? ShopCartItem)?: return
        when(v.id) {
            R.id.tv_shop_name -> {
                val sellerId = item.sellerId
                val sellerUserId = item.sellerUserId
                (actionListener as CartFragment).apply {
                    g_2.j(requireContext(), sellerId, sellerUserId, null)
                    AthenaTracker.track("cart", "CartdistributorClick") {
                        put("distributorId", item.sellerId)
                        put("distributorName", item.sellerShop)
                    }
                }
            }
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            when(v.id) {
                R.id.shop_checkbox -> {
                    val item = (itemView.tag as? ShopCartItem)?: return true
                    val expectChecked = !item.checkedStatus
                    val sellerId = item.sellerId
                    (actionListener as CartFragment).apply {
                        val viewModel = this.viewModel

                        // Takes the SKU list of the first shop with the same sellerId and a
                        // non-null cartList.
                        val cartSkuList: List<CartSKU?>? = (viewModel as CartViewModel).cartItems
                            ?.firstOrNull { shopCartItem ->
                                shopCartItem != null && sellerId == shopCartItem.sellerId && shopCartItem.cartList != null
                            }
                            ?.cartList
                        val idList = cartSkuList?.filterNotNull()?.map { sku -> sku.id }
                        // The loading dialog and the request run only when that shop has at least
                        // one non-null SKU.
                        if (!idList.isNullOrEmpty()) {
                            showLoadingDialog(requireContext())
                            (viewModel as CartViewModel).updateCheckedStatus(ArrayList(idList), expectChecked)
                        }
                    }
                }
            }
        }
        // Returning true consumes every touch, so the CheckBox never toggles itself. Its shown
        // state changes only when bindItem runs with new data.
        return true
    }
}
