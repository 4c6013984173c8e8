/*
 * Seller address list request; it is Serializable so fragment arguments can carry it.
 */
package com.transsion.shopnc.address

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class SellerAddressReq(
    val addressType: List<String> = ArrayList(),
    val countryId: Long = 0,
    val sellerId: Long = 0
) : Serializable
