/*
 * Reports the register page's clicks to AthenaTracker under the "register" page. phoneNumber is
 * non-null, so a Java caller passing null fails at the call with a NullPointerException.
 */
package com.transsion.shopnc.member.account.login

import tracking.AthenaTracker

/**
 * Click events of the register page; each payload is the matching click's bundle.
 */
object RegisterAthenaHelper {

    @JvmStatic
    fun registerSendClick(phoneNumber: String, isSuccess: Boolean) {
        AthenaTracker.track("register", "RegisterSendClick", RegisterSendClick(phoneNumber, isSuccess))
    }

    @JvmStatic
    fun registerCreateAccountClick(phoneNumber: String, bean: RegisterAthenaBean) {
        AthenaTracker.track("register", "RegisterCreateAccountClick", RegisterCreateAccountClick(phoneNumber, bean))
    }
}
