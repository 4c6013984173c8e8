package app.observers

import android.view.View
import android.widget.TextView
import app.observer.ClickDispatcher
import com.egatee.store.R
import com.transsion.shopnc.aftersale.list.AfterSalesListFragment
import com.transsion.shopnc.aftersale.list.AfterSalesStatus
import com.transsion.shopnc.aftersale.list.ProductItem
import observers.OnItemSingleChildClickListener

/**
 * Row taps of the after-sales lists on [fragment]: the apply button of an order item opens the
 * after-sales type choice, a request's cancel asks for confirmation, a product image opens the
 * product.
 */
class AfterSalesItemClickListener(override val fragment: AfterSalesListFragment) :
    OnItemSingleChildClickListener, AfterSalesStatusClickListener, AfterSalesListClickHandler {

    override fun onItemSingleChildClick(view: View, data: Any?) {
        if (view.id == R.id.tvAfterSalesItemApply) {
            ClickDispatcher(fragment.listAdapter, 2, view, data).onClick(view)
        }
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
