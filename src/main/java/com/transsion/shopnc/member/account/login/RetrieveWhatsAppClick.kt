/*
 * Writes a tick state to a Bundle's "result": true gives "Tick", false gives "UnTick".
 */
package com.transsion.shopnc.member.account.login

import android.os.Bundle

internal class RetrieveWhatsAppClick(private val result: Boolean) : (Bundle) -> Unit {
    override operator fun invoke(bundle: Bundle) {
        bundle.putString("result", if (result) "Tick" else "UnTick")
    }
}
