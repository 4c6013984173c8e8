/*
 * Serializable record of a key, a phone number and a remark.
 */
package com.transsion.shopnc.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PhoneKeyMap(val key: String, val tel: String, val remark: String) : Serializable {
    /**
     * The no-argument constructor sets all three fields to empty strings.
     */
    constructor() : this("", "", "")

}
