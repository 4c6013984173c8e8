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
}
