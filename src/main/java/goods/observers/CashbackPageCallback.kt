/*
 * Two callbacks, one for each tap target on a row; the ids arrive as non-null strings, and
 * position indexes the tapped row.
 */
package goods.observers

import com.transsion.shopnc.cashback.CashbackProduct

/**
 * Taps on a row of the cash-back goods list: on the product itself, or on its add-to-cart button
 * (with the row's position).
 */
interface CashbackPageCallback {
    fun onProductClick(spuId: String, skuId: String)

    fun onAddToCartClick(product: CashbackProduct, position: Int)
}
