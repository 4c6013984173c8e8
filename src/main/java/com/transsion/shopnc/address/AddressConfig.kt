/*
 * Holds three nullable flags, serialized into the address editor's fragment arguments.
 */
package com.transsion.shopnc.address

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class AddressConfig(
    val isInBusiness: Boolean?,
    val isUpdateAddress:Boolean?,
    val showAddNewAddress: Boolean?
) : Serializable {
}
