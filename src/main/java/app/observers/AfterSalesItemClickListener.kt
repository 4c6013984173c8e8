/*
 * Routes taps from the two after-sales lists of one fragment. Order-item taps arrive with their
 * row data through onItemSingleChildClick, and request taps arrive through the
 * AfterSalesStatusClickListener callbacks. Apply, cancel and request-product taps go to
 * ClickDispatcher with the matching list adapter, while other order-item taps open the product
 * page directly. The product and request paths need the fragment's activity or view and do nothing
 * without it.
 */
package app.observers

import android.view.View
import android.widget.TextView
import app.observer.ClickDispatcher
import com.egatee.store.R
import com.facebook.login.widget.k_2
import com.transsion.shopnc.aftersale.list.AfterSalesListFragment
import com.transsion.shopnc.aftersale.list.AfterSalesStatus
import com.transsion.shopnc.aftersale.list.GoodsList
import com.transsion.shopnc.aftersale.list.ProductItem
import observers.OnItemSingleChildClickListener

/**
 * Row taps of the after-sales lists on [fragment]: the apply button of an order item opens the
 * after-sales type choice, the rest of its row and a request's product image open the product, a
 * request's cancel asks for confirmation.
 */
class AfterSalesItemClickListener(override val fragment: AfterSalesListFragment) :
    OnItemSingleChildClickListener, AfterSalesStatusClickListener, AfterSalesListClickHandler {

    override fun onItemSingleChildClick(view: View, data: Any?) {
        // Only the apply button goes through the dispatcher, with the order list's adapter. Any
        // other tap on the row opens a product only when its data is a GoodsList, and other data
        // is ignored.
        if (view.id == R.id.tvAfterSalesItemApply) {
            ClickDispatcher(fragment.listAdapter, 2, view, data).onClick(view)
        } else if (data is GoodsList) {
            onCheckItemDetail(view, data.productSpuId, data.productSkuId)
        }
    }

    /** Opens the product of an order item. */
    fun onCheckItemDetail(view: View, spuId: String, skuId: String) {
        val context = fragment.activity ?: return
        k_2.openGoodsDetailBySku(context, spuId, skuId)
    }

    override fun onCancelClick(item: AfterSalesStatus) {
        val view = fragment.view?.findViewById<TextView>(R.id.tvAfterSalesItemCancelOrder) ?: return
        ClickDispatcher(fragment.statusListAdapter, 4, view, item).onClick(view)
    }

    override fun onItemClick(item: ProductItem) {
        val view = fragment.view ?: return
        ClickDispatcher(fragment.statusListAdapter, 5, view, item).onClick(view)
    }
}
