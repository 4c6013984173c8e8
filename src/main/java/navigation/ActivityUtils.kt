/*
 * Builds explicit intents by class name for three screens: the chooser intent carries the buyer
 * and return-path extras, and launchMain replaces the whole task with the home screen.
 */
package navigation

import android.app.Activity
import android.content.Intent

/** Opens the retailer and category chooser after login or registration, and the home screen. */
object ActivityUtils {
    private const val CHOOSER_SCREEN = "com.transsion.shopnc.member.account.choose.ChooseRetailerAndCategoryActivity"
    private const val HOME_SCREEN = "com.transsion.shopnc.home.HomeActivity"

    /**
     * jumpType 1 asks the retailer type, 2 the retailer and categories (cold start), 3 completes
     * the profile. jumpFromPage and jumpFromHomeIndex say where to return afterwards.
     */
    @JvmStatic
    @JvmOverloads
    fun startChooseRetailer(
        activity: Activity?,
        buyerId: String?,
        isShowColdStart: Int?,
        jumpType: Int,
        isProfileComplete: Boolean = false,
        jumpFromPage: String? = null,
        jumpFromHomeIndex: Int? = null
    ) {
        // A null activity makes the call do nothing.
        if (activity == null) {
            return
        }
        val intent = Intent().setClassName(activity, CHOOSER_SCREEN)
        intent.putExtra("buyer_id", buyerId)
        // A null isShowColdStart is sent as 1 and a null home index as 0, so the chooser always
        // receives integers under these keys.
        intent.putExtra("isShowColdStart", isShowColdStart ?: 1)
        intent.putExtra("jump_type", jumpType)
        intent.putExtra("jump_is_profile_complete", isProfileComplete)
        // buyerId and jumpFromPage are put even when null, so the chooser reads them back as null
        // strings.
        intent.putExtra("jump_from_page", jumpFromPage)
        intent.putExtra("jump_from_home_index", jumpFromHomeIndex ?: 0)
        activity.startActivity(intent)
    }

    /** Opens the home screen as the only screen of the task. */
    @JvmStatic
    fun launchMain(activity: Activity) {
        val intent = Intent().setClassName(activity, HOME_SCREEN)
        // NEW_TASK together with CLEAR_TASK empties the current task before home starts, so
        // pressing back from home leaves the app instead of returning to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    /** Opens the goods list. */
    @JvmStatic
    fun goodsListActivity(activity: Activity?) {
        if (activity == null) {
            return
        }
        // With no extras, the product list opens on top of the caller.
        activity.startActivity(Intent().setClassName(activity, "com.transsion.shopnc.goods.productlist.ProductListActivity"))
    }
}
