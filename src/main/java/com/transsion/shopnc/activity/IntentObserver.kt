/*
 * An observer whose type picks its action; only type 2 does anything, and values that are not an
 * Intent are ignored.
 */
package com.transsion.shopnc.activity

import android.content.Intent
import androidx.lifecycle.Observer
import com.transsion.shopnc.env.ShopApplicationLike

/**
 * Observers of the app-wide intent events, by case. Case 2 (registered forever by the
 * Application) starts each intent handed to IntentState.intentEvent, in a new task.
 */
class IntentObserver(val type: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            2 -> if (value is Intent) {
                // The Application context is not an Activity, and starting an activity from it
                // needs FLAG_ACTIVITY_NEW_TASK; the flag is added to the very Intent that was
                // posted.
                value.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ShopApplicationLike.instance.startActivity(value)
            }
        }
    }
}
