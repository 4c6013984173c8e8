/*
 * Handles taps on home-screen views for a HomeFragment, with the constructor's kind choosing the
 * action. Kind 0 passes the phone label and fragment.sellerPhone to the dial helper, and does
 * nothing when no phone is set. Every other kind opens the gift dialog, but only when the gift
 * package settings switch the floating window on.
 */
package com.transsion.shopnc.home

import android.app.Activity
import android.view.View
import com.egatee.store.R
import com.transsion.shopnc.utils.ToastUtils

class HomeFragmentClickListener(private val fragment: HomeFragment, private val kind: Int) :
        View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val phoneNumber = fragment.sellerPhone
                if (phoneNumber != null) {
                    // The text passed is the phone label, a colon, the number and a trailing
                    // slash.
                    ToastUtils.dial(
                            fragment.context as Activity, fragment.getString(R.string.phone) + ":" + phoneNumber + "/", null
                    )
                }
            }
            1 -> {
                if (fragment.giftPackageData?.setting?.showFloatingWindow == true) {
                    fragment.showGiftDialog()
                }
            }
            else -> {
                if (fragment.giftPackageData?.setting?.showFloatingWindow == true) {
                    fragment.showGiftDialog()
                }
            }
        }
    }
}
