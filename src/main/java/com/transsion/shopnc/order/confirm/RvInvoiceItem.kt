/*
 * List entry of item type 5 carrying one optional text value.
 */
package com.transsion.shopnc.order.confirm

import com.chad.library.adapter.base.entity.MultiItemEntity

class RvInvoiceItem(
    var string: String?
): MultiItemEntity {
    override fun getItemType(): Int = 5
}
