package com.transsion.shopnc.activity

import android.os.Bundle
import app.net.UserSession

/**
 * Adds the session fields to an event bundle: the session id (the signed-in buyer's session
 * token) and the app's version name.
 */
object AthenaSessionParams {
    @JvmStatic
    fun putSessionParams(sessionName: String, bundle: Bundle, sessionKey: String, versionKey: String, versionName: String) {
        bundle.putString(sessionKey, UserSession.userKey ?: "")
        bundle.putString(versionKey, versionName)
    }
}
