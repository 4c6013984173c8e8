/*
 * Puts the summary text into the event's bundle under "text", as a plain String without styling.
 */
package com.transsion.shopnc.order.confirm

import android.os.Bundle

/**
 * Parameters of the submit click event: the reward, self pick-up and message summary built by the
 * observer, ending with the submit result.
 */
internal class SubmitClickAction(private val text: CharSequence) : (Bundle) -> Unit {
    override fun invoke(param: Bundle) {
        param.putString("text", text.toString())
    }
}
