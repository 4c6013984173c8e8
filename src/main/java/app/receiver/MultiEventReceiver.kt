/*
 * One BroadcastReceiver serves several unrelated listeners, chosen by the mode field and acting on
 * the object held in target. Mode 0 tracks connectivity for a LifecycleManager and restarts
 * unfinished image requests when the network returns. Mode 1 refreshes the Facebook login button
 * on an access-token change, and mode 2 reloads the profile picture on a profile change. Mode 3
 * starts a Firebase messaging sync once the device is online and then unregisters itself. Every
 * other mode, including the 4 used for ChargingController, switches charging behaviour by plug
 * state. Each branch casts target to the type its mode expects, so a mismatched pair fails with a
 * cast error.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.request.SingleRequest
import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.login.widget.LoginButtonTokenTracker
import com.facebook.login.widget.ProfilePictureTracker
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingSync
import com.transsion.shopnc.zxing.ChargingController
import logging.ErrorLogger
import util.CollectionUtils

class MultiEventReceiver : BroadcastReceiver {

    /**
     * 处理的广播类型
     */
    var mode: Int

    /**
     * 接收广播事件的对象
     */
    var target: Any?

    constructor(loginButtonTokenTracker: LoginButtonTokenTracker) {
        // Pairs mode 1 with the access-token branch, which casts target back to
        // LoginButtonTokenTracker.
        mode = 1
        target = loginButtonTokenTracker
    }

    constructor(profilePictureTracker: ProfilePictureTracker) {
        mode = 2
        target = profilePictureTracker
    }

    /**
     * This is the only constructor that can set mode 0, so a LifecycleManager target must come
     * through here with mode 0 passed in.
     */
    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }

    /**
     * Passes 4, which falls into the else branch; any mode above 3 would reach the same code.
     */
    constructor(chargingController: ChargingController?) : this(chargingController, 4)

    constructor(firebaseMessagingSync: FirebaseMessagingSync?) {
        mode = 3
        target = firebaseMessagingSync
    }

    /**
     * Works only with a FirebaseMessagingSync target, since a null target fails at the !! and
     * another type fails at the cast. It registers on the messaging context, which is the same
     * context the mode 3 branch later unregisters from.
     */
    fun register() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        (target as FirebaseMessagingSync?)!!.firebaseMessaging.context.registerReceiver(
            this,
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (mode) {
            /**
             * ConnectivityManager
             */
            0 -> {
                val target = target as LifecycleManager
                // Keeping the previous state lets the logging and restart work below run only on a
                // real transition, not on every broadcast.
                val wasConnected = target.isConnected
                try {
                    val connectivityManager = context!!.getSystemService(
                        Context.CONNECTIVITY_SERVICE
                    ) as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    target.isConnected = networkInfo != null && networkInfo.isConnected
                } catch (e: SecurityException) {
                    if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                        Log.w(
                            "ConnectivityMonitor",
                            "Failed to determine connectivity status when connectivity changed",
                            e
                        )
                    }
                    // When the status cannot be read, the network is taken to be connected, so a
                    // pending restart may still happen.
                    target.isConnected = true
                }
                if (wasConnected != target.isConnected) {
                    if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                        Log.d(
                            "ConnectivityMonitor",
                            "connectivity changed, isConnected: " + target.isConnected
                        )
                    }
                    val requestManager = target.listener
                    if (target.isConnected) {
                        // 网络恢复后重启未完成的请求
                        val requestTracker = requestManager.requestTracker as RequestTracker
                        // Iterating over a snapshot leaves the loop unaffected if the requests set
                        // changes while clear() or begin() runs.
                        for (item in CollectionUtils.getSnapshot(requestTracker.requests as Set<*>)) {
                            val request = item as SingleRequest
                            if (!request.isComplete() && !request.isCleared()) {
                                request.clear()
                                if (!requestTracker.isPaused) {
                                    request.begin()
                                } else {
                                    (requestTracker.pendingRequests as MutableList<Any?>).add(request)
                                }
                            }
                        }
                    }
                }
            }

            /**
             * Facebook 登录状态变化
             */
            1 -> {
                // The action is compared because the receiver may get other broadcasts. A null
                // intent throws at the !!.
                if ("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED"
                    == intent!!.action
                ) {
                    ErrorLogger.debug(
                        LoginButtonTokenTracker.TAG,
                        "AccessTokenChanged"
                    )
                    val oldAccessToken =
                        intent.getParcelableExtra<AccessToken?>("com.facebook.sdk.EXTRA_OLD_ACCESS_TOKEN")
                    val currentAccessToken =
                        intent.getParcelableExtra<AccessToken?>("com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN")
                    val loginButtonTokenTracker = target as LoginButtonTokenTracker
                    val loginButton = loginButtonTokenTracker.loginButton
                    // The button text and the Facebook icon are reset on every token change,
                    // whatever the token values are.
                    loginButton.setButtonText()
                    loginButton.setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            loginButton.context,
                            com.facebook.common.R.drawable.com_facebook_button_icon
                        ), null, null, null
                    )
                }
            }

            /**
             * 用户更换头像
             */
            2 -> {
                if ("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED"
                    == intent!!.action
                ) {
                    intent.getParcelableExtra<Profile?>("com.facebook.sdk.EXTRA_OLD_PROFILE")
                    val profile =
                        intent.getParcelableExtra<Profile>("com.facebook.sdk.EXTRA_NEW_PROFILE")
                    val profilePictureTracker = target as ProfilePictureTracker?
                    val profilePictureView = profilePictureTracker!!.profilePictureView
                    // If no new profile is present, a null id is passed to the view before the
                    // forced refreshImage(true).
                    profilePictureView.setProfileId(
                        if (profile == null) null else profile.id
                    )
                    profilePictureView.refreshImage(true)
                }
            }

            /**
             * 网络恢复后启动 Firebase 后台同步
             */
            3 -> {
                val firebaseMessaging = target as FirebaseMessagingSync?
                if (firebaseMessaging != null && firebaseMessaging.isDeviceConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    // A delay of 0 seconds enqueues the sync without waiting.
                    FirebaseMessaging.enqueueTaskWithDelaySeconds(firebaseMessaging, 0L)
                    (target as FirebaseMessagingSync).firebaseMessaging.context.unregisterReceiver(this)
                    // After unregistering, clearing target makes any broadcast still being
                    // delivered fail the null check above and do nothing.
                    target = null
                }
            }

            /**
             * 充电状态切换
             */
            else -> {
                if (Intent.ACTION_BATTERY_CHANGED == intent!!.action) {
                    // EXTRA_PLUGGED is 0 on battery and a positive source code when plugged in,
                    // and -1 is returned when the extra is absent.
                    val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
                    // Values of 0 or below, including a missing extra, call onActivity(), while
                    // any plugged source calls cancel(). For example, plugged = 2 (USB) takes the
                    // cancel path.
                    if (plugged <= 0) {
                        (target as ChargingController).onActivity()
                    } else {
                        (target as ChargingController).cancel()
                    }
                }
            }
        }
    }
}
