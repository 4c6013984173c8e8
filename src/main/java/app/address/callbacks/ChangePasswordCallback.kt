/*
 * Routes the result of one network request back to the screen that issued it, picking the branch
 * by an integer mode fixed at construction. Both callbacks switch on the same mode and cast target
 * to the screen type that mode expects, so a mismatched pair throws ClassCastException. Most
 * branches hand their work to the UI thread through runOnUiThread, a fragment handler or the
 * activity's deferredAction handler. Modes 0 and 7 act on the target directly in the callback.
 */
package app.address.callbacks

import android.text.TextUtils
import app.core.util.TaskRunnable
import app.guidance.helpers.GuidanceTask
import app.net.RequestCallback
import app.util.AppInfoUtils
import app.util2.LoginNavigator
import com.transsion.shopnc.base.mvvm.ActivityTask
import com.alibaba.fastjson.JSON
import com.egatee.store.R
import com.transsion.shopnc.address.AddressListFragment
import com.transsion.shopnc.aftersale.apply.ApplyAfterSalesActivity
import com.transsion.shopnc.chang.ChangeDataBean
import com.transsion.shopnc.chang.ChangeEmailNewActivity
import com.transsion.shopnc.chang.ChangePhoneNewActivity
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.guidance.NewGuidanceActivity
import com.transsion.shopnc.guidance.NewGuidanceBean
import com.transsion.shopnc.integral.activity.IntegralClockActivity
import com.transsion.shopnc.member.account.ChangePasswordActivity
import com.transsion.shopnc.member.account.ResetPasswordActivity
import com.transsion.shopnc.rebate.SubmitScanImeiActivity
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject
import uitask.ActivityUiTask

/**
 * One instance serves one request, and target is typed Any so the class can report to several
 * screens; the caller must pass the target whose type matches the cast in that mode's branch.
 */
class ChangePasswordCallback(
    val target: Any,
    private val mode: Int
) : RequestCallback {

    /**
     * Modes outside 0 to 6 have no branch here, so a failed request in those modes gets no
     * reaction.
     */
    override fun onFailure(e: Exception) {
        when (mode) {
            0 -> {
                val fragment = target as AddressListFragment
                fragment.setLoadingState(false)
                // Loading state is cleared at once, while the follow-up task is posted to the
                // fragment's handler so it runs on that handler's looper, not on the thread that
                // delivered the failure.
                fragment.handler.post(TaskRunnable(this, 14))
            }
            1 -> {
                val activity = target as ApplyAfterSalesActivity
                activity.runOnUiThread(ActivityTask(activity, 1))
            }
            2 -> {
                val activity = target as ChangeEmailNewActivity
                activity.runOnUiThread(ActivityUiTask(activity, true))
            }
            3 -> {
                val activity = target as ChangePhoneNewActivity
                activity.runOnUiThread(ActivityUiTask(activity, true))
            }
            4 -> {
                val activity = target as NewGuidanceActivity
                activity.runOnUiThread(GuidanceTask(activity, 1))
            }
            5 -> {
                val activity = target as IntegralClockActivity
                activity.runOnUiThread(ActivityUiTask(activity, true))
            }
            6 -> {
                val activity = target as ChangePasswordActivity
                // Sends what = 1 with a text in obj, the same shape the success branch sends when
                // the server refuses the change, so the activity handles both cases through one
                // path.
                val message = activity.deferredAction.obtainMessage()
                message.what = 1
                message.obj = activity.netErrorMessage
                activity.deferredAction.sendMessage(message)
            }
        }
    }

    override fun onSuccess(s: String) {
        when (mode) {
            0 -> {
                val fragment = target as AddressListFragment
                // The response and dataReady flag are stored on the fragment before the static
                // parseAddressList is given the fragment, so they are already set when it runs.
                fragment.setLoadingState(true)
                fragment.response = s
                fragment.dataReady = true
                AddressListFragment.parseAddressList(fragment)
            }
            1 -> {
                val activity = target as ApplyAfterSalesActivity
                activity.runOnUiThread(ActivityRunnable(1, activity, s))
            }
            2 -> {
                val activity = target as ChangeEmailNewActivity
                LoginNavigator.logInfo(activity?.tag, "ChangeEmailNewActivity-onSuccess --> resp = " + s)
                val changeEmailBean = Ref.ObjectRef<ChangeDataBean?>()
                // The parsed bean may be null; it is wrapped in a Ref holder, and the runnable
                // receives the holder rather than the bean.
                changeEmailBean.element = AppInfoUtils.parseJsonField(
                    s, ChangeDataBean::class.java, "datas") as ChangeDataBean?
                activity.runOnUiThread(ActivityRunnable(3, activity as ChangeEmailNewActivity, changeEmailBean))
            }
            3 -> {
                val activity = target as ChangePhoneNewActivity
                LoginNavigator.logInfo(activity?.tag, "ChangePhoneNewActivity-onSuccess --> resp = " + s)
                val changePhoneBean = Ref.ObjectRef<ChangeDataBean?>()
                changePhoneBean.element = AppInfoUtils.parseJsonField(
                    s, ChangeDataBean::class.java, "datas") as ChangeDataBean?
                activity.runOnUiThread(ActivityRunnable(4, activity as ChangePhoneNewActivity, changePhoneBean))
            }
            4 -> {
                val activity = target as NewGuidanceActivity
                // guidanceBean is assigned before the task is posted because GuidanceTask mode 2
                // reads it from the activity when it runs.
                activity.guidanceBean = AppInfoUtils.parseJsonField(
                    s, NewGuidanceBean::class.java, "datas") as NewGuidanceBean?
                activity.runOnUiThread(GuidanceTask(activity, 2))
            }
            5 -> {
                val activity = target as IntegralClockActivity
                activity.runOnUiThread(ActivityRunnable(9, activity, s))
            }
            6 -> {
                val bean = JSON.parseObject(s, BaseResponseBean::class.java)
                val activity = target as ChangePasswordActivity
                // Server code 1 sends empty message 0; any other code, for example code 0 with msg
                // "x", sends message 1 carrying "x".
                if (bean.code == 1) {
                    activity.deferredAction.sendEmptyMessage(0)
                } else {
                    val message = activity.deferredAction.obtainMessage()
                    message.what = 1
                    message.obj = bean.msg
                    activity.deferredAction.sendMessage(message)
                }
            }
            7 -> {
                try {
                    val json = JSONObject(s)
                    // optInt returns 0 when errno is missing, so such a response takes the success
                    // path.
                    val errno = json.optInt("errno")
                    if (errno == 0) {
                        (target as ResetPasswordActivity).
                            showToast((target as ResetPasswordActivity).getString(R.string.reset_password_successfully) + ".")
                        val application = ShopApplicationLike.instance
                        // logout runs while holding the application object's monitor, so it cannot
                        // interleave with other code that synchronizes on that object.
                        synchronized(application) {
                            application.logout()
                        }
                        LoginNavigator.openLogin(target as ResetPasswordActivity)
                        (target as ResetPasswordActivity).finish()
                    } else {
                        // If datas is absent, optJSONObject yields null and the optString call
                        // throws; the generic Exception handler below then only prints the trace.
                        val msg = json.optJSONObject("datas").optString("error")
                        if (!TextUtils.isEmpty(msg)) {
                            (target as ResetPasswordActivity).showToast(msg)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val activity = target as SubmitScanImeiActivity
                // Every mode not matched above lands here, including negative ones; this call
                // passes the response before the activity.
                activity.runOnUiThread(ActivityRunnable(13, s, activity))
            }
        }
    }
}
