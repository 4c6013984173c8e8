/*
 * Turns a page-type value from LiveData into a fragment shown in
 * ChooseRetailerAndCategoryActivity: 1 opens the retailer page, 2 the category page and 3 the
 * perfect-info page. The cold-start mode and profile-complete flag are fixed at construction and
 * passed on as fragment arguments.
 */
package choose

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.transsion.shopnc.member.account.choose.ChooseCategoryFragment
import com.transsion.shopnc.member.account.choose.ChooseRetailerAndCategoryActivity
import com.transsion.shopnc.member.account.choose.ChooseRetailerFragment
import com.transsion.shopnc.member.account.login.PopPerfectInfoFragment

/**
 * 页面跳转liveData观察者
 */
class PageSwitchObserver(val activity: ChooseRetailerAndCategoryActivity
                         , private val coldStartMode: Int
                         , private val profileComplete: Boolean) : Observer<Any?> {
    override fun onChanged(flag: Any?) {
        // A value that is not an Int throws ClassCastException, while null or any value other than
        // 1, 2 or 3 shows nothing.
        val pageType = flag as Int?
        when (pageType) {
            2 -> {
                val fragment: Fragment = ChooseCategoryFragment()
                val bundle = Bundle()
                // The bundle keys are plain strings, so renaming one means changing it wherever
                // that argument is read.
                bundle.putBoolean("jump_is_profile_complete", profileComplete)
                fragment.setArguments(bundle)
                activity.showFragment(fragment)
            }
            1 -> {
                val fragment: Fragment = ChooseRetailerFragment()
                val bundle = Bundle()
                val buyerId = activity.buyerId
                bundle.putString("buyer_id", buyerId)
                bundle.putInt("isShowColdStart", coldStartMode)
                bundle.putBoolean("jump_is_profile_complete", profileComplete)
                fragment.setArguments(bundle)
                activity.showFragment(fragment)
            }
            3 -> {
                // Unlike the other two pages, this page gets no arguments.
                val fragment: Fragment = PopPerfectInfoFragment()
                activity.showFragment(fragment)
            }
        }
    }
}
