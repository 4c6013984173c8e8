/*
 * Reacts to edits in SearchActivity's search box. onTextChanged shows the clear icon only while
 * text exists. afterTextChanged sets the search label, requests suggested words and requests a
 * quick product list for non-empty text. Empty text, or a null view model, hides the associative
 * panel and the suggestion list instead.
 */
package com.transsion.shopnc.goods.search

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.egatee.store.R
import com.transsion.shopnc.goods.productlist.ProductRequestBody

class SearchTextWatcher(val activity: SearchActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.isNotEmpty()) activity.iv_delete.visibility = View.VISIBLE else  activity.iv_delete.visibility = View.GONE
    }

    override fun afterTextChanged(s: Editable) {
        val keyWords = s.toString()
        val viewModel = activity.viewModel
        if (!TextUtils.isEmpty(keyWords) && viewModel != null) {
            activity.tvSearchGoods.text = activity.getString(R.string.search_keyword, keyWords)
            viewModel.loadSuggestWordList(keyWords)
            // Passing true sends the result to searchResult, with each record tagged with the
            // keyword, instead of to productResult.
            viewModel.loadProductList(
                ProductRequestBody(1, 6, 0, null, keyWords, null, null, null, null, null, null, null, null, null, null),
                true
            )
        } else {
            activity.llSearchAssociative.visibility = View.GONE
            activity.rvSuggestWord.visibility = View.GONE
        }
    }
}
