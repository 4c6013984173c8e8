/*
 * Handles view-model results for the write-review screen, with the branch picked by the type given
 * at construction. Type 0 stores the returned reason tags on the activity and opens the reason
 * popup. Any other type treats the value as a submit result: on success it shows a LoadingDialog
 * and posts ReviewEvent(false). Both branches toast the error message on failure, and the cast
 * must match the LiveData being observed.
 */
package com.transsion.shopnc.goods.review

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.utils.ToastUtils
import app.databinding.LoadingDialog
import org.greenrobot.eventbus.EventBus
import o7.ReviewEvent

class WriteReviewObserver(private val mActivity: WriteReviewActivity, private val type: Int) :
    Observer<Any> {

    override fun onChanged(it: Any?) {
        when (type) {
            // load tag list
            0 -> {
                val result = (it as ApiResult<BaseResponseBean<List<ReviewTypeData>>>)
                if (result.data != null && result.data?.success == true) {
                    val tagList = result.data?.data
                    // A successful response with a null tag list shows no popup.
                    if (tagList != null) {
                        // The tags are copied into a mutable list, which replaces the activity's
                        // reasons.
                        mActivity.reasons = tagList.toMutableList()
                        mActivity.showPop()
                    }
                }
                // A failure is a non-empty errorMsg or a response without success; errorMsg is
                // preferred over the server msg for the toast.
                if (!TextUtils.isEmpty(result.errorMsg) || (result.data != null && result.data?.success != true)) {
                    val code = result.data?.code
                    val msg = result.errorMsg ?: result.data?.msg
                    ToastUtils.showToast(msg)
                }
            }

            // submit review result
            else -> {
                val result = (it as ApiResult<BaseResponseBean<String>>)
                if (result.data != null && result.data?.success == true) {
                    val msg = result.data?.data
                    LoadingDialog(mActivity, 2).show()
                    EventBus.getDefault().post(ReviewEvent(false))
                }
                if (!TextUtils.isEmpty(result.errorMsg) || (result.data != null && result.data?.success != true)) {
                    val code = result.data?.code
                    val msg = result.errorMsg ?: result.data?.msg
                    ToastUtils.showToast(msg)
                }
            }
        }
    }

}
