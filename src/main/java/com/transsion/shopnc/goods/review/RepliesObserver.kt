/*
 * Reacts to three kinds of view-model results for the replies dialog, picked by the type given at
 * construction: 0 fills or extends the reply list, 1 handles the result of submitting a reply, and
 * any other value applies a useful-vote result. Each branch casts the incoming value to the
 * ApiResult shape it expects, so the type must match the LiveData it observes. The list branch
 * stops the refresh or load-more spinner and the loading animation, and the vote branch updates
 * the row whose position RepliesListener stored.
 */
package com.transsion.shopnc.goods.review

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import o7.ReviewEvent

class RepliesObserver(
    private val mFragment: RepliesDialogFragment,
    private val type: Int
) : Observer<Any> {

    override fun onChanged(it: Any?) {
        when (type) {
            // load review list
            0 -> {
                val result = (it as ApiResult<BaseResponseBean<ProductReviewRecordData>>)
                // isLoading picks the refresh path here and again when choosing between replacing
                // and appending the rows.
                if (result.isLoading) {
                    mFragment.smartRefreshLayout.finishRefresh()
                } else {
                    mFragment.smartRefreshLayout.finishLoadMore()
                }
                if (result.data != null) {
                    mFragment.lottieLoadLayout.visibility = View.GONE
                    mFragment.animationView.cancelAnimation()
                    if (result.data?.data != null) {
                        val recordList = result.data?.data?.records
                        // an empty page leaves the list untouched
                        if (recordList?.isEmpty() != true) {
                            if (result.isLoading) {
                                mFragment.repliesAdapter?.setNewData(result.data?.data?.records)
                            } else {
                                result.data?.data?.records?.let {
                                    mFragment.repliesAdapter?.addData(it)
                                }
                            }
                            // Load-more stays on only when a page holds exactly 10 records; a page
                            // of 7 turns it off.
                            mFragment.smartRefreshLayout.setEnableLoadMore(result.data?.data?.records?.size == 10)
                        }
                    }
                }
                // An error is a non-empty errorMsg or a response that arrived without success;
                // either way the loading animation is stopped.
                if (!TextUtils.isEmpty(result.errorMsg) || (result.data != null && result.data?.success != true)) {
                    val code = result.data?.code
                    val msg = result.errorMsg ?: result.data?.msg
                    mFragment.lottieLoadLayout.visibility = View.GONE
                    mFragment.animationView.cancelAnimation()
                }
            }

            // submit review result
            1 -> {
                val result = (it as ApiResult<BaseResponseBean<String>>)
                if (result.data != null && result.data?.success == true) {
                    val msg = result.data?.data
                    ToastUtils.showToast(msg)
                    // After a successful reply the list is requested again and a ReviewEvent(true)
                    // is broadcast.
                    mFragment.viewModel?.getReviewRecords(mFragment.requestBody, reset = false)
                    EventBus.getDefault().post(ReviewEvent(true))
                }
                if (!TextUtils.isEmpty(result.errorMsg) || (result.data != null && result.data?.success != true)) {
                    val code = result.data?.code
                    val msg = result.errorMsg ?: result.data?.msg
                    // No toast appears when the message is null or contains "401".
                    if (msg?.contains("401")?.not() == true) {
                        ToastUtils.showToast("$msg")
                    }
                }
            }

            // useful toggle result
            else -> {
                val result = (it as ApiResult<BaseResponseBean<Int>>)
                if (result.data != null && result.data?.success == true) {
                    val support = result.data?.data
                    val item =
                        mFragment.repliesAdapter?.getItem(mFragment.selectedPosition)
                    if (item != null) {
                        // A null flag counts as false, so it becomes true.
                        item.usefulFlag = !(item.usefulFlag ?: false)
                        // The count rises by one when the server returns 1 and drops by one
                        // otherwise; a null count with a result of 0 gives -1, which the check
                        // below clamps to 0.
                        item.totalUseful =
                            if (support == 1) (item.totalUseful ?: 0) + 1 else (item.totalUseful ?: 0) - 1
                        if ((item.totalUseful ?: 0) < 0) {
                            item.totalUseful = 0
                        }
                        mFragment.repliesAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

}
