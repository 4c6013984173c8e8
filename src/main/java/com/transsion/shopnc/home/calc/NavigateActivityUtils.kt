/*
 * Starts whichever app handles the calculator category for a main launch.
 */
package com.transsion.shopnc.home.calc

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent

/** Opens the device's calculator app from the calculator list. */
object NavigateActivityUtils {
    @JvmStatic
    fun intent2Activity(activity: Activity?) {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_APP_CALCULATOR)
        // The new-task flag keeps the calculator out of this app's back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            // A null activity makes this do nothing.
            activity?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No calculator app is installed on this device.
        }
    }
}
