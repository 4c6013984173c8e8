package com.transsion.shopnc.member.account.login

import android.os.Bundle

/**
 * Adds a single "result" string to the bundle passed in; null is stored as is.
 */
internal class SelectCountryNextClickAction(private val result: String?) : (Bundle) -> Unit {
    override fun invoke(param: Bundle) {
        param.putString("result", result)
    }
}
