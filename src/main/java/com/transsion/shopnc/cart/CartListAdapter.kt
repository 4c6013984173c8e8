/*
 * Holds the cart screen's rows in one mixed list and builds a view holder for each row by its item
 * type. setYouMayLikeItems places the "you may like" section at the end of the list, and
 * appendYouMayLikeItems grows it page by page. During binding, every row except the recommendation
 * grid items spans the whole width. Every holder except the recommendation title shares the
 * CartMarker listener.
 */
package com.transsion.shopnc.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.egatee.store.R

class CartListAdapter(val cartActionListener: CartMarker) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Passing parent gives the inflated root layout params from the RecyclerView, and false
         * leaves attaching the view to the RecyclerView.
         */
        fun inflateView(layoutRes: Int, parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    }

    /**
     * Every element must be a CartItemTyped, because the view type and binding code both cast to
     * it. Any code that changes this list directly must also send the matching notify call.
     */
    val cartList = ArrayList<Any>()

    override fun getItemCount() = cartList.size

    /**
     * Replaces the "you may like" section at the end of the list (its title and rows) with the
     * first page of recommendations; the title is added before them.
     */
    fun setYouMayLikeItems(items: List<CartItemTyped>) {
        // Everything from the first title or recommendation row to the end is dropped. With 5 cart
        // rows, a title and 4 recommendations, start is 5 and indices 5 to 9 are removed. With no
        // such row, nothing is removed.
        val start = cartList.indexOfFirst { it is CartTitleItem || it is CartYouMayLikeItem }
        if (start >= 0) {
            cartList.subList(start, cartList.size).clear()
        }
        // The title text needs a Fragment, so no title is added without one or for an empty page.
        // An empty page leaves no section at all.
        val fragment = cartActionListener as? androidx.fragment.app.Fragment
        if (items.isNotEmpty() && fragment != null) {
            cartList.add(CartTitleItem(fragment.getString(R.string.Just_for_you)))
        }
        cartList.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Adds a further page of recommendations at the end of the list.
     */
    fun appendYouMayLikeItems(items: List<CartItemTyped>) {
        // Only rows are added here, with no title. With 12 rows and a page of 20, positions 12 to
        // 31 are reported as inserted.
        val start = cartList.size
        cartList.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    override fun getItemViewType(position: Int) = (cartList[position] as CartItemTyped).getItemType()

    override fun onBindViewHolder(hold: RecyclerView.ViewHolder, position: Int) {
        val holder = hold as BaseCartViewHolder
        val baseItem = cartList[position] as CartItemTyped
        // This cast holds only while the RecyclerView uses a StaggeredGridLayoutManager.
        val layoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
        // Only the "you may like" grid items (type 2) share a row; everything else spans the full width
        layoutParams.isFullSpan = baseItem.getItemType() != 2
        holder.bindItem(baseItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val listener = cartActionListener
        // View types 1 to 10 match the types the items report, and any other type throws.
        return when (viewType) {
            3 -> {
                SHOPViewHelder(inflateView(R.layout.cart_rv_item_shop_title_layout, parent), listener)
            }
            4 -> {
                SPUViewHelder(inflateView(R.layout.cart_rv_item_spu_layout, parent), listener)
            }
            5 -> {
                SKUViewHelder(inflateView(R.layout.cart_rv_item_sku_layout, parent), listener)
            }
            6 -> {
                PackageViewHolder(inflateView(R.layout.cart_rv_item_package_layout, parent), listener)
            }
            7 -> {
                FreebieViewHolder(inflateView(R.layout.cart_rv_item_freebie_layout, parent), listener)
            }
            8 -> {
                CartEmptyViewHolder(inflateView(R.layout.cart_rv_item_empty_layout, parent), listener)
            }
            1 -> {
                CartYouMayLikeTitleViewHolder(inflateView(R.layout.cart_rv_item_you_may_like_title_layout, parent))
            }

            2 -> {
                CartYouMayLikeListViewHelder(inflateView(R.layout.item_productlist_grid_item, parent), listener)
            }

            10 -> {
                CartInvalidPackageViewHolder(inflateView(R.layout.cart_rv_item_invalid_package_layout, parent), listener)
            }
            9 -> {
                CartInvalidViewHolder(inflateView(R.layout.cart_rv_item_invalid_layout, parent), listener)
            }
            else -> {
                throw IllegalArgumentException("Illegal viewType $viewType")
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val helder = holder as BaseCartViewHolder
        super.onViewAttachedToWindow(helder)
        helder.onRecycled()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val helder = holder as BaseCartViewHolder
        super.onViewDetachedFromWindow(helder)
        helder.onReleased()
    }
}
