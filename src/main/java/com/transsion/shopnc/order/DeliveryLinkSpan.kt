/*
 * A clickable text span for delivery tracking text. A tap opens its link string, and it draws in a
 * fixed link colour.
 */
package com.transsion.shopnc.order

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.egatee.store.R
import com.transsion.shopnc.utils.ToastUtils

class DeliveryLinkSpan(
    private val holder: DeliveryDetailFragment.TrackVHolder,
    private val fragment: DeliveryDetailFragment,
    private val link: String,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // requireActivity throws if the fragment is no longer attached when the span is tapped.
        ToastUtils.openLink(fragment.requireActivity(), link)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the default link styling from super, then overrides only the colour, using the
        // holder's item view context.
        ds.color = ContextCompat.getColor(holder.itemView.context, R.color.C4285F4)
    }
}
