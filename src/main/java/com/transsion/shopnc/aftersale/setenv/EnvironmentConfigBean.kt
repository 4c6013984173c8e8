/*
 * Mutable endpoint URLs and two integer types, all defaulted; Serializable lets it be put in a
 * Bundle.
 */
package com.transsion.shopnc.aftersale.setenv

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EnvironmentConfigBean(
    var apiUrl: String = "",
    var htmlUrl: String = "",
    var payUrl: String = "",
    var matataUrl: String = "",
    var sellerUrl: String = "",
    var apiType: Int = 0,
    var type: Int = 0
) : Serializable {
}
