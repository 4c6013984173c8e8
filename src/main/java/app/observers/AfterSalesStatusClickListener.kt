/*
 * AfterSalesItemClickListener implements both callbacks, passing each to ClickDispatcher with the
 * fragment's status list adapter.
 */
package app.observers

import com.transsion.shopnc.aftersale.list.AfterSalesStatus
import com.transsion.shopnc.aftersale.list.ProductItem

/**
 * Taps in a row of the after-sales request list: cancelling a request, or one of its products.
 */
interface AfterSalesStatusClickListener {
    fun onCancelClick(item: AfterSalesStatus)

    fun onItemClick(item: ProductItem)
}
