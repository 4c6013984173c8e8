/*
 * Binds a title row: the item must be a CartTitleItem, and its text is written into the title
 * view.
 */
package com.transsion.shopnc.cart

import android.view.View
import butterknife.R

class CartYouMayLikeTitleViewHolder(
    itemView: View
) : BaseCartViewHolder(itemView) {

    override fun bindItem(item: CartItemTyped) {
        item as CartTitleItem
        setStrikeableText(R.id.title, item.text, false)
    }
}
