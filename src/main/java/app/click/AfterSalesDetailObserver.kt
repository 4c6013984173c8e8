/*
 * Reacts to LiveData values for an after-sales detail screen, and the constructor's type decides
 * whether each value is a loaded after-sales record or the response to a cancel request. For a
 * loaded record it stores the bean in the activity's afterSalesInfo and copyText fields. It then
 * fills the flow-node view, the status texts, the image grid and the goods list directly through
 * findViewById, so the activity's layout must be inflated before any value arrives. For the other
 * type, a response code of 1 calls viewModel.loadProcess with the activity's refundId, and any
 * other code shows the response message as a toast.
 */
package app.click

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.transsion.shopnc.R
import com.transsion.shopnc.aftersale.AfterSalesFlowNodeView
import com.transsion.shopnc.aftersale.info.AfterSaleDetailImgRvAdapter
import com.transsion.shopnc.aftersale.info.AfterSalesDetailActivity
import com.transsion.shopnc.aftersale.info.AfterSalesDetailRvAdapter
import com.transsion.shopnc.aftersale.info.AfterSalesDetailVm
import com.transsion.shopnc.aftersale.info.AfterSalesInfoBean
import com.transsion.shopnc.aftersale.info.SpacesItemDecoration
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.utils.ToastUtils
import kotlinx.coroutines.b0_2

// type 0: fills the detail page from the loaded info, otherwise: handles the cancel result
class AfterSalesDetailObserver(val activity: AfterSalesDetailActivity, val type:Int) : Observer<Any> {

    /**
     * Every value is cast unchecked to ApiResult, so a value of another type throws
     * ClassCastException. A null data or a null bean makes the method return without touching any
     * view.
     */
    override fun onChanged(t: Any) {
        when(type) {
             0 -> {
                 val apiResult = t as ApiResult<*>
                 val body = apiResult.data as BaseResponseBean<AfterSalesInfoBean>?
                 if (body != null) {
                     val afterSalesInfoBean = body.data
                     if (afterSalesInfoBean != null) {
                         activity.afterSalesInfo = afterSalesInfoBean
                         // A fresh list copies processList, so appending the next step below does
                         // not change the bean's own list.
                         val list: MutableList<String> = ArrayList<String>()
                         afterSalesInfoBean.processList?.let { list.addAll(it) }
                         if (!list.isEmpty()) {
                             // The index points at the last completed step. With processList
                             // ["Applied", "Reviewed"], index is 1, the node view marks node 1 and
                             // status_tv shows "Reviewed".
                             val index = list.size - 1
                             activity.findViewById<AfterSalesFlowNodeView>(R.id.afterSaleFlowNodeView)
                                 .currentStatusNode = index
                             activity.findViewById<TextView>(R.id.status_tv).setText(list.get(index))
                         }
                         val nextProcessName = afterSalesInfoBean.nextProcessName
                         // The next step is appended after the current index was taken. With
                         // nextProcessName "Refunded", the node view gets three labels while the
                         // current node stays 1. A null or empty name adds nothing.
                         if (!nextProcessName.isNullOrEmpty()) {
                             list.add(nextProcessName)
                         }
                         activity.findViewById<AfterSalesFlowNodeView>(R.id.afterSaleFlowNodeView)
                             .nodeTextList = list
                         val status = afterSalesInfoBean.status

                         // Status is turned into text with toString, so both flowStatus and the
                         // cancel check below compare its string form.
                         activity.findViewById<AfterSalesFlowNodeView>(R.id.afterSaleFlowNodeView)
                             .flowStatus = status.toString()
                         // only status "1" can still be cancelled
                         if (status.toString() != "1") {
                             // The button stays in the layout but is disabled and drawn at 10%
                             // opacity.
                             activity.findViewById<Button>(R.id.cancel_btn).setEnabled(false)
                             activity.findViewById<Button>(R.id.cancel_btn).setAlpha(0.1f)
                         }
                         val pictureList = afterSalesInfoBean.pictureList
                         if (!b0_2.v(pictureList)) {
                             // The grid is only shown and set up when the check on pictureList
                             // above passes. Otherwise img_rv keeps whatever visibility the layout
                             // gave it.
                             activity.findViewById<RecyclerView>(R.id.img_rv).setVisibility(View.VISIBLE)
                             activity.findViewById<RecyclerView>(R.id.img_rv).setLayoutManager(
                                 GridLayoutManager(
                                     activity,
                                     3
                                 )
                             )
                             activity.findViewById<RecyclerView>(R.id.img_rv)
                                 .setAdapter(if (pictureList != null) AfterSaleDetailImgRvAdapter(pictureList) else null)
                             // The spacing is the dp_10 dimension converted to whole pixels for
                             // the current screen density.
                             activity.findViewById<RecyclerView>(R.id.img_rv).addItemDecoration(
                                 SpacesItemDecoration(
                                     activity.resources.getDimensionPixelSize(com.egatee.store.R.dimen.dp_10)
                                 )
                             )
                         }
                         activity.findViewById<RecyclerView>(R.id.goods_rv)
                             .setLayoutManager(LinearLayoutManager(activity))
                         // The goods adapter receives the whole bean rather than a single list
                         // taken from it.
                         activity.findViewById<RecyclerView>(R.id.goods_rv).setAdapter(
                             AfterSalesDetailRvAdapter(
                                 activity,
                                 afterSalesInfoBean
                             )
                         )
                         // copyText holds the bare refundNo, while return_order_tv shows the same
                         // number behind a localized label.
                         activity.copyText = afterSalesInfoBean.refundNo

                         activity.findViewById<TextView>(R.id.status_describe_tv)
                             .setText(afterSalesInfoBean.currentProcessRemark)
                         activity.findViewById<TextView>(R.id.return_order_tv)
                             .setText(activity.getString(com.egatee.store.R.string.after_sale_return_no) + afterSalesInfoBean.refundNo)
                         // The localized label, a colon and a newline come before applyRemark.
                         // Under Kotlin string concatenation, a null remark appears as the text
                         // "null".
                         activity.findViewById<TextView>(R.id.user_describe_tv)
                             .setText(activity.getString(com.egatee.store.R.string.description) + ":\n" + afterSalesInfoBean.applyRemark)
                         activity.findViewById<TextView>(R.id.after_info_bottom_time)
                             .setText(afterSalesInfoBean.gmtCreate)
                         activity.findViewById<TextView>(R.id.after_info_bottom_sub_type)
                             .setText(afterSalesInfoBean.realityTypeName)
                         activity.findViewById<TextView>(R.id.after_info_bottom_sub_reason)
                             .setText(afterSalesInfoBean.refundReasonDescription)
                         activity.findViewById<TextView>(R.id.after_info_bottom_return_method)
                             .setText(afterSalesInfoBean.shippingMethodName)
                         activity.findViewById<TextView>(R.id.after_info_bottom_name)
                             .setText(afterSalesInfoBean.pickName)
                         activity.findViewById<TextView>(R.id.after_info_bottom_tel)
                             .setText(afterSalesInfoBean.pickPhone)
                         return
                     }
                     return
                 }
                 return
             }
            else -> {
                val apiResult = t as ApiResult<*>
                // Only code and msg are read from this body, so its data type is left as Any?.
                val body = apiResult.data as BaseResponseBean<Any?>?
                if (body != null) {
                    // Only a code of exactly 1 counts as success. Every other code, including 0,
                    // goes to the toast branch.
                    if (body.code == 1) {
                        // reload the details after a successful request
                        val viewModel = activity.viewModel

                        // Reloading runs this observer's type 0 path again (it is registered on
                        // the process data), so the cancel button and status refresh.
                        viewModel.loadProcess(activity.refundId)
                        return
                    }
                    activity.getApplication()
                    // The toast shows the server's msg field unchanged.
                    ToastUtils.showToast(body.msg)
                    return
                }
                return
            }
        }
    }
}
