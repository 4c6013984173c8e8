package com.transsion.shopnc.goods.review

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.aftersale.listener.LiveDataOwner
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseViewModel

class WriteReviewActivityViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Every request from this model runs through this owner, tied to getRequestScope().
     */
    val repository: LiveDataOwner = LiveDataOwner(getRequestScope(), 10)
    val reasonsResult = MutableLiveData<ApiResult<*>>()
    val submitResult = MutableLiveData<ApiResult<*>>()
    val editResult = MutableLiveData<ApiResult<*>>()
    val statusResult = MutableLiveData<ApiResult<*>>()
    val errorResult = MutableLiveData<ApiResult<*>>()

    fun submitReview(data: ProductReviewRequestBody, isEdit: Boolean) {
        // A new review (isEdit false) posts loading and quiet as true; an edit posts both as
        // false.
        editResult.value = ApiResult<Any?>(isLoading = !isEdit)
        repository.execute(ApiClient.getService().getWriteReview(data), editResult)
    }

    /** The replies to a review shown in the replies dialog. */
    val replyListLiveData = MutableLiveData<ApiResult<*>>()

    /** A page of replies: reset false shows the first page asked for afresh, true appends the next page. */
    fun getReviewRecords(body: ProductReviewRequestBody, reset: Boolean) {
        replyListLiveData.value = ApiResult<Any?>(isLoading = !reset)
        repository.execute(ApiClient.getService().pageReviewReplies(body), replyListLiveData)
    }

    /** Marks a review or reply useful (or takes the mark back); the result arrives in statusResult. */
    fun reviewUseful(data: ReviewUsefulData) {
        repository.execute(ApiClient.getService().likeReview(data), statusResult)
    }

    /** Sends a reply written in the replies dialog; the outcome arrives in submitResult. */
    fun submitReply(data: ReviewReplyData) {
        repository.execute(ApiClient.getService().saveReviewReply(data), submitResult)
    }
}
