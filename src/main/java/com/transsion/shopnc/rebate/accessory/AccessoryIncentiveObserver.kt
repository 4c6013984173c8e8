/*
 * Observes LiveData results for the accessory incentive screen and applies them to
 * AccessoryIncentiveActivity, with type choosing which result it handles. With type 0 it ends the
 * refresh or load-more animation and fills the adapter from the incentive list. It also copies the
 * first incentive's fields into the activity and shows or hides the upload-invoice row. Any other
 * type treats a success as the go-ahead to open AccessoryUploadActivity with those stored fields
 * as extras, and toasts the error message otherwise. The type-0 result must therefore arrive
 * first, or the extras carry whatever the fields held before.
 */
package com.transsion.shopnc.rebate.accessory

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean

/**
 * @description 配件激励控制器
 */

class AccessoryIncentiveObserver(
    val activity: AccessoryIncentiveActivity,
    val type: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // The cast throws a ClassCastException if the LiveData emits anything other than
                // an ApiResult.
                val apiResult = t as ApiResult<*>
                // isLoading picks which SmartRefreshLayout animation to end: a result with
                // isLoading set finishes the refresh, and any other result finishes the load-more.
                if (apiResult.isLoading) {
                    (activity.findCachedViewById(R.id.smartRefreshLayout) as SmartRefreshLayout)
                        .finishRefresh()
                } else {
                    (activity.findCachedViewById(R.id.smartRefreshLayout) as SmartRefreshLayout)
                        .finishLoadMore()
                }
                // Only a non-null body whose success is exactly true updates the list; a success
                // of null or false falls through to the error check below.
                if (apiResult.data != null && (apiResult.data as BaseResponseBean<*>).success == true) {
                    //请求成功
                    val responseBody = apiResult.data as BaseResponseBean<*>?
                    val dataList = responseBody?.data as List<AccessoryIncentiveBean>?
                    if (dataList?.isEmpty() != false) {
                        // A null or empty list clears the adapter, shows the empty view and hides
                        // the invoice upload row.
                        activity.adapter?.setNewData(null)
                        activity.adapter?.setEmptyView(activity.emptyView)
                        (activity.findCachedViewById(R.id.llAccessoryIncentiveUploadInvoice) as LinearLayout).visibility =
                            View.GONE
                    } else {
                        // For a non-empty list the upload row becomes visible. Only element 0
                        // supplies rebateId, startTime, endTime, rebateAmount and rebateRatio,
                        // which the other observer type later forwards as Intent extras.
                        if ((activity.findCachedViewById(R.id.llAccessoryIncentiveUploadInvoice) as LinearLayout)
                                .visibility != View.VISIBLE
                        ) {
                            (activity.findCachedViewById(R.id.llAccessoryIncentiveUploadInvoice) as LinearLayout).visibility =
                                View.VISIBLE
                        }
                        //赋值参数
                        activity.rebateId = dataList[0].id
                        activity.startTime = dataList[0].startTime
                        activity.endTime = dataList[0].endTime
                        activity.rebateAmount = dataList[0].rebateAmount
                        activity.rebateRatio = dataList[0].rebateRatio
                        activity.adapter?.setNewData(dataList)
                    }
                }
                var cs = apiResult.errorMsg
                // The early return happens only when errorMsg is empty and the body is either
                // absent or successful. For example, errorMsg null with success false continues to
                // the failure path.
                if (TextUtils.isEmpty(cs)) {
                    if (apiResult.data == null || (apiResult.data as BaseResponseBean<*>).success == true) {
                        return
                    }
                }
                //请求失败
                val responseBody = apiResult.data as BaseResponseBean<*>?
                val code = responseBody?.code

                cs = cs ?: (apiResult.data as BaseResponseBean<*>?)?.msg
                // On failure the adapter gets the empty view and the upload row is hidden.
                activity.adapter?.setEmptyView(activity.emptyView)
                (activity.findCachedViewById(R.id.llAccessoryIncentiveUploadInvoice) as LinearLayout).visibility =
                    View.GONE
            }
            else -> {
                val apiResult = t as ApiResult<*>
                //请求成功后跳转AccessoryUploadActivity
                if (apiResult.data != null && (apiResult.data as BaseResponseBean<*>).success == true) {
                    //请求成功
                    val responseBody = apiResult.data as BaseResponseBean<*>?
                    val data = responseBody?.data as String?
                    val startTime = activity.startTime
                    val endTime = activity.endTime
                    val rebateAmount = activity.rebateAmount
                    val rebateId = activity.rebateId
                    val rebateRatio = activity.rebateRatio
                    // The extras are the activity fields set by the type-0 observer, stored under
                    // start_time, end_time, rebate_amount, rebate_id and rebate_rebate_ratio, the
                    // keys the receiving activity must use to read them.
                    val intent =
                        Intent(activity, AccessoryUploadActivity::class.java)
                    //切换Activity时传递值
                    intent.putExtra("start_time", startTime)
                    intent.putExtra("end_time", endTime)
                    intent.putExtra("rebate_amount", rebateAmount)
                    intent.putExtra("rebate_id", rebateId)
                    intent.putExtra("rebate_rebate_ratio", rebateRatio)
                    activity.startActivity(intent)
                }
                // A successful response also reaches this check. A non-empty errorMsg therefore
                // shows a toast even after the navigation above.
                var cs = apiResult.errorMsg
                if (TextUtils.isEmpty(cs)) {
                    if (apiResult.data == null || (apiResult.data as BaseResponseBean<*>).success == true) {
                        return
                    }
                }
                //请求失败
                val responseBody = apiResult.data as BaseResponseBean<*>?
                val code = responseBody?.code

                cs = cs ?: (apiResult.data as BaseResponseBean<*>?)?.msg
                // The toast is built from ShopApplicationLike.instance rather than the activity
                // and is centred on screen.
                val toast = Toast.makeText(ShopApplicationLike.instance, cs, Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
                return
            }
        }
    }


}
