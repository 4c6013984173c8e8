/*
 * Sends one tracking event per click on the login and country pages to AthenaTracker. Each event
 * is a page name, an event name and a payload action built from the call's arguments. Nothing is
 * stored between calls, and @JvmStatic lets Java code call each method directly on the object.
 */
package com.transsion.shopnc.member.account.login

import tracking.AthenaTracker

/**
 * Click events of the login and country pages; each payload is the matching click action's
 * bundle.
 */
object LoginAthenaHelper {

    @JvmStatic
    fun loginWhatsAppClick(isChecked: Boolean) {
        AthenaTracker.track("Login", "LoginWhatsAppClick", LoginWhatsAppClickAction(isChecked))
    }

    @JvmStatic
    fun loginAccountClick(result: String?) {
        AthenaTracker.track("Login", "LoginAccountClick", LoginAccountClickAction(result))
    }

    @JvmStatic
    fun loginPhoneClick(phoneNumber: String?, result: String?, textType: Int) {
        AthenaTracker.track("Login", "LoginPhoneClick", LoginPhoneClickAction(phoneNumber, result, textType))
    }

    @JvmStatic
    fun loginRegisterClick(result: String?) {
        AthenaTracker.track("Login", "LoginRegisterClick", LoginRegisterClickAction(result))
    }

    @JvmStatic
    fun loginSendClick(phoneNumber: String?, isSuccess: Boolean) {
        AthenaTracker.track("Login", "LoginSendClick", LoginSendClickAction(phoneNumber, isSuccess))
    }

    @JvmStatic
    fun selectCountryNextClick(result: String?) {
        // This is the only event here filed under the "select country" page rather than "Login".
        AthenaTracker.track("select country", "SelectCountryNextClick", SelectCountryNextClickAction(result))
    }
}
