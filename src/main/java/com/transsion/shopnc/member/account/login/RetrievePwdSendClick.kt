/*
 * Writes a send outcome to a Bundle's "result": true gives "success", false gives "fail".
 */
package com.transsion.shopnc.member.account.login

import android.os.Bundle

internal class RetrievePwdSendClick(private val result: Boolean) : (Bundle) -> Unit {
    override operator fun invoke(bundle: Bundle) {
        bundle.putString("result", if (result) "success" else "fail")
    }
}
