/*
 * Handles clicks on a SecondShopInfoFragment screen, with type choosing the action: 0 finishes the
 * hosting activity, and any other value may open the gift package dialog.
 */
package shop.info

import android.view.View
import com.transsion.shopnc.goods.dbr.SecondShopInfoFragment

class ShopInfoClickListener(
    val fragment: SecondShopInfoFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.requireActivity().finish()
            }

            1 -> {
                // The dialog opens only when giftPackageData is loaded and its setting's
                // showFloatingWindow is true; a null setting or flag counts as false.
                val giftPackage = fragment.giftPackageData?.setting?.showFloatingWindow ?: false
                if (fragment.giftPackageData != null && giftPackage) {
                    fragment.showGiftPackageDialog()
                }
            }

            else -> {
                val giftPackage = fragment.giftPackageData?.setting?.showFloatingWindow ?: false
                if (fragment.giftPackageData != null && giftPackage) {
                    fragment.showGiftPackageDialog()
                }
            }

        }
    }
}
