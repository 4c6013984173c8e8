/*
 * Carries a nullable show-amount flag, false by default; @Keep protects it from shrinking.
 */
package com.transsion.shopnc.fragment

import androidx.annotation.Keep

@Keep
class ShowAmountEvent(var showAccountAmount: Boolean? = false)
