/*
 * Observes several API results for SubmitScanImeiActivity and picks the reaction by kind. Kind 0
 * applies a scan result: it sets the voucher flag and fills the failed and successful IMEI lists.
 * Kind 1 follows an IMEI submission, kind 2 follows a deletion, and other kinds close the screen.
 * Each value is cast to ApiResult, and its data is cast to BaseResponseBean. A null body leaves
 * the screen unchanged. Kind 0 rebuilds activity.imeiList from the server lists, while kind 1
 * appends the typed IMEI to it.
 */
package com.transsion.shopnc.rebate

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.utils.ToastUtils

class RebateImeiObserver(activity: SubmitScanImeiActivity,kind:Int): Observer<Any> {

    val activity = activity

    private val kind=kind

    /**
     * The value must be a non-null ApiResult; a null or any other type makes the cast throw.
     */
    override fun onChanged(it: Any?) {

        when(kind){
           0-> {
               with(it as ApiResult<*>) {

                   // If the body or its payload is null, every update below is skipped.
                   val bodyBean = this.data as BaseResponseBean<*>?
                   if (bodyBean != null) {
                       val rebateScanImeiBean = bodyBean.data as RebateScanImeiBean?
                       if (rebateScanImeiBean != null) {
                           // needUploadBill overwrites requireVoucher only when present. A null
                           // value keeps the previous flag, which still decides whether
                           // tvNeedUpload is shown.
                           rebateScanImeiBean.needUploadBill?.let { activity.requireVoucher = it }
                           if (activity.requireVoucher) {
                               (activity.findViewById(com.transsion.shopnc.R.id.tvNeedUpload) as TextView).setVisibility(
                                   View.VISIBLE
                               )
                           } else {
                               (activity.findViewById(com.transsion.shopnc.R.id.tvNeedUpload) as TextView).setVisibility(
                                   View.GONE
                               )
                           }
                           // imeiList is cleared and then refilled with the failed IMEIs followed
                           // by the successful ones, so no entries from earlier results remain.
                           activity.imeiList?.clear()
                           var imeiList = rebateScanImeiBean.errorImei
                           // The failed section is shown only if the list is non-empty and
                           // errorImeiAdapter exists; otherwise it is hidden and the count shows
                           // 0. For example, 2 failed IMEIs make the list visible and pass 2 into
                           // imei_failed.
                           if (imeiList != null && !imeiList.isEmpty() && activity.errorImeiAdapter != null) {
                               activity.findViewById<RecyclerView>(com.transsion.shopnc.R.id.rvImeiFailed)
                                   .setVisibility(View.VISIBLE)
                               activity.errorImeiAdapter?.setNewData(imeiList)
                               (activity.findViewById(com.transsion.shopnc.R.id.tvFailed) as TextView).text =
                                   activity.getString(R.string.imei_failed, imeiList.size)
                               for (item in imeiList) {
                                   activity.imeiList?.add(item.imei)
                               }

                           } else {
                               activity.findViewById<RecyclerView>(com.transsion.shopnc.R.id.rvImeiFailed)
                                   .setVisibility(View.GONE)
                               (activity.findViewById(com.transsion.shopnc.R.id.tvFailed) as TextView).text =
                                   activity.getString(R.string.imei_failed, 0)
                           }
                           // The same variable is reused for the success list, which follows the
                           // same rule with successImeiAdapter and imei_success.
                           imeiList = rebateScanImeiBean.successImei
                           if (imeiList != null && !imeiList.isEmpty() && activity.successImeiAdapter != null) {
                               activity.findViewById<RecyclerView>(com.transsion.shopnc.R.id.rvImeiSuccess)
                                   .setVisibility(View.VISIBLE)
                               activity.successImeiAdapter?.setNewData(imeiList)
                               (activity.findViewById(com.transsion.shopnc.R.id.tvSuccess) as TextView).text =
                                   activity.getString(R.string.imei_success, imeiList.size)
                               for (item in imeiList) {
                                   activity.imeiList?.add(item.imei)
                               }

                           } else {
                               activity.findViewById<RecyclerView>(com.transsion.shopnc.R.id.rvImeiSuccess)
                                   .setVisibility(View.GONE)
                               (activity.findViewById(com.transsion.shopnc.R.id.tvSuccess) as TextView).text =
                                   activity.getString(R.string.imei_success, 0)
                           }
                       }
                   }
               }
           }

            // The typed IMEI is appended and the input cleared before the body is checked, so this
            // happens even when the response has no body.
            1->{
                with(it as ApiResult<*>) {

                    val msgBean = this.data as BaseResponseBean<*>?
                    activity.imeiList?.add(activity.findViewById<EditText>(com.transsion.shopnc.R.id.etImei).text.toString())
                    activity.findViewById<EditText>(com.transsion.shopnc.R.id.etImei).setText("")
                    if (msgBean != null) {
                        // Both branches refresh the view model; a non-empty msg is only shown as a
                        // toast first.
                        if (msgBean.msg.isNullOrEmpty()) {
                            (activity.viewModel).refresh()
                        } else {
                            ToastUtils.showToast(activity, msgBean.msg)
                            (activity.viewModel).refresh()
                        }
                    }
                }
            }

            2->{

                with(it as ApiResult<*>) {

                    val msgBean = this.data as BaseResponseBean<*>?
                    if (msgBean != null) {

                        // Any non-null body is treated as a successful deletion; msg is not
                        // inspected.
                        ToastUtils.showToast(activity, activity.getString(R.string.imei_delete_succeed))
                        (activity.viewModel).refresh()

                    }
                }
            }
            else->{
                // Any remaining kind finishes the activity once a body arrives, showing a
                // non-empty msg first. A null body keeps the activity open.
                with(it as ApiResult<*>) {

                    val msgBean = this.data as BaseResponseBean<*>?
                    if (msgBean != null) {
                        if (msgBean.msg.isNullOrEmpty()) {
                            activity.finish()
                        } else {
                            ToastUtils.showToast(activity, msgBean.msg)
                            activity.finish()
                        }
                    }
                }
            }
        }
    }

}
