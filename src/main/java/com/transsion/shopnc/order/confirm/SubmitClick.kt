/*
 * Copies the builder's text into a Bundle's "result" when invoked, not when constructed.
 */
package com.transsion.shopnc.order.confirm

import android.os.Bundle

internal class SubmitClick(private val result: StringBuilder) : (Bundle) -> Unit {
    override operator fun invoke(bundle: Bundle) {
        bundle.putString("result", result.toString())
    }
}
