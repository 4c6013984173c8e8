/*
 * Wraps one nullable string value, used for both sellerType and sellerLabel in
 * SellerYouMayLikeLabels.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class SellerType {
    val value: String? = null
}
