/*
 * Hosts a single SecondHomeFragment and passes it the "page_id" extra that start puts on the
 * launching intent. The fragment is added only if no fragment with its tag exists yet. A
 * back-press callback, registered in initData, opens HomeActivity in a new task when no live
 * instance of it is tracked by the application, and then always finishes this activity, so backing
 * out of a sub-page that was entered directly still leads to the home screen. The toolbar is
 * turned off, and initViewModel does nothing.
 */
package com.transsion.shopnc.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentTransaction
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityHomeSecondBinding
import com.transsion.shopnc.env.ShopApplicationLike

class HomeSecondActivity : BaseMVVMActivity<HomeActivityViewModel, ActivityHomeSecondBinding>() {

    /**
     * Created enabled, so it handles every back press while this activity is active.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            var isNeedOpenHomeActivity = true
            // Each entry is a reference whose get() may return null; only a live HomeActivity
            // counts.
            ShopApplicationLike.instance.activities?.forEach {
                if (it.get() is HomeActivity) {
                    isNeedOpenHomeActivity = false
                }
            }
            if (isNeedOpenHomeActivity) {
                val main = Intent(this@HomeSecondActivity, HomeActivity::class.java)
                    .apply {
                        // The new-task flag is added to the intent that opens HomeActivity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                startActivity(main)
            }
            // Runs whether or not HomeActivity was started.
            finish()
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_home_second
    }

    override fun initData(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        // May be null when no extra was supplied; it is forwarded to the fragment unchanged.
        val productId = intent.getStringExtra("page_id")

        // After recreation, the fragment manager restores the tagged fragment, so this check stops
        // a second copy from being added on top of it.
        if (supportFragmentManager.findFragmentByTag("secondHomeInfoFragment") == null) {
            supportFragmentManager
                .beginTransaction()
                .apply {
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)

                    val shopInfoFragment = SecondHomeFragment().apply {
                        arguments = Bundle().apply {
                            putString("page_id", productId)
                        }
                    }
                    add(
                        R.id.shopInfoFragment,
                        shopInfoFragment,
                        "secondHomeInfoFragment"
                    )
                    // Allowing state loss means the commit does not throw if the activity state
                    // has already been saved.
                    commitAllowingStateLoss()
                    show(shopInfoFragment)
                }
        }
    }

    override fun initViewModel() {

    }

    /**
     * Turns off the toolbar that the base activity would otherwise provide.
     */
    override fun isToolbarEnabled(): Boolean {
        return false
    }


    companion object {
        /** Opens a home sub-page (a custom page) by its page id. */
        @JvmStatic
        fun start(context: android.content.Context, pageId: String?) {
            // A null pageId is stored as a null extra and reaches the fragment as a null
            // "page_id".
            context.startActivity(Intent(context, HomeSecondActivity::class.java).putExtra("page_id", pageId))
        }
    }
}
