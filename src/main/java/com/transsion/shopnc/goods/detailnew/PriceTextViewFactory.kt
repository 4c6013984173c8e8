/*
 * Supplies the child views that a ViewSwitcher creates. Each call builds a new TextView on the
 * goods detail activity with 14sp text in the CFE6529 colour, end gravity, a single line and end
 * ellipsis. Type 0 and any other value produce identical views, so both children of the switcher
 * look the same as the text swaps.
 */
package com.transsion.shopnc.goods.detailnew

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import com.egatee.store.R

class PriceTextViewFactory(private val activity: GoodsDetailNewActivity, private val type: Int) :
    ViewSwitcher.ViewFactory {
    override fun makeView(): View {
        when (type) {
            0 -> {
                val context = this.activity
                val tv = TextView(context)
                tv.run {
                    textSize = 14f
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.CFE6529
                        )
                    )
                    // End gravity keeps the price anchored to the end edge, and a single line with
                    // END ellipsize truncates long text with a trailing ellipsis instead of
                    // wrapping it.
                    gravity = Gravity.END
                    setSingleLine(true)
                    ellipsize = TextUtils.TruncateAt.END
                }
                return tv
            }
            else -> {
                val context = this.activity
                val tv = TextView(context)
                tv.run {
                    textSize = 14f
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.CFE6529
                        )
                    )
                    gravity = Gravity.END
                    setSingleLine(true)
                    ellipsize = TextUtils.TruncateAt.END
                }
                return tv
            }
        }
    }
}
