/*
 * Supplies the one read-only fragment property that AfterSalesItemClickListener overrides with the
 * page it was built for.
 */
package app.observers

import com.transsion.shopnc.aftersale.list.AfterSalesListFragment

/**
 * The row listener of an after-sales list, giving the list's click handlers the page it sits on.
 */
interface AfterSalesListClickHandler {
    val fragment: AfterSalesListFragment
}
