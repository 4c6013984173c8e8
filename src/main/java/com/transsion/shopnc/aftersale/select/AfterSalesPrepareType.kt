/*
 * One after-sale type option; isApply is nullable and defaults to false.
 */
package com.transsion.shopnc.aftersale.select

import androidx.annotation.Keep

@Keep
data class AfterSalesPrepareType(val id: Int, val name: String, val isApply: Boolean? = false)
