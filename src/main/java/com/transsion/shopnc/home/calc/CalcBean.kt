/*
 * Holds one installed calculator app: its package name, visible label and icon, each of which may
 * be null.
 */
package com.transsion.shopnc.home.calc

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

@Keep
data class CalcBean (val calcPackageName: String? = null,
                     val calcAppName:String? = null,
                     val calcIcon:Drawable? = null)
