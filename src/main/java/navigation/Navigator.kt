/*
 * Opens the rebate list from any context and adds the new-task flag only when the context isn't an
 * Activity, which Android requires when a non-activity context starts an activity.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Opens the purchase incentive (rebate) list. */
object Navigator {
    private const val REBATE_LIST_SCREEN = "com.transsion.shopnc.rebate.RebateListActivity"

    @JvmStatic
    fun openPurchaseIncentive(context: Context?) {
        if (context == null) {
            return
        }
        val intent = Intent().setClassName(context, REBATE_LIST_SCREEN)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
