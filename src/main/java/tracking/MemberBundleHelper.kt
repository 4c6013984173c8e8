/*
 * Writes three entries under keys the caller chooses; a signed-out session stores an empty id, and
 * the time is taken when put runs.
 */
package tracking

import android.os.Bundle
import app.net.UserSession

/**
 * Adds the member fields to an event bundle: the signed-in buyer's id, the page and the time the
 * event was created.
 */
object MemberBundleHelper {
    @JvmStatic
    fun put(memberName: String, bundle: Bundle, memberKey: String, pageKey: String, page: String, timeKey: String) {
        bundle.putString(memberKey, UserSession.userId ?: "")
        bundle.putString(pageKey, page)
        bundle.putLong(timeKey, System.currentTimeMillis())
    }
}
