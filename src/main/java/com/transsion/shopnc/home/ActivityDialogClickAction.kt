/*
 * When invoked, puts the held activity id into the given Bundle under the key activity_id.
 */
package com.transsion.shopnc.home

import android.os.Bundle

internal class ActivityDialogClickAction(private val activityId:String):(Bundle)->Unit{
    override fun invoke(bundle: Bundle) {
        bundle.run {
            putString("activity_id",activityId)
        }
    }
}
