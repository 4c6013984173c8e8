/*
 * Bundle callback for AthenaTracker.track that writes the install referrer URL, possibly null,
 * under the key "referrer".
 */
package com.transsion.shopnc.activity

import android.os.Bundle

internal class ReferrerBundleAction(private val referrerUrl: String?) :
    Function1<@JvmSuppressWildcards Bundle, @JvmSuppressWildcards Unit> {
    override fun invoke(it: Bundle) {
        it.putString("referrer", referrerUrl)
    }
}
