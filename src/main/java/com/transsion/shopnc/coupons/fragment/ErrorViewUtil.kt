/*
 * Inflates a new error view on each call and turns the whole view into a retry button.
 */
package com.transsion.shopnc.coupons.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.egatee.store.R

/**
 * The view a list shows in place of its rows when its first page failed to load; a tap on it
 * asks again.
 */
object ErrorViewUtil {

    fun makeErrorView(context: Context?, onRetry: (View) -> Unit): View {
        // No parent is passed, so the caller attaches the view wherever the list shows it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_empty_coupons_list, null, false)
        // The safe call skips setting the text when the layout has no such view.
        view.findViewById<TextView>(R.id.tvEmptyViewContent)?.setText(R.string.load_more_failed)
        // The view that was tapped is passed to onRetry.
        view.setOnClickListener { onRetry(it) }
        return view
    }
}
