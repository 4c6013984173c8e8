/*
 * Binds one recommended product record into a cart list row and turns taps on that row into cart
 * actions. bindItem stores the record in itemView.tag, and onClick reads it back from there, so
 * clicks do nothing until a bind has run. Each optional block (store, strike price, unit, coupon
 * price, badge, package label, promotion tag) sets both its shown and hidden state, so a recycled
 * row never keeps the last record's state. A bind also sends at most one browse tracking event per
 * spuId, using the page data held by the fragment's view model. Both bindItem and onClick cast the
 * listener to CartFragment, so it must be one.
 */
package com.transsion.shopnc.cart

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import config.ApiConfig
import app.util.AppInfoUtils
import tracking.AthenaTracker
import com.egatee.store.R
import com.facebook.login.widget.k_2
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.utils.ToastUtils
import config.AppConfig
import share.ShopNavigator
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean

class CartYouMayLikeListViewHelder(
    itemView: View,
    val cartActionListener: CartMarker
) : BaseCartViewHolder(itemView), View.OnClickListener {
    /**
     * The click listeners are registered once, when the holder is built. All four views route to
     * onClick, which tells them apart by view id, so rebinding never needs to attach them again.
     */
    init {
        getView(R.id.tvItemProductListAddToCart).setOnClickListener(this)
        getView(R.id.tvNumberEditRemove).setOnClickListener(this)
        getView(R.id.tvNumberEditAdd).setOnClickListener(this)
        getView(R.id.card_view).setOnClickListener(this)
    }

    companion object {
        /**
         * Used as the quantity when the count field is empty, and as the cursor position when the
         * cart count is null.
         */
        const val defaultZero = 0
    }

    /**
     * The item must be a CartYouMayLikeItem, or the cast on the next line throws.
     */
    override fun bindItem(item: CartItemTyped) {
        item as CartYouMayLikeItem
        val shopItem = item.cartYouMayLikeItem
        // onClick reads the record from this tag, so the tag has to be set before any click can
        // act on the row.
        itemView.tag = shopItem
        ToastUtils.setPrefixedText(
            getView(R.id.tvItemProductListPrice) as TextView,
            shopItem.price,
            R.dimen.dp_10
        )
        ToastUtils.loadProductImage(
            getView(R.id.ivItemProductListImage) as ImageView,
            shopItem.mainImage
        )

        val tvItemProductStoreName = getView(R.id.tvItemProductStoreName) as TextView
        val ivItemProductStore = getView(R.id.ivItemProductStore) as ImageView


        // A null or empty shop name hides both the name and the store icon together, so the icon
        // never shows without a name.
        if (TextUtils.isEmpty(shopItem.sellerShop)) {
            tvItemProductStoreName.visibility = View.GONE
            ivItemProductStore.visibility = View.GONE
        } else {
            tvItemProductStoreName.visibility = View.VISIBLE
            ivItemProductStore.visibility = View.VISIBLE
            tvItemProductStoreName.text = shopItem.sellerShop
            // Seller type 1 shows the seller's own head image and falls back to the bundled
            // self-shop icon when that URL is null or empty. Every other type shows the generic
            // shop icon.
            if (shopItem.sellerType == 1) {
                if (shopItem.sellerHeadImg.isNullOrEmpty()) {
                    ToastUtils.loadImageResource(
                        ivItemProductStore,
                        R.mipmap.ic_cart_self_shop_list
                    )
                } else {
                    ToastUtils.loadImageUrl(ivItemProductStore, shopItem.sellerHeadImg)
                }
            } else {
                ToastUtils.loadImageResource(ivItemProductStore, R.mipmap.ic_detail_shop_small)
            }
        }

        val tvItemProductUnderLinePrice = getView(R.id.tvItemProductUnderLinePrice) as TextView
        // The original price is shown with a strike-through, with the currency symbol put before
        // it, and only when a value is present.
        if (TextUtils.isEmpty(shopItem.showUnderlinePrice)) {
            tvItemProductUnderLinePrice.visibility = View.GONE
        } else {
            tvItemProductUnderLinePrice.visibility = View.VISIBLE
            ToastUtils.setStrikeThroughText(
                tvItemProductUnderLinePrice,
                ToastUtils.prependCurrencySymbol(shopItem.showUnderlinePrice)
            )
        }
        val tvItemProductListUnit = getView(R.id.tvItemProductListUnit) as TextView
        if (!TextUtils.isEmpty(shopItem.saleUnitName)) {
            // The unit is shown after a slash, so a unit name of "box" shows as "/box" next to the
            // price.
            tvItemProductListUnit.text = "/" + shopItem.saleUnitName
            tvItemProductListUnit.visibility = View.VISIBLE
        } else {
            tvItemProductListUnit.visibility = View.GONE
        }

        val llAfterCouponPrice = getView(R.id.llAfterCouponPrice) as LinearLayout
        // The coupon block is hidden when the discount price is null or empty. Otherwise the
        // amount is formatted with AppInfoUtils.
        if (shopItem.showDiscountPrice.isNullOrEmpty()) {
            llAfterCouponPrice.visibility = View.GONE
        } else {
            (getView(R.id.tvAfterCouponPrice) as TextView).text =
                AppInfoUtils.formatAmountString(shopItem.showDiscountPrice)
            llAfterCouponPrice.visibility = View.VISIBLE
        }
        val tvGoodsDiscountAngleMark = getView(R.id.tvGoodsDiscountAngleMark) as TextView
        if (shopItem.discountBadgePrice.isNullOrEmpty()) {
            tvGoodsDiscountAngleMark.visibility = View.GONE
        } else {
            tvGoodsDiscountAngleMark.visibility = View.VISIBLE
            tvGoodsDiscountAngleMark.text = shopItem.discountBadgePrice
        }
        val tvItemProductListName = getView(R.id.tvItemProductListName) as TextView
        // Only isPackage == 1 shows the package label and sends the name through setIndentedText.
        // Every other value shows the plain name and hides the label.
        if (shopItem.isPackage == 1) {
            ToastUtils.setIndentedText(
                itemView.context,
                tvItemProductListName,
                shopItem.productName
            )
            getView(R.id.labeled).visibility = View.VISIBLE
        } else {
            tvItemProductListName.text = shopItem.productName
            getView(R.id.labeled).visibility = View.GONE
        }
        getView(R.id.incentiveTag).visibility =
            if (shopItem.isRebateActivity == 1) View.VISIBLE else View.GONE
        // The tag is hidden first, so any promotionType other than 1 or 2 leaves it hidden. Type 1
        // uses a filled red background with white text; type 2 uses a red border with red text.
        setViewVisibility(R.id.promotionTag, View.GONE)
        when(shopItem.promotionType) {
            1 -> {
                getView(R.id.promotionTag).setBackgroundResource(R.drawable.shape_e60039_1corner)
                setTextColorRes(R.id.promotionTag, R.color.white)
                ToastUtils.setLeftDrawable(
                    getView(R.id.promotionTag) as TextView,
                    R.mipmap.ic_flash_sale_title_white
                )
                setViewVisibility(R.id.promotionTag, View.VISIBLE)
                setStrikeableText(R.id.promotionTag, shopItem.promotionLabel ?: "", false)
            }
            2 -> {
                getView(R.id.promotionTag).setBackgroundResource(R.drawable.bg_e60039_border_corner_1dp)
                setTextColorRes(R.id.promotionTag, R.color.CE60039)
                ToastUtils.setLeftDrawable(
                    getView(R.id.promotionTag) as TextView,
                    R.mipmap.ic_flash_sale_title_red
                )
                setViewVisibility(R.id.promotionTag, View.VISIBLE)
                // cashback type 2 appends the cashback price to the label
                if (shopItem.cashbackType == 2) {
                    setStrikeableText(
                        R.id.promotionTag,
                        shopItem.promotionLabel + " " + AppConfig.CASHBACK_PREFIX +
                                AppInfoUtils.formatAmountString(shopItem.showProductCashbackPrice),
                        false
                    )
                } else {
                    setStrikeableText(R.id.promotionTag, shopItem.promotionLabel ?: "", false)
                }
            }
        }
        // 首先处理addToCart
        if (shopItem.isDealPopProduct) {
            setViewVisibility(R.id.tvItemProductListAddToCart, View.GONE)
        } else {
            setViewVisibility(R.id.tvItemProductListAddToCart, View.VISIBLE)
        }
        // Tracking looks for this row's position in the records of the latest recommendation
        // response. That response sits in the view model's live data, wrapped in a
        // BaseResponseBean.
        val spuid = shopItem.spuId
        val listener = cartActionListener as CartFragment
        val model = listener.viewModel as CartViewModel
        // When the live data has no value, recordList becomes null and the whole tracking block is
        // skipped.
        val cartYouMayLikeBean = (model.youMayLikeLiveData.value?.data as BaseResponseBean<*>?)?.data as CartYouMayLikeBean?
        val recordList = cartYouMayLikeBean?.records
        val currentPage = listener.currentPage
        recordList?.let {
            // trackingParams is keyed by spuId. Once a product is recorded, later rebinds of it,
            // for example while scrolling, send no further browse event.
            if (CartAthenaHelper.trackingParams[spuid] == null) {
                for (index in recordList.indices) {
                    val record = recordList[index]
                    if (TextUtils.equals(spuid, record.spuId)) {
                        val track = record.promotionLabel ?: ""
                        // The global position assumes 20 records per page, the same as the default
                        // pageSize in CartYouMayLikeRequestBody. For example, page 3 and index 4
                        // give (3 - 1) * 20 + 4 = 44.
                        val position =
                            (currentPage - 1) * 20 +
                                    index
                        val pn = record.productName
                        CartAthenaHelper.trackingParams[spuid] = spuid
                        AthenaTracker.track(
                            "cart",
                            "CartymlBrowse",
                            CartAthenaHelper.youMayLikeSpuBrowse(spuid, pn, position, track)
                        )
                    }
                }
            }
        }
        // 再处理editText
        val tvNumberEditCount = getView(R.id.etNumberEditCount) as EditText
        // productCartCount is a string. Setting the selection to its length puts the cursor at the
        // end, and a null count puts it at 0.
        tvNumberEditCount.setText(shopItem.productCartCount)
        tvNumberEditCount.setSelection(shopItem.productCartCount?.length ?: defaultZero)

        // first means the quantity stepper is shown and second means the add-to-cart button is
        // shown. Deal pop products show neither. Single-SKU products show the stepper once the
        // count is not "0" (for example "2"), and show the button when the count is "0" or null.
        // Multi-SKU products always show the button.
        val (isShowSingleAddToCart, isShowAddToCart) = when {
            shopItem.isDealPopProduct -> {
                Pair(first = false, second = false)
            }
            shopItem.skuCount == 1 -> {
                Pair(first = (shopItem.productCartCount ?: "0") != "0", second = (shopItem.productCartCount
                    ?: "0") == "0")
            }
            else -> {
                Pair(first = false, second = true)
            }
        }
        setViewVisibility(R.id.viewSingleAddCart, if (isShowSingleAddToCart) View.VISIBLE else View.GONE)
        // This call replaces the add-to-cart visibility set earlier in the bind, so the pair above
        // decides it.
        setViewVisibility(
            R.id.tvItemProductListAddToCart,
            if (isShowAddToCart) View.VISIBLE else View.GONE
        )
        setViewVisibility(R.id.ivAddWish, View.GONE)
        // A new editor listener is created on each bind, tied to the current record, so a recycled
        // row never acts on the product it showed before.
        tvNumberEditCount.setOnEditorActionListener(
            CartYouMayLikeEditorListener(
                etNumberEditCount = tvNumberEditCount,
                viewHelper = this,
                cartYouMayLikeItem = shopItem
            )
        )
    }

    override fun onClick(v: View) {
        val data = itemView.tag
        // The method returns early if the tag does not hold a Record, for example when no bind has
        // happened yet.
        val shopCartItem = data as? CartYouMayLikeBean.Record ?: return
        val spuId = shopCartItem.spuId
        val skuId = shopCartItem.skuId
        when (v.id) {
            R.id.tvNumberEditRemove -> {
                cartActionListener as CartFragment
                val numText = (getView(R.id.etNumberEditCount) as EditText).text.toString()
                // An empty count field counts as 0. The count shown in the field is passed with
                // false for removal, and the fragment works out the change.
                val num = if (numText.isEmpty()) defaultZero else numText.toInt()
                cartActionListener.addToCart(skuId, adapterPosition, false, num)
            }
            R.id.tvNumberEditAdd -> {
                cartActionListener as CartFragment
                val numText = (getView(R.id.etNumberEditCount) as EditText).text.toString()
                val num = if (numText.isEmpty()) defaultZero else numText.toInt()
                // Same as removal, but passes true to add one more.
                cartActionListener.addToCart(skuId, adapterPosition, true, num)
            }
            R.id.tvItemProductListAddToCart -> {
                // Multi-SKU products open the add-to-cart dialog with both ids, shown on the
                // fragment's child fragment manager, and that opening is tracked. Single-SKU
                // products are added directly with the shown count, just like the plus button.
                when (shopCartItem.skuCount != 1) {
                    true -> {
                        cartActionListener as CartFragment
                        ShopNavigator.createAddToCartDialog(
                            "cart",
                            null,
                            false
                        ).also {
                            it.setProductIds(spuId, skuId)
                            it.show(
                                cartActionListener.childFragmentManager,
                                null
                            )
                        }

                        AthenaTracker.track(
                            "cart", "CartymlgoodsaddtocartClick",
                            CartAthenaHelper.youMayLikeAddToCart(spuId, shopCartItem.productName)
                        )
                    }
                    false -> {
                        cartActionListener as CartFragment
                        val numText = (getView(R.id.etNumberEditCount) as EditText).text.toString()
                        val num = if (numText.isEmpty()) defaultZero else numText.toInt()
                        cartActionListener.addToCart(skuId, adapterPosition, true, num)
                    }
                }
            }
            R.id.card_view -> {
                cartActionListener as CartFragment
                val isDealPopProduct = shopCartItem.isDealPopProduct
                // Deal pop products open their detail page as a web page at the goods detail URL.
                // Other products go through k_2. A click event is tracked in both cases.
                if (isDealPopProduct) {
                    H5BrowseActivity.startWithUrl(
                        cartActionListener.requireActivity(),
                        ApiConfig.goodsDetailUrl(spuId, skuId)
                    )
                } else {
                    k_2.openGoodsDetailBySku(cartActionListener.requireActivity(), spuId, skuId)
                }
                AthenaTracker.track(
                    "cart", "CartymlgoodsClick",
                    CartAthenaHelper.youMayLikeItemClick(spuId, shopCartItem.productName)
                )
            }
        }
    }
}
