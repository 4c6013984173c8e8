/*
 * One object serves as both item-click and load-more listener, with type choosing the list and
 * target holding that list's fragment. A type that a method does not handle does nothing there.
 */
package com.appsflyer.internal

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.transsion.shopnc.order.OrderDetailActivity
import com.transsion.shopnc.order.OrderItemBean
import com.transsion.shopnc.order.OrderListFragment

/**
 * Item-click and load-more listener shared by several lists; type picks the list. Type 6: the
 * order list asks for its next page; type 11: an order row opens that order's detail.
 */
class c_2(private val target: Any, private val type: Int) : BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (type) {
            11 -> {
                val fragment = target as OrderListFragment
                // The row's model must be an OrderItemBean; its id picks the order to open.
                val item = adapter!!.getItem(position) as OrderItemBean
                OrderDetailActivity.start(fragment.context, item.id, false)
            }
        }
    }

    override fun onLoadMoreRequested() {
        when (type) {
            6 -> {
                val fragment = target as OrderListFragment
                // The list's page follows the server's current page, so the next one is page + 1.
                if (fragment.hasMore) {
                    // The same keywords are passed, so the next page stays within the current
                    // search.
                    fragment.loadOrders(fragment.page + 1, fragment.keywords)
                } else {
                    // loadMoreEnd(true) ends paging and hides the load-more footer.
                    fragment.adapter.loadMoreEnd(true)
                }
            }
        }
    }
}
