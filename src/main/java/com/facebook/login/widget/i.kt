/*
 * Registers receiver a with the local broadcast manager for profile-change broadcasts when the
 * view is wrapped. Flag c keeps a() from registering it a second time.
 */
package com.facebook.login.widget

import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Tracks current profile changes for a [ProfilePictureView].
 */
class i(@JvmField val d: ProfilePictureView) {
    @JvmField val a: e1.c_2
    @JvmField val b: LocalBroadcastManager
    @JvmField var c: Boolean

    init {
        j0.b_2.J()
        a = e1.c_2(this)
        b = LocalBroadcastManager.getInstance(p1.v_2.a())
        c = false
        a()
    }

    /**
     * If tracking is stopped, starts tracking [Profile.getCurrentProfile()] changes.
     */
    fun a() {
        // Once c is true, repeat calls return without doing anything.
        if (!c) {
            val filter = IntentFilter()
            filter.addAction("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED")
            b.registerReceiver(a, filter)
            c = true
        }
    }

}
