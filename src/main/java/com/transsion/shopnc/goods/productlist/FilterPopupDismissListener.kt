/*
 * Shows the filter dot when the fragment's filter popup closes with text in either price box, and
 * hides it otherwise.
 */
package com.transsion.shopnc.goods.productlist

import android.view.View
import android.widget.PopupWindow
import com.transsion.shopnc.R.id

class FilterPopupDismissListener(
    val fragment: ProductFragment,
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val target = fragment
        val filterDot = target.requireView().findViewById<View>(id.filterDot)
        // With no popup built yet, no price can have been entered, so the dot is hidden.
        val filterDialog = target.filterPopup
        // The dot marks that a minimum or maximum price has been entered
        val hasPriceFilter = if (filterDialog != null) {
            val minPrice = filterDialog.minPriceEditText.text?.toString()
            if (minPrice.isNullOrEmpty()) {
                val maxPrice = filterDialog.maxPriceEditText.text?.toString()
                !maxPrice.isNullOrEmpty()
            } else {
                true
            }
        } else {
            false
        }
        filterDot.visibility = if (hasPriceFilter) View.VISIBLE else View.GONE
    }
}
