/*
 * Binds the rows of the seller-address list: BaseQuickAdapter calls convert once for each bound
 * row with that row's SellerAddressListResp. The null data passed to the super constructor means
 * the adapter starts with no rows until data is set.
 */
package com.transsion.shopnc.address

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R

/**
 * The seller's addresses a self-shipped after-sale return can be sent to. A row shows receiver,
 * phone and address, with the default tag on the default one; rows are chosen, not edited, so the
 * edit and delete buttons stay hidden. [afterChooseType] is the mode the list was opened in.
 */
class SellerAddressListAdapter(val afterChooseType: String?) :
    BaseQuickAdapter<SellerAddressListResp, BaseViewHolder>(R.layout.fragment_address_list_item, null) {

    override fun convert(helper: BaseViewHolder, item: SellerAddressListResp) {
        helper.setText(R.id.receiver, item.receiveName)
        helper.setText(R.id.phone, item.receivePhone)
        // Joins three fields with single spaces; for example, city Ikeja, region Lagos and address
        // 5 Main St give "Ikeja Lagos 5 Main St".
        helper.setText(R.id.address, item.cityName + " " + item.regionName + " " + item.address)
        // Only an isDefault of exactly 1 shows the tag; 0 or any other value hides it.
        helper.setVisible(R.id.defaultTag, item.isDefault == 1)
        // Passing false hides the button on every row, so no row offers editing or deleting.
        helper.setGone(R.id.ivDelete, false)
        helper.setGone(R.id.ivEdit, false)
    }
}
