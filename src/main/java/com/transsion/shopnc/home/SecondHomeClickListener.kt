/*
 * Handles clicks on SecondHomeFragment views by the action code given at construction. Code 0 goes
 * back through the activity's back dispatcher and does nothing when the fragment is detached. Any
 * other code opens the gift package dialog, but only when the gift package setting enables the
 * floating window.
 */
package com.transsion.shopnc.home

import android.view.View

/**
 * Second页面的点击监听事件
 */
class SecondHomeClickListener(val fragment: SecondHomeFragment, val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
            1 -> {
                if (fragment.giftPackageData?.setting?.showFloatingWindow == true) {
                    fragment.showGiftPackageDialog()
                }
            }
            else -> {
                if (fragment.giftPackageData?.setting?.showFloatingWindow == true) {
                    fragment.showGiftPackageDialog()
                }
            }
        }
    }
}
