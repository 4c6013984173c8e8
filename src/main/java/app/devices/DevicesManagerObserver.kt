/*
 * Observes LiveData results for the device manager screen, with the type chosen at construction.
 * Type 0 takes the device list response, stops the pull-to-refresh and rebuilds the llContent
 * container with one inflated row per device. Any other type takes the response to a preceding
 * call and, on code 1, asks the home view model to bind the activity's Google ads id; otherwise it
 * shows a network error toast.
 */
package app.devices

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.click.ActionClickListener
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.home.HomeActivityViewModel
import com.transsion.shopnc.member.account.devices.DevicesItemBean
import com.transsion.shopnc.member.account.devices.DevicesManagerActivity
import com.transsion.shopnc.utils.ToastUtils

class DevicesManagerObserver(private val activity: DevicesManagerActivity,
                             private val type: Int
                             ) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // Every emitted value must be an ApiResult; a null value makes this cast throw.
                val apiResult = t as ApiResult<*>
                // The refresh ends before any null checks, so the spinner stops even when the
                // response has no data.
                activity.refreshLayout?.finishRefresh()
                (apiResult.data as BaseResponseBean<List<DevicesItemBean>>?)?.let { bean ->
                    bean.data?.let { devices ->
                        val content = activity.findViewById<View>(R.id.llContent) as LinearLayout
                        // Clearing first keeps rows from piling up on repeated refreshes; an empty
                        // list leaves the container empty, while null data skips this and leaves
                        // the old rows.
                        content.removeAllViews()
                        for (device in devices) {
                            val deviceView = LayoutInflater.from(activity).inflate(R.layout.item_device_layout, content, false)
                            deviceView.findViewById<TextView>(R.id.tvItemTitle).text = device.deviceName
                            // For example, a lastActiveTime of "10:30" is shown after the
                            // localized login-time label and a single space.
                            deviceView.findViewById<TextView>(R.id.tvItemTime).text = activity.getString(R.string.devices_manager_item_login_time) + " " + device.lastActiveTime

                            val rightBtn = deviceView.findViewById<TextView>(R.id.rightBtn)
                            val rightCurrentBtn = deviceView.findViewById<TextView>(R.id.rightBtnCurrent)
                            // Exactly one of the two buttons shows per row: rightBtnCurrent for
                            // the current device, rightBtn for every other device.
                            rightCurrentBtn.visibility = if (device.isCurrentDevice) View.VISIBLE else View.GONE
                            rightBtn.visibility = if (device.isCurrentDevice) View.GONE else View.VISIBLE

                            // Each row's button gets its own listener built with action 13 and
                            // that row's device.
                            rightBtn.setOnClickListener(ActionClickListener(13, activity, device))

                            content.addView(deviceView)
                        }
                    }
                }
            }

            else -> {
                val apiResult = t as ApiResult<*>
                // Only code 1 counts as success; a null bean goes to the error toast.
                val bean = apiResult.data as BaseResponseBean<Any?>?
                if (bean != null && bean.code == 1) {
                    (activity.viewModel as HomeActivityViewModel).bindGoogleDevice(activity.googleAdsId)
                } else {
                    ToastUtils.showToastBottom(activity.getString(R.string.net_is_error_please_try_again))
                }
            }
        }
    }
}
