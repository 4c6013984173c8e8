/*
 * Abstract RecyclerView holder for cart rows that keeps looked-up child views in a SparseArray
 * keyed by view id, created lazily on first lookup, so repeated binds skip findViewById.
 * Subclasses implement bindItem and may override onReleased or onRecycled. The text, colour and
 * visibility helpers all resolve their views through getView and share its cache.
 */
package com.transsion.shopnc.cart

import android.graphics.Paint
import android.util.SparseArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseCartViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val viewMap = lazy {
        SparseArray<View>()
    }

    fun findCachedView(@IdRes id: Int, parent: LinearLayout): View {
        // Searches the given parent rather than itemView but fills the same cache, so a view
        // cached here is also what getView returns for that id.
        return viewMap.value[id] ?: parent.findViewById<View>(id).also {
            viewMap.value.put(id, it)
        }
    }

    abstract fun bindItem(item: CartItemTyped)

    open fun onReleased() {}

    open fun onRecycled(){}

    fun getView(@IdRes id: Int): View = viewMap.value[id] ?: itemView.findViewById<View>(id).also {
        viewMap.value.put(id, it)
    }

    fun setStrikeableText(id: Int, text: String, isStrikethrough: Boolean) {
        (getView(id) as TextView).apply {
            if (isStrikethrough) {
                // Assigning flags replaces every paint flag, so the else branch clears
                // strikethrough while both branches keep anti-aliasing.
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            } else {
                paint.flags = Paint.ANTI_ALIAS_FLAG
            }
            this.text = text
        }
    }

    fun setTextColorRes(id: Int, @ColorRes colorRes: Int) {
        (getView(id) as TextView).apply {
            setTextColor(context.resources.getColor(colorRes))
        }
    }

    fun setViewVisibility(id: Int, visibility: Int) {
        getView(id).visibility = visibility
    }
}
