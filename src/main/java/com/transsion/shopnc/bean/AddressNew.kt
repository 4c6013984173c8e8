/*
 * Serializable data holder for one address entry with coordinates, a level number and a selection
 * flag.
 */
package com.transsion.shopnc.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AddressNew(
        var id: String,
        var name: String,
        var mergerShortName: String,
        var levelType: Int,
        var longitude: Float,
        var latitude: Float,
        var isSelect: Boolean = false
) : Serializable {
        /**
         * No-arg constructor fills empty strings, zero numbers and an unselected flag.
         */
        constructor() : this("", "", "", 0, 0f, 0f, false)
}
