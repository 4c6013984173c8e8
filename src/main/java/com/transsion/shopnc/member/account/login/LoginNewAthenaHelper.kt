/*
 * Sends one tracking event per button of the new login flow to AthenaTracker, with a payload built
 * by the matching action from the result text. The methods keep no state and may be called in any
 * order. @JvmStatic lets Java callers use them as plain static methods.
 */
package com.transsion.shopnc.member.account.login

import tracking.AthenaTracker

/**
 * Click events of the new login flow (phone check, password, OTP, quick login); each payload is
 * the matching click action's bundle.
 */
object LoginNewAthenaHelper {

    @JvmStatic
    fun loginContinueClick(result: String?) {
        AthenaTracker.track("Login", "LoginContinueClick", LoginNewContinueClickAction(result))
    }

    @JvmStatic
    fun loginPwdContinueClick(result: String?) {
        // Only the password page's continue event is filed under "LoginPwd"; every other event
        // here goes under "Login".
        AthenaTracker.track("LoginPwd", "LoginPwdContinueClick", LoginPwdContinueClickAction(result))
    }

    @JvmStatic
    fun loginQuickLoginClick(result: String?) {
        AthenaTracker.track("Login", "LoginQuickLoginClick", LoginQuickLoginClickAction(result))
    }

    @JvmStatic
    fun loginOldUserPwdContinueClick(result: String?) {
        AthenaTracker.track("Login", "LoginOldUserPwdContinueClick", LoginOldUserPwdContinueClickAction(result))
    }

    @JvmStatic
    fun loginOldUserOTPDoneClick(result: String?) {
        AthenaTracker.track("Login", "LoginOldUserOTPDoneClick", LoginOldUserOtpDoneClickAction(result))
    }

    @JvmStatic
    fun loginNewUserOTPDoneClick(result: String?) {
        AthenaTracker.track("Login", "LoginNewUserOTPDoneClick", LoginNewUserOtpDoneClickAction(result))
    }
}
