/*
 * Title and URL pair that the adapter shows per row; only url can be changed.
 */
package com.transsion.shopnc.aftersale.setenv

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SettingEnvironmentBean(val title: String = "", var url: String = "") : Serializable
