/*
 * Runs one of many small UI follow-up actions, picked by an integer task code, with a target and a
 * payload whose types depend on that code. Callers build the runnable with the code and two
 * objects, then run it or post it. run casts both objects to the types the chosen branch expects,
 * so a mismatched pair throws ClassCastException. The branches show toasts and progress dialogs,
 * rebuild picture lists after an upload, handle profile-change results, tick a countdown, select
 * tabs, fill check-in views and reload follow records.
 */
package app.address.callbacks

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.google.android.material.tabs.TabLayout
import com.egatee.store.R as StoreR
import com.transsion.shopnc.R
import com.transsion.shopnc.aftersale.apply.ApplyAfterSalesActivity
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.base.mvvm.ActivityTask
import com.transsion.shopnc.chang.ChangeDataBean
import com.transsion.shopnc.chang.ChangeEmailNewActivity
import com.transsion.shopnc.chang.ChangePhoneNewActivity
import com.transsion.shopnc.comment.bean.CommentPictureBean
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.goods.detailnew.GoodsDetailNewActivity
import com.transsion.shopnc.goods.review.UploadPhotoDialog
import com.transsion.shopnc.home.TabHomeFragment
import com.transsion.shopnc.home.adapter.FixedNavDelegateAdapter
import com.transsion.shopnc.integral.activity.IntegralClockActivity
import com.transsion.shopnc.integral.bean.IntegralBean
import com.transsion.shopnc.integral.dialog.CheckSuccessDialog
import com.transsion.shopnc.rebate.SubmitScanImeiActivity
import com.transsion.shopnc.salesman.FollowRecordListActivity
import com.transsion.shopnc.salesman.MySalesmanViewModel
import com.transsion.shopnc.utils.ToastUtils
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import shop.listeners.ShopImageCallback
import unnamed.StringUtils
import app.util.AppInfoUtils
import org.greenrobot.eventbus.EventBus

/**
 * taskType chooses the branch in run; target and payload are untyped, and each branch reads them
 * as its own pair of types.
 */
class ActivityRunnable(
    private val taskType: Int,
    private val target: Any?,
    private val payload: Any?
) : Runnable {

    /**
     * Holds no state between runs beyond the objects passed in; any code other than 0 to 13 falls
     * to the else branch.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val callback = target as DeleteResponseCallback
                val response = payload as BaseResponseBean<*>
                ToastUtils.showToastSafely(callback.fragment.context, response.msg)
            }

            1 -> {
                val activity = target as ApplyAfterSalesActivity
                val rawResponse = payload as String?
                activity.runOnUiThread(ActivityTask(activity, 1))
                rawResponse ?: return

                // optString gives an empty string when "data" is absent; malformed JSON makes the
                // JSONObject constructor throw JSONException.
                val data = JSONObject(rawResponse).optString("data")
                activity.imagePaths.add(data ?: "")

                val selectedPicture = CommentPictureBean().apply {
                    type = 0
                    img = data
                }
                val items = activity.selectedItems
                // Overwrites the slot at pendingCount, which must be below items.size or the list
                // throws IndexOutOfBoundsException.
                items[activity.pendingCount] = selectedPicture

                // Type 1 marks the "add picture" placeholder entry
                for (index in 0 until items.size) {
                    // Only the first type-1 entry is removed, and the break stops the loop before
                    // the shifted indices are read.
                    if (items[index].type == 1) {
                        items.removeAt(index)
                        break
                    }
                }

                // A placeholder is re-added unless exactly six items remain. Example: [p1, p2,
                // placeholder] with pendingCount 2 becomes [p1, p2, new], then [p1, p2, new,
                // placeholder]. With [p1..p5, placeholder] and pendingCount 5, six pictures remain
                // and no placeholder is added.
                if (items.size != 6) {
                    val appendPicture = CommentPictureBean().apply {
                        type = 1
                        img = data
                    }
                    items.add(appendPicture)
                }
                activity.uploadAdapter.setNewData(items as MutableList<Any?>)
            }

            2 -> {
                val fragment = target as BaseMVVMFragment<*, *>
                val context = payload as Activity
                // The dialog is built once and reused on later runs; the payload must be an
                // Activity.
                if (fragment.progressDialog == null) {
                    fragment.progressDialog = ProgressDialog(context).apply {
                        isIndeterminate = true
                        setMessage(fragment.getString(StoreR.string.please_wait))
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                        setProgressStyle(ProgressDialog.STYLE_SPINNER)
                    }
                }
                fragment.progressDialog?.show()
            }

            3 -> {
                val activity = target as ChangeEmailNewActivity
                val changeData = payload as Ref.ObjectRef<ChangeDataBean>
                activity.dismissLoadingDialog()
                // A null element ends the branch after the loading dialog has already been
                // dismissed.
                val bean = changeData.element ?: return
                // A null or empty error counts as success: the "refreshPersonal" event is posted,
                // the success text is shown and the screen closes.
                if (TextUtils.isEmpty(bean.error)) {
                    EventBus.getDefault().post("refreshPersonal")
                    ToastUtils.showToastCenter(bean.success)
                    activity.finish()
                } else {
                    ToastUtils.showToastCenter(bean.error)
                }
            }

            4 -> {
                // Same flow as case 3, for the phone-change screen.
                val activity = target as ChangePhoneNewActivity
                val changeData = payload as Ref.ObjectRef<ChangeDataBean>
                activity.dismissLoadingDialog()
                val bean = changeData.element ?: return
                if (TextUtils.isEmpty(bean.error)) {
                    EventBus.getDefault().post("refreshPersonal")
                    ToastUtils.showToastCenter(bean.success)
                    activity.finish()
                } else {
                    ToastUtils.showToastCenter(bean.error)
                }
            }

            5 -> {
                val countdown = target as Ref.LongRef
                val activity = payload as GoodsDetailNewActivity
                // Tick one second off and split the rest into days, hours, minutes and seconds
                countdown.element -= 1_000L

                val remaining = countdown.element
                // Example: 93,784,000 ms gives 1 day, rest 7,384,000; 2 hours, rest 184,000; 3
                // minutes; 4 seconds.
                val days = remaining / 86_400_000L
                var rest = remaining - days * 86_400_000L
                val hours = rest / 3_600_000L
                rest -= hours * 3_600_000L
                val minutes = rest / 60_000L
                val seconds = (rest - minutes * 60_000L) / 1_000L

                activity.findViewById<TextView>(R.id.tvGoodsDetailDay).text =
                    "$days${activity.getString(StoreR.string.day_s_)}"
                activity.findViewById<TextView>(R.id.tvGoodsDetailHour).text =
                    if (hours < 10L) StringUtils.concatWithLong("0", hours) else hours.toString()
                activity.findViewById<TextView>(R.id.tvGoodsDetailMinute).text =
                    if (minutes < 10L) StringUtils.concatWithLong("0", minutes) else minutes.toString()
                activity.findViewById<TextView>(R.id.tvGoodsDetailSecond).text =
                    if (seconds < 10L) StringUtils.concatWithLong("0", seconds) else seconds.toString()

                // At zero or below the SKU info is reloaded; null ids are passed as empty strings.
                if (countdown.element <= 0L) {
                    activity.mViewModel.loadSkuInfo(
                        activity.spuId.orEmpty(),
                        activity.skuId.orEmpty(),
                        null
                    )
                }
            }

            6 -> {
                val dialog = target as UploadPhotoDialog
                val context = payload as Context
                // Acts only while the dialog is attached and the context, which must be an
                // Activity, is not destroyed.
                if (dialog.activity != null && !(context as Activity).isDestroyed) {
                    val loading = dialog.progressDialog
                    if (loading != null && loading.isShowing) {
                        dialog.progressDialog!!.dismiss()
                        // Clearing the field lets a later check see that no dialog is open.
                        dialog.progressDialog = null
                    }
                }
            }

            7 -> {
                val fragment = target as TabHomeFragment
                val tabIndex = payload as Ref.IntRef
                val targetTab =
                    fragment.requireView().findViewById<TabLayout>(R.id.tabLayoutHome).getTabAt(tabIndex.element)
                targetTab?.select()
            }

            8 -> {
                val tabLayout = target as TabLayout
                val adapter = payload as FixedNavDelegateAdapter
                // The tab index is read from the adapter's pendingNavIndex when the task runs.
                val targetTab = tabLayout.getTabAt(adapter.pendingNavIndex)
                targetTab?.select()
            }

            9 -> {
                val activity = target as IntegralClockActivity
                val rawData = payload as String
                activity.dismissLoadingDialog()
                // A null parse result ends the branch after the loading dialog is dismissed.
                val bean = AppInfoUtils.parseJsonField(rawData, IntegralBean::class.java, "data") as IntegralBean? ?: return

                // The success dialog and the EventBus post happen only while checkInValue is "1";
                // resetting it to "0" keeps a later run from repeating them.
                if ("1" == activity.checkInValue) {
                    activity.checkInValue = "0"
                    val dialog = CheckSuccessDialog().apply {
                        checkNum = bean.point_info
                    }
                    dialog.show(activity.supportFragmentManager, "CheckSuccessDialog")
                    EventBus.getDefault().post(bean)
                }
                // check_in is force-unwrapped, so a null value throws NullPointerException.
                activity.findViewById<CheckedTextView>(R.id.ctvCheck).isChecked = bean.check_in!!
                activity.findViewById<TextView>(R.id.tvContent).text = bean.notice
                activity.findViewById<TextView>(R.id.tvEPoint).text =
                    "${bean.total_points} ${activity.getString(StoreR.string.e_points)}"
                activity.findViewById<TextView>(R.id.tvTitle).text = bean.title
            }

            10 -> {
                val helper = target as ShopImageCallback
                val response = payload as BaseResponseBean<*>
                // Cases 10, 11 and 12 all show the response message through the activity's
                // application context.
                ToastUtils.showToastSafely(helper.activity.applicationContext, response.msg)
            }

            11 -> {
                val helper = target as ShopImageCallback
                val response = payload as BaseResponseBean<*>
                ToastUtils.showToastSafely(helper.activity.applicationContext, response.msg)
            }

            12 -> {
                val helper = target as ShopImageCallback
                val response = payload as BaseResponseBean<*>
                ToastUtils.showToastSafely(helper.activity.applicationContext, response.msg)
            }

            13 -> {
                val rawBody = target as String
                val activity = payload as SubmitScanImeiActivity
                // Here the target is the raw response body and the payload is the activity; a null
                // data field ends the branch.
                val bean = JSON.parseObject(rawBody, BaseResponseBean::class.java)
                val imagePath = bean.data?.toString() ?: return

                // A non-negative selectedPosition replaces that path and redraws its row; a
                // negative one appends a new path.
                if (activity.selectedPosition >= 0) {
                    // Replaces the path at the selected position. Only that one row is redrawn.
                    activity.imagePaths?.set(activity.selectedPosition, imagePath)
                    activity.uploadAdapter?.notifyItemChanged(activity.selectedPosition)
                } else {
                    activity.imagePaths?.add(imagePath)
                    // The list is shown and rebound only when an adapter exists; without one the
                    // path is still appended.
                    if (activity.uploadAdapter != null) {
                        activity.findViewById<RecyclerView>(R.id.rvImeiDocuments).visibility = View.VISIBLE
                        activity.uploadAdapter?.setNewData(activity.imagePaths)
                    }
                }

                // Hide the upload button once three pictures are present
                if ((activity.imagePaths?.size ?: 0) >= 3) {
                    activity.findViewById<ImageView>(R.id.ivUploadPicture).visibility = View.GONE
                } else {
                    activity.findViewById<ImageView>(R.id.ivUploadPicture).visibility = View.VISIBLE
                }
            }

            else -> {
                // Sets followRecords to ApiResult(false) before requesting records for buyerId;
                // viewModel must be a MySalesmanViewModel or the cast throws.
                val activity = target as FollowRecordListActivity
                val buyerId = payload as String
                (activity.viewModel as MySalesmanViewModel).followRecords.setValue(ApiResult<Any?>(false))
                (activity.viewModel as MySalesmanViewModel).requestFollowRecords(buyerId)
            }
        }
    }
}
