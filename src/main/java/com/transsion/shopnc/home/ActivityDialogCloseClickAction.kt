/*
 * Invoking it writes the stored activity id into the passed Bundle as activity_id.
 */
package com.transsion.shopnc.home

import android.os.Bundle

internal class ActivityDialogCloseClickAction(private val activityId:String):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("activity_id",activityId)
        }
    }
}
