/*
 * Writes two strings into a Bundle the caller already owns and returns nothing, so the fields land
 * in the very Bundle passed in.
 */
package com.transsion.shopnc.activity

import android.os.Bundle
import com.transsion.shopnc.utils.SpUtils

/**
 * Adds the session fields to an event bundle: the session id (the launch's id that SplashActivity
 * stores under the given name) and the app's version name.
 */
object AthenaSessionParams {
    @JvmStatic
    fun putSessionParams(sessionName: String, bundle: Bundle, sessionKey: String, versionKey: String, versionName: String) {
        // The stored value is read again on every call; a sessionKey equal to versionKey leaves
        // only versionName, because it is written second.
        bundle.putString(sessionKey, SpUtils.getString2(sessionName))
        bundle.putString(versionKey, versionName)
    }
}
