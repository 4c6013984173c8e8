/*
 * Sets up the screen for choosing a store type and category from the launch extras. It copies the
 * buyer id into the instance and the jump source into the shared companion fields. It then puts
 * the jump type into the view model, where a PageSwitchObserver reacts to it using the cold-start
 * and profile-complete flags. The observer swaps fragments in through showFragment. Back press
 * sends a store type of -1 for the buyer and opens the main screen.
 */
package com.transsion.shopnc.member.account.choose

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import choose.PageSwitchObserver
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityChooseRetailerAndCategoryBinding
import navigation.ActivityUtils

class ChooseRetailerAndCategoryActivity :
    BaseMVVMActivity<ChooseRetailerAndCategoryViewModel, ActivityChooseRetailerAndCategoryBinding>() {

    var buyerId: String? = null

    companion object {
        /**
         * Companion fields are static, so every instance shares them, and each initData call
         * overwrites them.
         */
        var jumpFromPage: String? = null
        var jumpFromHomeIndex = 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        buyerId = intent.getStringExtra("buyer_id")
        jumpFromPage = intent.getStringExtra("jump_from_page")
        jumpFromHomeIndex = intent.getIntExtra("jump_from_home_index", 0)
        // Defaults to 1 when the extra is absent; the observer receives it unchanged.
        val isShowColdStart = intent.getIntExtra("isShowColdStart", 1)
        val isProfileComplete = intent.getBooleanExtra("jump_is_profile_complete", false)
        val jumpType = intent?.getIntExtra("jump_type", 1)
        // The value is set before observing. LiveData hands its latest value to a new observer
        // once the activity is active, so the observer still sees this jump type.
        viewModel.jumpType.value = jumpType
        viewModel.jumpType.observe(
            this,
            PageSwitchObserver(this, isShowColdStart, isProfileComplete)
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed; buyerId may be null here if the extra was missing.
        viewModel.bindStoreType(
            BindStoreTypeRequestBody(buyerId,-1)
        )
        ActivityUtils.launchMain(this)
    }

    override fun initViewModel() {
    }
    override fun getLayoutId2() = R.layout.activity_choose_retailer_and_category

    override fun isToolbarEnabled() = false

    fun showFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        ft.replace(R.id.flChoose, fragment)
        // Allows the replace even after state is saved, at the cost of losing it on restore.
        ft.commitAllowingStateLoss()
    }

}
