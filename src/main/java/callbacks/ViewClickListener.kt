/*
 * One listener class for the seller sub-page's back button and both discount icons, chosen by
 * action.
 */
package callbacks

import android.view.View
import com.transsion.shopnc.goods.dbr.SecondShopInfoFragment

/**
 * The seller sub-page's clicks: action 0 is back, 1 the logged-in discount icon, 2 the logged-out
 * one; both icons open the gift package dialog when the server turned the floating window on.
 */
class ViewClickListener(val fragment: SecondShopInfoFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // The dispatcher gives registered back callbacks the first chance; a detached fragment
            // ignores the click.
            0 -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            else -> {
                // The == true test treats missing gift data or settings as switched off.
                if (fragment.giftPackageData?.setting?.showFloatingWindow == true) {
                    fragment.showGiftPackageDialog()
                }
            }
        }
    }
}
