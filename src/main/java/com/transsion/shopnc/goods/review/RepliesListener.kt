/*
 * Handles load-more and item child taps on the replies dialog, acting on fields of the fragment it
 * is given: it advances the page number in the shared request body, asks the view model for the
 * next page or a useful toggle, and opens a reply dialog for a tapped record.
 */
package com.transsion.shopnc.goods.review

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.egatee.store.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.goods.detailnew.ReplyActionListener
import kotlin.jvm.internal.Ref
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

class RepliesListener(
    private val mFragment: RepliesDialogFragment
) : OnLoadMoreListener,
    BaseQuickAdapter.OnItemChildClickListener {

    override fun onLoadMore(refreshLayout: SmartRefreshLayout) {
        // Pre-increments pageNum before writing it into the request, so with pageNum at 1 the
        // first load-more asks for page 2.
        mFragment.requestBody.current = ++mFragment.pageNum
        mFragment.viewModel?.getReviewRecords(mFragment.requestBody, reset = true)
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.cbUseful -> {
                // Kept on the fragment so RepliesObserver can find this row when the useful-toggle
                // result arrives.
                mFragment.selectedPosition = position
                val item = adapter.getItem(position) as ProductReviewRecordItemData?
                if (item != null) {
                    val reviewUsefulData =
                        ReviewUsefulData(
                            refId = item.id?.toString() ?: "0",
                            type = 2
                        )
                    mFragment.viewModel?.reviewUseful(reviewUsefulData)
                }
            }
            // review reply
            R.id.tvReplies -> {
                val currentItem =
                    adapter.getItem(position) as ProductReviewRecordItemData?
                if (currentItem != null) {
                    val writeReplyFragment =
                        WriteReplyDialogFragment()
                    writeReplyFragment.message = currentItem.fromBuyerAvatar.orEmpty()
                    writeReplyFragment.listener =
                        ReplyActionListener(
                            1,
                            mFragment,
                            Ref.ObjectRef<ProductReviewRecordItemData?>().apply {
                                element = currentItem
                            }
                        )
                    // If the fragment manager comes back null, the elvis returns from
                    // onItemChildClick and no dialog is shown.
                    writeReplyFragment.show(mFragment.parentFragmentManager?:return, "replyDialog")
                }
            }
            else -> {}
        }
    }
}
