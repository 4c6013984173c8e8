package com.facebook.login.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.firebase.auth.internal.q_2
import com.google.firebase.components.ComponentRegistrar
import com.transsion.shopnc.cart.CartSKU
import com.transsion.shopnc.coupons.activity.CouponsActivity
import com.transsion.shopnc.goods.dbr.DbrProductListActivity
import com.transsion.shopnc.goods.detailnew.PromotionVOBean
import com.transsion.shopnc.home.HomeModuleDialog
import java.util.concurrent.Executors
import org.json.JSONObject
import x2.p_2

class g_2(@JvmField var a: Int) : com.google.android.datatransport.runtime.dagger.internal.b_2, z3.b_2, z3.c_2,
    z4.a_2, com.google.firebase.crashlytics.internal.settings.d_2, w4.f_2 {

    constructor() : this(7)

    // only the kinds 1..4 and 17..29 are kept, any other kind becomes 0
    constructor(kind: Int, marker: Int) : this(
        when (kind) {
            in 1..4, in 17..29 -> kind
            else -> 0
        }
    )

    override fun c(context: Context?, str: String?, versions: z3.b_2): w0.i {
        val comparisonResult: w0.i = w0.i()
        comparisonResult.a = versions.f(context, str)
        comparisonResult.b = versions.g(context, str, true)
        val localVersion: Int = comparisonResult.a
        // c is 0 when both f and g report 0, -1 when f's value is at least g's, and 1 otherwise;
        // for example f=3 and g=5 give 1.
        if (localVersion == 0 && comparisonResult.b == 0) {
            comparisonResult.c = 0
        } else if (localVersion >= comparisonResult.b) {
            comparisonResult.c = -1
        } else {
            comparisonResult.c = 1
        }
        return comparisonResult
    }

    override fun g(context: Context?, str: String?, flag: Boolean): Int {
        return z3.d_2.d(context, str, flag)
    }

    override fun f(context: Context?, str: String?): Int {
        return z3.d_2.a(context, str)
    }

    override fun d(provider: k_2, jSONObject: JSONObject?): com.google.firebase.crashlytics.internal.settings.a_2 {
        // The JSON is not read, so the result depends only on the fixed values built in i.
        return i(provider)
    }

    override fun e(bundle: Bundle?) {

        // Level 3 is Log.DEBUG, so this line is written only when debug logging is enabled for the
        // tag; the bundle is unused.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun get(): Any {

        // Kind 5 builds a fresh single-thread executor on every call; every other kind, including
        // the default 7, returns e3.b_2(1).
        when (a) {
            5 -> {
                val executor = Executors.newSingleThreadExecutor()
                val wrapped: p_2 = p_2(executor)
                return wrapped
            }
            else -> {
                return e3.b_2(1)
            }

        }
    }

    override fun b(componentRegistrar: ComponentRegistrar): List<*> {


        val arrayList: ArrayList<Any?> = ArrayList()
        // Named components are rebuilt with the same fields but an x5.d_2 factory wrapping the
        // original; unnamed ones pass through unchanged, in the same order.
        for (registered in componentRegistrar.components) {
            var component: w4.b_2 = registered
            val name: String? = component.a
            if (name != null) {
                val factory: x5.d_2 = x5.d_2(component, name, 1)
                component = w4.b_2(
                    name,
                    component.b,
                    component.c,
                    component.d,
                    component.e,
                    factory,
                    component.g
                )
            }
            arrayList.add(component)
        }
        return arrayList

    }


    companion object {
        /**
         * Returns true while qty is below every cap that applies; the first rule that matches
         * decides, and later rules are not consulted.
         */
        @JvmStatic
        fun h(cartSKU: CartSKU, qty: Int): Boolean {
            val type: Int = cartSKU.productType
            val limitNum: Int = cartSKU.confineCount
            var superposition: Int = cartSKU.isSuperposition
             if (superposition==1){
                 val stock: Int = cartSKU.stock
                 // A limit from 1 up to one below stock caps the count; otherwise stock is the
                 // cap.
                 val number1: Int = if (limitNum>=1 && limitNum<stock){
                     limitNum
                 }else{
                     stock
                 }


                 // quantities step by the minimum buy count, so each cap is rounded down to a multiple of it
                 val minBuyCount: Int = cartSKU.minBuyCount
             // Example: stock 10, no limit and a minimum of 3 give a cap of 9, so qty 9 or more
             // returns false.
             if (qty >= (number1 / minBuyCount) * minBuyCount) {
                 return false
             }
                 if (cartSKU.maxBuyCount >= 0) {
                     val minBuyCount2: Int = cartSKU.minBuyCount
                     if (qty >= (cartSKU.maxBuyCount / minBuyCount2) * minBuyCount2) {
                         return false
                     }
                 }


             val number5: Int
             if (type == 0) {
                 val minBuyCount3: Int = cartSKU.minBuyCount
                 if (minBuyCount3 > 1) {
                     val maxBuyCount: Int = cartSKU.maxBuyCount
                     number5 = cartSKU.minBuyCount
                     // A type 0 SKU whose maximum is exactly one above a minimum greater than 1
                     // cannot be raised.
                     if (maxBuyCount - number5 == 1) {
                         return false
                     }
                 }
             }

             }


            if (qty >= cartSKU.stock) {
                return false
            }
            // Type 2 with a positive limit is decided by the limit alone, before the flash sale
            // and maximum checks.
            if (type == 2 && limitNum > 0) {
                return qty < limitNum
            }

            val promotionInfo: PromotionVOBean? = cartSKU.promotionInfo
            val sale =
                if (promotionInfo != null) promotionInfo.flashSaleProductInfo else null
            val sale2 = if (sale != null) sale.flashSale else null
            if (sale2 != null && limitNum > 0) {
                return qty < limitNum
            }
            if (type == 0 && cartSKU.maxBuyCount >= 0) {
                return qty < cartSKU.maxBuyCount
            }
            val promotions = cartSKU.promotions
            if (promotions != null) {
                for (cartPromotion in promotions) {
                    // Only a promotion labelled exactly "Presale" applies the maximum; other
                    // labels are skipped.
                    if (cartPromotion.promotionLabel == "Presale" && cartSKU.maxBuyCount >= 0) {
                        return qty < cartSKU.maxBuyCount
                    }
                }
            }

            return true

        }

        /**
         * Builds fixed settings that expire one hour (3,600,000 ms) after the current time.
         */
        @JvmStatic
        fun i(provider: k_2): com.google.firebase.crashlytics.internal.settings.a_2 {
            val limits: l0.b_2 = l0.b_2(8, 4)
            val flags: q_2 = q_2(true, false)
            return com.google.firebase.crashlytics.internal.settings.a_2(
                System.currentTimeMillis() + 3600000,
                limits, flags, 10.0, 1.2, 60

            )
        }

        /**
         * Returns true when qty exceeds an applicable cap, with stock checked first. Unlike h,
         * minimum buy counts are not considered, and a flash sale with limit 0 counts, so any
         * positive qty exceeds it.
         */
        @JvmStatic
        fun a(cartSKU: CartSKU, qty: Int): Boolean {
            val type: Int = cartSKU.productType
            val limitNum: Int = cartSKU.confineCount
            val stock: Int = cartSKU.stock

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

            // With a null context nothing is started.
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
