/*
 * Reacts to the two API results of the verification-code dialog: mode 0 handles sending a code,
 * and any other mode handles checking it. Each branch expects an ApiResult whose data is a
 * BaseResponseBean and treats response code 1 as success. A successful send stores the returned
 * randomCode on the activity and in SpUtils, and a failed send removes the stored one. A
 * successful check hides the keyboard, opens the activity's clickWalkUrl in the browser screen,
 * closes the dialog and posts BindPhoneSuccessEvent. Both branches end by posting ActivityTask
 * mode 1 to the UI thread.
 */
package app.account.phone

import android.widget.EditText
import androidx.lifecycle.Observer
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.ActivityTask
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.member.account.bindingphone.VerifyCodeDialogActivity
import com.transsion.shopnc.utils.KeyboardUtils
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import unnamed.BindPhoneSuccessEvent
import unnamed.SendCodeResponseBean

/**
 * Observer
 */
class VerifyCodeResultObserver(
    val activity: VerifyCodeDialogActivity,
    val mode: Int
) : Observer<Any> {
    override fun onChanged(value: Any?) {
        when (mode) {
            /**
             * 发送验证码返回
             */
            0 -> {
                val result = value as ApiResult<*>
                val response = result.data as BaseResponseBean<*>?
                if (response != null && response.code == 1) {
                    ToastUtils.show(activity, activity.getString(R.string.success))
                    // A null body or a null randomCode becomes an empty string, and that empty
                    // value is still stored.
                    val randomCode =
                        ((result.data as BaseResponseBean<*>?)?.data as SendCodeResponseBean?)?.randomCode
                            ?: ""
                    activity.randomCode = randomCode
                    SpUtils.save(randomCode, "sendBindPhoneRandomCode")
                } else {
                    // Removing the saved code on failure means a code from an earlier successful
                    // send is not left behind.
                    SpUtils.remove2("sendBindPhoneRandomCode")
                    // The server's message is shown if present; a null body or null msg falls back
                    // to the generic network error text.
                    val msg = (result.data as BaseResponseBean<*>?)?.msg
                        ?: activity.getString(R.string.net_is_error_please_try_again)
                    ToastUtils.show(activity, msg)
                }
                // This runs on both the success and failure paths, so ActivityTask mode 1 is
                // posted whatever the outcome.
                activity.runOnUiThread(ActivityTask(activity, 1))
            }

            /**
             * 验证返回
             */
            else -> {
                val result = value as ApiResult<*>
                val response = result.data as BaseResponseBean<*>?
                if (response != null && response.code == 1) {
                    // The field id comes from the com.transsion.shopnc R class, while the strings
                    // in this file come from the imported R.
                    KeyboardUtils.hideSoftInput(
                        activity,
                        activity.findCachedView(com.transsion.shopnc.R.id.etCode) as EditText
                    )
                    ToastUtils.show(activity, activity.getString(R.string.success))
                    H5BrowseActivity.startWithUrl(activity, activity.clickWalkUrl)
                    activity.finish()
                    // The event is posted after finish(), which only schedules the close, so
                    // subscribers hear of the binding while the dialog is closing.
                    EventBus.getDefault().post(BindPhoneSuccessEvent())
                } else {
                    val msg = (result.data as BaseResponseBean<*>?)?.msg
                        ?: activity.getString(R.string.net_is_error_please_try_again)
                    ToastUtils.show(activity, msg)
                }
                // This also runs after finish() on the success path.
                activity.runOnUiThread(ActivityTask(activity, 1))
            }
        }
    }
}
