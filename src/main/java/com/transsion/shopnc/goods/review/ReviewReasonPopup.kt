/*
 * Builds a full-width popup holding a vertical list of review reasons, and passes the code and
 * text of any tapped reason to the callback given at construction.
 */
package com.transsion.shopnc.goods.review

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import android.widget.PopupWindow

class ReviewReasonPopup(
    context: Context,
    private val onItemClickListener: (Int?, String?) -> Unit
) : PopupWindow(context) {

    companion object{
        const val DEFAULT_TYPE = 0
    }

    private lateinit var recyclerView: RecyclerView
    lateinit var reasonAdapter: ReviewReasonAdapter
    var reasons: MutableList<ReviewTypeData>? = null

    init {
        val contentView =
            LayoutInflater.from(context).inflate(
                R.layout.pop_write_review_select, null,
                false
            )
        setContentView(contentView)
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        // The popup takes focus, but touches outside it are not delivered to it.
        isOutsideTouchable = false
        isFocusable = true
        // A transparent background drawable is set so only the inflated layout shows.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        recyclerView = contentView.findViewById(R.id.recyclerView)
        reasonAdapter = ReviewReasonAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                if (onItemClickListener != null) {
                    // Both values come from the tapped row and are null if the adapter has no item
                    // at that position.
                    onItemClickListener(getItem(position)?.code, getItem(position)?.commentInfo)
                }
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = reasonAdapter
    }
}
