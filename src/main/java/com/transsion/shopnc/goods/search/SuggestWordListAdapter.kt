/*
 * Renders suggested search words and colors the first case-insensitive match of the typed keyword
 * in each word. One lazily created color span, built from the application context, is reused by
 * every row.
 */
package com.transsion.shopnc.goods.search

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.transsion.shopnc.env.ShopApplicationLike

class SuggestWordListAdapter :
    BaseQuickAdapter<SuggestWordItem, BaseViewHolder>(R.layout.item_suggest_word_list) {
    private val colorSpan by lazy {
        ForegroundColorSpan(
            ContextCompat.getColor(
                ShopApplicationLike.instance.applicationContext,
                R.color.CE60039
            )
        )
    }

    override fun convert(holder: BaseViewHolder, item: SuggestWordItem?) {
        val position = holder.adapterPosition
        val size = data.size
        // Uses the adapter position and the data size to treat the last row differently from the
        // others for the divider view.
        holder.setGone(R.id.viewLineSuggestWord, position != size - 1)
        val tvSuggestWord = holder.getView<TextView>(R.id.tvSuggestWord)
        item?.run {
            val source = wordItem
            val suggestInfo = SpannableStringBuilder(source)
            val keyWords = keyWords
            // Example: wordItem "Phone case" with keyWords "PHONE" gives a start of 0 and an end
            // of 5, so "Phone" is colored. An empty keyword matches at 0 but is skipped by the
            // isNotEmpty check.
            val subStartIndex = source.indexOf(keyWords, 0, true)
            if (keyWords.isNotEmpty() && subStartIndex != -1) {
                val last = if (source.length < subStartIndex + keyWords.length) {
                    source.length
                } else {
                    subStartIndex + keyWords.length
                }
                suggestInfo.setSpan(colorSpan, subStartIndex, last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // When the item is null the text is cleared, so a recycled row does not keep the
            // previous word.
            tvSuggestWord.text = suggestInfo
        } ?: tvSuggestWord.setText("")
    }

}
