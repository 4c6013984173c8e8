/*
 * Handles the result of the install referrer connection started by SplashActivity, and ignores
 * every response code except OK. On OK it reads the referrer string from the activity's
 * referrerClient and stores it in AppConfig. It then sends a download-attribution analytics event
 * that carries the stored member and session ids. On the first launch, tracked by the persisted
 * is_first_jump flag, it parses the referrer as JSON and passes any utm_content to handleDeepLink.
 * It also writes the activity's showAnimation field, which the activity shares with this listener.
 */
package com.transsion.shopnc.activity

import app.track.AnalyticsEvent
import android.os.Bundle
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.transsion.shopnc.utils.SpUtils
import config.AppConfig
import org.json.JSONObject

class ReferrerStateListener(val splashActivity: SplashActivity) :
    InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerResponse.OK -> try {
                val referrer = splashActivity.referrerClient.installReferrer.installReferrer
                AppConfig.installReferrer = referrer
                val page = javaClass.simpleName
                // Adds referrer_url to the bundle. It is invoked only after the common fields are
                // set.
                val extras: (Bundle) -> Unit = { bundle ->
                    bundle.putString("referrer_url", referrer)
                }
                val bundle = Bundle()
                bundle.putString("distinguish_id", "egatee_common_downloadattribution")
                bundle.putString("member_id", SpUtils.getString2("member_id"))
                bundle.putString("page", page)
                bundle.putLong("create_time", System.currentTimeMillis())
                bundle.putString("session_id", SpUtils.getString2("session_id"))
                bundle.putString("version_name", "7.19.10")
                extras.invoke(bundle)
                val event = AnalyticsEvent("egatee_common_downloadattribution")
                event.putParams(bundle)
                event.send()
                // The flag defaults to true, so a device that has never cleared it counts as a
                // first launch.
                splashActivity.showAnimation =
                    SpUtils.getBoolean2("is_first_jump", true)
                Log.e("TAG", "onInstallReferrerSetupFinished: $referrer")
                // A referrer that contains "&" is not parsed here. The flag is cleared before
                // parsing, so a string that fails as JSON is still not retried on the next launch.
                if (!referrer.contains("&") && splashActivity.showAnimation) {
                    SpUtils.put(false, "is_first_jump")
                    // Removing backslashes turns an escaped payload such as
                    // {\"utm_content\":\"x\"} into parseable JSON.
                    val referrer = referrer.replace("\\", "", true)
                    // Input that is not JSON makes this throw, and the catch below ends handling
                    // without a deep link.
                    val jsonObject = JSONObject(referrer)
                    if (jsonObject.has("utm_content")) {
                        val utmContent = jsonObject.getString("utm_content")
                        if (utmContent.isNotEmpty()) {
                            splashActivity.handleDeepLink(null, utmContent)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }
}
