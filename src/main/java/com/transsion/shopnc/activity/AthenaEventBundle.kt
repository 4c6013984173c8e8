/*
 * Puts three strings into a new Bundle under caller-chosen keys and returns it; every call makes
 * its own Bundle, so callers can add more fields to it afterwards.
 */
package com.transsion.shopnc.activity

import android.os.Bundle

/**
 * Starts the bundle of one analytics event: the page, the event name and its distinguishing id,
 * each under the key the caller gives.
 */
object AthenaEventBundle {
    @JvmStatic
    fun create(page: String, pageKey: String, name: String, nameKey: String, distinguishKey: String, distinguishId: String): Bundle {
        // If two keys are equal, the later put wins: a pageKey equal to nameKey leaves only name
        // under that key.
        val bundle = Bundle()
        bundle.putString(pageKey, page)
        bundle.putString(nameKey, name)
        bundle.putString(distinguishKey, distinguishId)
        return bundle
    }
}
