/*
 * Applies LiveData results to AccessoryUploadActivity, with type choosing the flow. Type 0 loads
 * the invoice list into activity.invoiceList and the adapter, and type 1 appends an uploaded image
 * to the first invoice. Type 2 refreshes the adapter, and any other type treats success as a
 * finished submission, clearing local state and closing the screen. Types 2 and above toast the
 * error message on failure, while types 0 and 1 return without reporting failures.
 */
package com.transsion.shopnc.rebate.accessory

import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.transsion.shopnc.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils

/**
 * @description 配件激励控制器
 */

class AccessoryUploadObserver(
    val activity: AccessoryUploadActivity,
    val type: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {


        when (type) {
            0 -> {
                val apiResult = t as ApiResult<*>
                if (apiResult.data != null && (apiResult.data as BaseResponseBean<*>).success == true) {
                    //请求成功
                    val responseBody = apiResult.data as BaseResponseBean<*>?
                    val data =
                        responseBody?.data as List<AccessoryUploadInvoiceRequestBody>?
                    //提交数据
                    if (data != null) {
                        // The list is cleared and refilled in place, so everything holding
                        // invoiceList keeps the same instance. A null data leaves the old entries
                        // in place.
                        activity.invoiceList?.clear()
                        activity.invoiceList?.addAll(data)
                    }
                    // setNewData runs on every successful result, including one whose data was
                    // null.
                    activity.adapter?.setNewData(activity.invoiceList)
                }
                return
            }
            1 -> {
                val apiResult = t as ApiResult<*>
                if (apiResult.data != null && (apiResult.data as BaseResponseBean<*>).success == true) {
                    // The returned String becomes the second AccessoryInfoList argument and is
                    // appended to invoice 0's accessoryInfoDTOList. If invoiceList is empty,
                    // get(0) throws IndexOutOfBoundsException.
                    val responseBody = apiResult.data as BaseResponseBean<*>?
                    val data = responseBody?.data as String?
                    activity.invoiceList?.get(0)?.accessoryInfoDTOList?.add(AccessoryInfoList(null, data, 1, null))
                    (activity.findCachedViewById(R.id.rvAccessoryUpload) as RecyclerView).smoothScrollToPosition(activity.invoiceList?.size?:0)
                    // The scroll target is invoiceList.size, so with one invoice the list scrolls
                    // to position 1.
                    activity.adapter?.notifyDataSetChanged()
                }
                return
            }
            2 ->{
                var apiResult = t as ApiResult<*>
                if (apiResult.data != null && (apiResult.data as BaseResponseBean<*>).success == true) {
                    //请求成功
                    var responseBody = apiResult.data as BaseResponseBean<*>?
                    var data = responseBody?.data as String?
                    activity.adapter?.notifyDataSetChanged()
                }
                var cs = apiResult.errorMsg
                // A toast is shown when errorMsg is non-empty, or when the body exists with
                // success not true. For example, a body with success false and msg set shows that
                // msg.
                if (TextUtils.isEmpty(cs)) {
                    if (apiResult.data == null || (apiResult.data as BaseResponseBean<*>).success == true) {
                        return
                    }
                }
                var responseBody = apiResult.data as BaseResponseBean<*>?
                var code = responseBody?.code


                cs = cs?:(apiResult.data as BaseResponseBean<*>?)?.msg
                var toast =
                    Toast.makeText(ShopApplicationLike.instance, cs, Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
                return
            }
            else -> {
                val apiResult = t as ApiResult<*>
                if (apiResult.data != null && (apiResult.data as BaseResponseBean<*>).success == true) {
                    //请求成功
                    val responseBody = apiResult.data as BaseResponseBean<*>?
                    val data = responseBody?.data as String?
                    ToastUtils.showToast(activity.getString(com.egatee.store.R.string.success))
                    // On success the in-memory invoices are cleared and the SpUtils entry under
                    // accessory_accessory_invoice is removed before finish() is called.
                    activity.invoiceList?.clear()
                    SpUtils.remove2("accessory_accessory_invoice")
                    activity.finish()
                }
                // As in type 2, a non-empty errorMsg still produces a toast after a successful
                // submission.
                var cs = apiResult.errorMsg
                if (TextUtils.isEmpty(cs)) {
                    if (apiResult.data == null || (apiResult.data as BaseResponseBean<*>).success == true) {
                        return
                    }
                }
                val responseBody = apiResult.data as BaseResponseBean<*>?
                val code = responseBody?.code

                cs = cs ?: (apiResult.data as BaseResponseBean<*>?)?.msg
                val toast =
                    Toast.makeText(ShopApplicationLike.instance, cs, Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
                return
            }
        }
    }


}
