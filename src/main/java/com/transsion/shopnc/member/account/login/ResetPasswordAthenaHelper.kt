/*
 * Reports reset- and retrieve-password clicks as Athena events. The reset path builds its Bundle
 * step by step: it creates the Bundle, adds the member and session fields, applies the click's own
 * "result" field, then attaches the Bundle to an AthenaEventTracker and submits it. The retrieve
 * paths instead pass a page name, an event name and a Bundle-filling function object to
 * AthenaTracker.track.
 */
package com.transsion.shopnc.member.account.login

import android.os.Bundle
import com.transsion.shopnc.activity.AthenaEventBundle
import com.transsion.shopnc.activity.AthenaSessionParams
import athena.AthenaEventTracker
import tracking.MemberBundleHelper
import tracking.AthenaTracker

object ResetPasswordAthenaHelper {

    @JvmStatic
    fun resetPwdNextClick(result: String) {
        // Declared here but invoked only after the shared member and session fields have been
        // added.
        val function: Bundle.() -> Unit = { putString("result", result) }
        val bundle = AthenaEventBundle.create("reset password", "page", "RepwdconfirmResetpwdnextClick",
            "name", "distinguish_id", "RepwdconfirmResetpwdnextClick")
        MemberBundleHelper.put("member_id", bundle, "member_id", "page", "reset password", "create_time")
        AthenaSessionParams.putSessionParams("session_id", bundle, "session_id", "version_name", "7.16.8")
        function.invoke(bundle)
        val tracker = AthenaEventTracker("egatee_common_click", 7216)
        tracker.putData(bundle, null)
        tracker.submit()
    }

    @JvmStatic
    fun retrievePwdSendClick(result: Boolean) {
        // RetrievePwdSendClick turns true into "success" and false into "fail".
        AthenaTracker.track("retrieve password", "RepwdSendClick", RetrievePwdSendClick(result))
    }

    @JvmStatic
    fun retrievePwdNextClick(phoneNumber: String, result: String) {
        AthenaTracker.track("retrieve password", "RepwdNextClick", RetrievePwdNextClick(phoneNumber, result))
    }

}
