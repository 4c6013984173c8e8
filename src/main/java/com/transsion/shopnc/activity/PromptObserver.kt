/*
 * Turns any posted value into text with toString and shows that text as a short toast.
 */
package com.transsion.shopnc.activity

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.Observer

/** Shows an error message posted by a request as a short toast on the screen that asked. */
class PromptObserver(private val activity: Activity) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val message = t?.toString()
        // Null or empty text shows nothing, and a finishing screen gets no toast.
        if (!message.isNullOrEmpty() && !activity.isFinishing) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }
}
