/*
 * Holds an integer kind in a, and its companion groups cart quantity checks with helpers that open
 * screens. h tells whether a cart item's quantity is still below every cap that applies to it,
 * checking stock, purchase limit, flash sale, product type and presale caps in a fixed order; the
 * first matching rule decides. a uses the same order to tell whether a quantity is already over a
 * cap. l and j start activities, and k builds a HomeModuleDialog from a Bundle.
 */
package com.facebook.login.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.firebase.components.ComponentRegistrar
import com.transsion.shopnc.cart.CartSKU
import com.transsion.shopnc.coupons.activity.CouponsActivity
import com.transsion.shopnc.goods.dbr.DbrProductListActivity
import com.transsion.shopnc.goods.detailnew.PromotionVOBean
import com.transsion.shopnc.home.HomeModuleDialog
import java.util.concurrent.Executors
import org.json.JSONObject

class g_2(@JvmField var a: Int) {

    constructor() : this(7)

    // only the kinds 1..4 and 17..29 are kept, any other kind becomes 0
    constructor(kind: Int, marker: Int) : this(
        when (kind) {
            in 1..4, in 17..29 -> kind
            else -> 0
        }
    )


    companion object {
        @JvmStatic
        fun h(cartSKU: CartSKU, qty: Int): Boolean {
            val type: Int = cartSKU.productType
            val limitNum: Int = cartSKU.confineCount
            var superposition: Int = cartSKU.isSuperposition
             // Superposition items get extra checks first. The cap is the confine count when it is
             // at least 1 and below stock, otherwise stock, rounded down to a multiple of
             // minBuyCount. Example: limit 10, stock 25 and minBuyCount 3 give 10, rounded down to
             // 9, so qty 9 returns false and qty 8 continues.
             if (superposition==1){
                 val stock: Int = cartSKU.stock
                 val number1: Int = if (limitNum>=1 && limitNum<stock){
                     limitNum
                 }else{
                     stock
                 }


                 // quantities step by the minimum buy count, so each cap is rounded down to a multiple of it
                 val minBuyCount: Int = cartSKU.minBuyCount
             if (qty >= (number1 / minBuyCount) * minBuyCount) {
                 return false
             }
                 // A negative maxBuyCount skips this rounded maximum check.
                 if (cartSKU.maxBuyCount >= 0) {
                     val minBuyCount2: Int = cartSKU.minBuyCount
                     if (qty >= (cartSKU.maxBuyCount / minBuyCount2) * minBuyCount2) {
                         return false
                     }
                 }


             val number5: Int
             // For type 0 with minBuyCount above 1, a max exactly one above the min returns false
             // for any qty. For example, min 2 and max 3 return false every time.
             if (type == 0) {
                 val minBuyCount3: Int = cartSKU.minBuyCount
                 if (minBuyCount3 > 1) {
                     val maxBuyCount: Int = cartSKU.maxBuyCount
                     number5 = cartSKU.minBuyCount
                     if (maxBuyCount - number5 == 1) {
                         return false
                     }
                 }
             }

             }


            // This stock check applies to every item, superposition or not.
            if (qty >= cartSKU.stock) {
                return false
            }
            // Type 2 with a positive confine count is decided by that count alone, so the later
            // rules are not reached.
            if (type == 2 && limitNum > 0) {
                return qty < limitNum
            }

            val promotionInfo: PromotionVOBean? = cartSKU.promotionInfo
            val sale =
                if (promotionInfo != null) promotionInfo.flashSaleProductInfo else null
            val sale2 = if (sale != null) sale.flashSale else null
            // A flash sale with a positive confine count is also decided by that count alone.
            if (sale2 != null && limitNum > 0) {
                return qty < limitNum
            }
            if (type == 0 && cartSKU.maxBuyCount >= 0) {
                return qty < cartSKU.maxBuyCount
            }
            val promotions = cartSKU.promotions
            if (promotions != null) {
                for (cartPromotion in promotions) {
                    // The label must match Presale exactly, and the first matching promotion
                    // decides.
                    if (cartPromotion.promotionLabel == "Presale" && cartSKU.maxBuyCount >= 0) {
                        return qty < cartSKU.maxBuyCount
                    }
                }
            }

            return true

        }

        // Uses strict comparisons, so a qty equal to a cap is not over it, and it has no
        // superposition rounding. Its flash-sale branch also accepts a confine count of 0, in
        // which case any positive qty counts as over.
        @JvmStatic
        fun a(cartSKU: CartSKU, qty: Int): Boolean {
            val type: Int = cartSKU.productType
            val limitNum: Int = cartSKU.confineCount
            val stock: Int = cartSKU.stock

            // Example: with stock 5, qty 6 returns true, while qty 5 goes on to the limit rules.
            if (qty > stock) {

                return true
            }

            if (type == 2 && limitNum > 0) {
                return qty > limitNum
            }

            val promotionInfo: PromotionVOBean? = cartSKU.promotionInfo
             val sale =
                if (promotionInfo != null) promotionInfo.flashSaleProductInfo else null
            val sale2 = if (sale != null) sale.flashSale else null

            if (sale2 != null && limitNum >= 0) {
                return qty > limitNum
            }

            if (type == 0 && cartSKU.maxBuyCount >= 0) {
                return qty > cartSKU.maxBuyCount
            }
            val promotions = cartSKU.promotions
            if (promotions != null) {
                for (cartPromotion in promotions) {
                    if (cartPromotion.promotionLabel == "Presale" && cartSKU.maxBuyCount >= 0) {
                        return qty > cartSKU.maxBuyCount
                    }
                }
            }

            return false

        }

        @JvmStatic
        fun l(context: Context, previousName: String?) {
            val intent = Intent(context, CouponsActivity::class.java)
            intent.putExtra("previousName", previousName)
            context.startActivity(intent)

        }

        // The Bundle keys tab_module and module differ from the parameter names. The dialog is
        // only built here, so the caller has to show it.
        @JvmStatic
        fun k(
            image: String,
            link: String,
            tabMoudle: String,
            moudle: String,
            sellerUserId: String?,
            pageType: Int,
            position: Int
        ): HomeModuleDialog {

            val bundle: Bundle = Bundle()
            bundle.putInt("pageType",pageType)
            bundle.putInt("position",position)
            bundle.putString("image",image)
            bundle.putString("link",link)
            bundle.putString("tab_module",tabMoudle)
            bundle.putString("module",moudle)
            bundle.putString("sellerUserId",sellerUserId)

            val homeModuleDialog = HomeModuleDialog()
            homeModuleDialog.setArguments(bundle)
            return homeModuleDialog

        }

        @JvmStatic
        fun j(context: Context?, sellerId: String, sellerUserId: String, keyWord: String?) {

            // A null context makes this call do nothing.
            if (context != null) {
                val intent = Intent(context, DbrProductListActivity::class.java)
                intent.putExtra("seller_id", sellerId)
                intent.putExtra("seller_user_id", sellerUserId)
                intent.putExtra("keyWord", keyWord)
                context.startActivity(intent)
            }
        }

    }
}
