/*
 * Copies the contents of two buffers into a Bundle as "result" and "text", read when invoked, not
 * when constructed.
 */
package com.transsion.shopnc.order.confirm

import android.os.Bundle

internal class ConfirmOrderExposure(
    private val result: StringBuilder,
    private val text: StringBuffer
) : (Bundle) -> Unit {
    override operator fun invoke(bundle: Bundle) {
        bundle.putString("result", result.toString())
        bundle.putString("text", text.toString())
    }
}
