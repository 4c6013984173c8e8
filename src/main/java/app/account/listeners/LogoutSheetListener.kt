/*
 * Handles a tap on the account tab's sign-out sheet: only position 0 acts, first closing the sheet
 * and then ending the buyer's session through the application object.
 */
package app.account.listeners

import com.bigkoo.alertview.AlertView
import com.bigkoo.alertview.OnItemClickListener
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.fragment.AccountFragment

// the account tab's sign-out sheet: its only item (position 0) signs the buyer out
class LogoutSheetListener(private val fragment: AccountFragment) : OnItemClickListener<AlertView?> {

    override fun onItemClick(o: AlertView?, position: Int) {
        if (position == 0) {
            fragment.actionSheet?.dismiss()
            ShopApplicationLike.instance.logout()
        }
    }
}
