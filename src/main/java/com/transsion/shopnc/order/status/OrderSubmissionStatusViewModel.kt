/*
 * Holds the submission page's state: the result status, the recommendation list, the order,
 * pick-up and submit results, and a message. repository runs requests in the ViewModel's request
 * scope and delivers results into LiveData that the activity observes.
 */
package com.transsion.shopnc.order.status

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseViewModel
import com.transsion.shopnc.base.mvvm.livedata.StringLiveData
import app.address.callbacks.RequestExecutor

/**
 * 订单提交/支付成功状态
 */
class OrderSubmissionStatusViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each status pairs an icon resource with a message string resource. The activity keeps the
     * constant's name and resolves it with valueOf.
     */
    enum class Status(var drawableId: Int, var info: Int) {
        SubmitSuccess(R.mipmap.success, R.string.info_submitted_successfully),
        SubmitSuccessNew(R.mipmap.success, R.string.info_successful_payment_2),
        SubmitSuccessSelfPickUpNew(R.mipmap.success, R.string.info_successful_payment_3)
    }

    val recommendList: MutableLiveData<ArrayList<SectionRecommendEntity>> =
        MutableLiveData<ArrayList<SectionRecommendEntity>>(arrayListOf())// 推荐列表
    val submitResult: MutableLiveData<Any?> = MutableLiveData() // 提交订单的结果
    val orderResult: MutableLiveData<Any?> = MutableLiveData() // 订单详情
    val pickUpResult: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Bound to getRequestScope(); the activity passes it the order-detail call together with
     * orderResult as the target.
     */
    val repository = RequestExecutor(getRequestScope(), 17)
    /**
     * Starts at SubmitSuccess, so observers see that value before the activity posts the restored
     * status.
     */
    val statusLiveData = MutableLiveData<Status>(Status.SubmitSuccess)

    val messageLiveData = StringLiveData()
}
