/*
 * Holds module, sub-module and tab names and ids as nullable strings, all null by default.
 */
package com.transsion.shopnc.home

import androidx.annotation.Keep

@Keep
class TrackData {
    val module: String? = null
    val module_id: String? = null
    val subModule: String? = null
    val sub_module_id: String? = null
    val tabModule: String? = null
}
