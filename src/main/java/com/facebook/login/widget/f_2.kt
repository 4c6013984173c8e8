/*
 * Registers a local broadcast receiver for access-token change broadcasts when a LoginButton is
 * wrapped. Flag c stops the receiver from being registered twice.
 */
package com.facebook.login.widget

import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class f_2(@JvmField val d: LoginButton) {
    @JvmField val a: e1.c_2
    @JvmField val b: LocalBroadcastManager
    @JvmField var c: Boolean

    companion object {
        @JvmField val e: String = f_2::class.java.simpleName
    }

    init {
        j0.b_2.J()
        a = e1.c_2(this)
        b = LocalBroadcastManager.getInstance(p1.v_2.a())
        c = false
        a()
    }

    /**
     * If tracking is stopped, starts tracking the user's [AccessToken] changes.
     */
    fun a() {
        if (!c) {
            val filter = IntentFilter()
            filter.addAction("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED")
            b.registerReceiver(a, filter)
            // Once this is set, later calls to a() do nothing.
            c = true
        }
    }

}
