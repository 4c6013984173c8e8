/*
 * One observer class serves two live data streams, which it tells apart by the type of the first
 * constructor argument. Any value that isn't an ApiResult is ignored.
 */
package orderstatus

import androidx.lifecycle.Observer
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.bean.OrderBuyCashbackBean
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.order.OrderDetailBean
import com.transsion.shopnc.order.status.OrderSubmissionStatusActivity
import com.transsion.shopnc.order.status.OrderSubmissionStatusViewModel
import com.transsion.shopnc.utils.ToastUtils

/**
 * Replies for the order submission result screen. Built as (view model, activity) it takes the
 * order detail and hands a positive cash back on to pickUpResult, which shows the cash back tag;
 * built as (activity, view model) it takes a submit reply: a failure is shown as a toast, a
 * success sets the submitted status.
 */
class StatusObserver(private val first: Any, private val second: Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val result = value as? ApiResult<*> ?: return
        if (first is OrderSubmissionStatusViewModel) {
            // Anything other than an order detail wrapped in a BaseResponseBean ends the call with
            // no effect.
            val detail = (result.data as? BaseResponseBean<*>)?.data as? OrderDetailBean ?: return
            val cashBack = detail.orderChild.cashBackAmount
            // A cash back that is null or not a number counts as 0 and shows nothing; "2.50"
            // passes, while "0" and "abc" do not.
            if ((cashBack?.toDoubleOrNull() ?: 0.0) > 0.0) {
                first.pickUpResult.value = ApiResult<OrderBuyCashbackBean>(false, OrderBuyCashbackBean(cashBack))
            }
        } else {
            // These casts throw if the arguments weren't passed as (activity, view model).
            val activity = first as OrderSubmissionStatusActivity
            val viewModel = second as OrderSubmissionStatusViewModel
            // Any non-null error message, even an empty one, is treated as a failure.
            if (result.errorMsg != null) {
                ToastUtils.show(activity, result.errorMsg)
            } else {
                viewModel.statusLiveData.value = OrderSubmissionStatusViewModel.Status.SubmitSuccess
            }
        }
    }
}
