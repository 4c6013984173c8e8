/*
 * Holds a nullable result string and a nullable ischeckNewguide integer, kept by @Keep.
 */
package com.transsion.shopnc.personalinfo

import androidx.annotation.Keep

@Keep
class PersonalSaveSuccessBean {

    var result: String? = null
    var ischeckNewguide: Int? = null
}
